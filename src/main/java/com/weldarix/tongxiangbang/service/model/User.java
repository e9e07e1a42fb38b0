/*
 * Serializable user profile that also extends EMContact. It holds private String fields for id,
 * mobile, password, profile and location with their _value companion fields, plus an unread
 * message count and a login flag. A single shared instance is kept in a static field: getInstance
 * creates an empty User on first call, and setInstance replaces it, so callers share whatever was
 * last stored. Equality and hashing both go through the inherited getUsername, not user_id or
 * mobile.
 */
package com.weldarix.tongxiangbang.service.model;

import com.easemob.chat.EMContact;

import java.io.Serializable;

public class User extends EMContact implements Serializable {
	/**
	 * Fixed so that adding or removing fields does not by itself make previously serialized Users
	 * unreadable.
	 */
	private static final long serialVersionUID = -228762477194240853L;
	private String user_id;
	private String mobile;
	private String password;
	private String truename;
	
	private String gender;
	private String gender_value;
	private String birth_year;
	
	private String hometown;
	private String hometown_value;
	private String avatar;
	private String city_id;
	private String city_id_value;
	
	private String company;
	private String profession_name;
	private String school_name;//大学
	
	private String status;
	private String status_value;
	private String mobile_data;
	
	private String email_data;
	/**
	 * Primitive int, so it is 0 rather than null until setUnreadMsgCount is called.
	 */
	private int unreadMsgCount;
	private String header;
	
	/**
	 * Starts false; only setLogin can make it true, while logout just clears it and touches no
	 * other field.
	 */
	private boolean isLogin;
	
	public User() {}
	/**
	 * Static, so it is shared by all callers and is not written when a User is serialized.
	 */
	private static User instance;
	
    /**
     * Synchronized so two first calls cannot each create a separate User; after that it returns
     * the same object until setInstance replaces it.
     */
    public static synchronized User getInstance() {  
        if (instance == null) {  
        	instance = new User();
        }  
        return instance;  
    }  
    
    /**
     * Replaces the shared user outright; passing null makes the next getInstance call create a
     * fresh empty User.
     */
    public static void setInstance(User instance){
    	User.instance = instance;
    }
	
	/**
	 * The argument is stored as mobile; nothing here sets the inherited username.
	 */
	public User(String username) {
		this.mobile = username;
	}
	
	
	/**
	 * Null and non-User arguments give false; two Users are equal when their inherited usernames
	 * are equal, whatever their user_id or other fields.
	 */
	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		
		if(o instanceof User){
			return this.getUsername().equals(((User)o).getUsername());
		}else{
			return false;
		}
	}
	
	/**
	 * Derived from the same username as equals, so equal Users hash alike; the factor 17 only
	 * scales the String hash, and int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		return getUsername().hashCode() * 17;
	}
	
	public String getAvatar() {
		return avatar;
	}

	public String getBirth_year() {
		return birth_year;
	}

	
	public String getCity_id() {
		return city_id;
	}

	public String getCity_id_value() {
		return city_id_value;
	}

	public String getCompany() {
		return company;
	}

	public String getEmail_data() {
		return email_data;
	}

	public String getGender() {
		return gender;
	}

	public String getGender_value() {
		return gender_value;
	}

	public String getHeader() {
		return header;
	}

	
	public String getHometown() {
		return hometown;
	}

	public String getHometown_value() {
		return hometown_value;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMobile_data() {
		return mobile_data;
	}

	
	public String getPassword() {
		return password;
	}

	public String getProfession_name() {
		return profession_name;
	}

	public String getSchool_name() {
		return school_name;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_value() {
		return status_value;
	}

	public String getTruename() {
		return truename;
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public String getUser_id() {
		return user_id;
	}

	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * Clears only the login flag; profile fields, password and the shared instance stay as they
	 * were.
	 */
	public void logout() {
		this.isLogin = false;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBirth_year(String birth_year) {
		this.birth_year = birth_year;
	}

	
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_id_value(String city_id_value) {
		this.city_id_value = city_id_value;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setEmail_data(String email_data) {
		this.email_data = email_data;
	}

	
	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGender_value(String gender_value) {
		this.gender_value = gender_value;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setHometown_value(String hometown_value) {
		this.hometown_value = hometown_value;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMobile_data(String mobile_data) {
		this.mobile_data = mobile_data;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setProfession_name(String profession_name) {
		this.profession_name = profession_name;
	}

	
	public void setSchool_name(String school_name) {
		this.school_name = school_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_value(String status_value) {
		this.status_value = status_value;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Lists most fields but leaves out password, school_name and isLogin.
	 */
	@Override
	public String toString() {
		return "User [user_id=" + user_id + ", mobile=" + mobile
				+ ", truename=" + truename
				+ ", gender=" + gender + ", gender_value=" + gender_value
				+ ", birth_year=" + birth_year + ", hometown=" + hometown
				+ ", hometown_value=" + hometown_value + ", avatar=" + avatar
				+ ", city_id=" + city_id + ", city_id_value=" + city_id_value
				+ ", company=" + company + ", profession_name="
				+ profession_name + ", status=" + status + ", status_value="
				+ status_value + ", mobile_data=" + mobile_data
				+ ", email_data=" + email_data + ", unreadMsgCount="
				+ unreadMsgCount + ", header=" + header + "]";
	}

	
	
	
}
