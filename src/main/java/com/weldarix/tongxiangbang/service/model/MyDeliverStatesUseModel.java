/*
 * Holds one user's profile as eight package-visible String fields: gender, company, avatar,
 * user_id, truename, hometown, hometown_value and profession_name. Each field has a getter.
 */
package com.weldarix.tongxiangbang.service.model;

public class MyDeliverStatesUseModel {
	/**
	 * gender is free text rather than an enum, so comparisons must match its exact text and allow
	 * for null.
	 */
	String gender;
	String company;
	String avatar;
	String user_id;
	String truename;
	/**
	 * hometown and hometown_value are stored separately. Setting one leaves the other as it was,
	 * or null if it was never set.
	 */
	String hometown;
	String hometown_value;
	String profession_name;
	public String getAvatar() {
		return avatar;
	}
	public String getCompany() {
		return company;
	}
	public String getGender() {
		return gender;
	}
	public String getHometown() {
		return hometown;
	}
	public String getHometown_value() {
		return hometown_value;
	}
	public String getProfession_name() {
		return profession_name;
	}
	public String getTruename() {
		return truename;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	public void setHometown_value(String hometown_value) {
		this.hometown_value = hometown_value;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
