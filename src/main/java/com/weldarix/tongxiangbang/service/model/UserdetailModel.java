/*
 * Holds a detailed user record as forty-five package-private String fields, each with a plain
 * getter and setter that add no conversion or validation. UserdetailModeljson carries one instance
 * under data. The class is not Serializable and defines no equals, hashCode or toString.
 * Comparisons therefore use object identity, and printing shows only the class name and hash.
 */
package com.weldarix.tongxiangbang.service.model;

public class UserdetailModel {

	/**
	 * Fields, getters and setters each follow the same alphabetical order, from about to uri.
	 */
	String about;
	/**
	 * approvalStatus and approvalTime are raw Strings like every other field, so any date or
	 * status check belongs to the caller, which must also allow for null.
	 */
	String approvalStatus;
	String approvalTime;
	String birthday;
	String city;
	String coin;
	/**
	 * company, school and mobile mirror fields of User under partly different names (User has
	 * school_name), but nothing here converts between the two classes.
	 */
	String company;
	String coupanCode;
	String createdIp;
	String createdTime;
	String designation;
	String education;
	String email;
	String emailVerified;
	/**
	 * gender and sex are two independent fields; setting one never updates the other, so they can
	 * disagree.
	 */
	String gender;
	String hobby;
	/**
	 * id is a String, so comparing two ids needs equals rather than ==.
	 */
	String id;
	String job;
	/**
	 * largeAvatar, mediumAvatar and smallAvatar are stored separately with nothing keeping them in
	 * step; UploadIconArrayModule carries only a largeAvatar.
	 */
	String largeAvatar;
	String level;
	String locked;
	String loginIp;
	String loginSessionId;
	String loginTime;
	String mediumAvatar;
	String mobile;
	/**
	 * newMessageNum and newNotificationNum are Strings; turning them into numbers is left to the
	 * caller, and Integer.parseInt throws NumberFormatException on null or non-digit text.
	 */
	String newMessageNum;
	String newNotificationNum;
	String nickname;
	String point;
	String promoted;
	String promotedTime;
	String qq;
	/**
	 * roles and tags are single Strings, not lists; any splitting into several values is done
	 * outside this class.
	 */
	String roles;
	String school;
	String setup;
	String sex;
	String signature;
	String smallAvatar;
	String tags;
	String title;
	/**
	 * truename and nickname are separate fields with no fallback from one to the other; a getter
	 * returns null when only the other was set.
	 */
	String truename;
	String type;
	/**
	 * univ_type and type are distinct fields; setType does not affect univ_type.
	 */
	String univ_type;
	String uri;

	/**
	 * Getters return the stored reference as is; an unset field gives null, never an empty string.
	 */
	public String getAbout() {
		return about;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public String getApprovalTime() {
		return approvalTime;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public String getCoin() {
		return coin;
	}

	public String getCompany() {
		return company;
	}

	public String getCoupanCode() {
		return coupanCode;
	}

	public String getCreatedIp() {
		return createdIp;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public String getDesignation() {
		return designation;
	}

	public String getEducation() {
		return education;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailVerified() {
		return emailVerified;
	}

	public String getGender() {
		return gender;
	}

	public String getHobby() {
		return hobby;
	}

	public String getId() {
		return id;
	}

	public String getJob() {
		return job;
	}

	public String getLargeAvatar() {
		return largeAvatar;
	}

	public String getLevel() {
		return level;
	}

	public String getLocked() {
		return locked;
	}

	public String getLoginIp() {
		return loginIp;
	}

	public String getLoginSessionId() {
		return loginSessionId;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getMediumAvatar() {
		return mediumAvatar;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNewMessageNum() {
		return newMessageNum;
	}

	public String getNewNotificationNum() {
		return newNotificationNum;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPoint() {
		return point;
	}

	public String getPromoted() {
		return promoted;
	}

	public String getPromotedTime() {
		return promotedTime;
	}

	public String getQq() {
		return qq;
	}

	public String getRoles() {
		return roles;
	}

	public String getSchool() {
		return school;
	}

	public String getSetup() {
		return setup;
	}

	public String getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public String getSmallAvatar() {
		return smallAvatar;
	}

	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public String getTruename() {
		return truename;
	}

	public String getType() {
		return type;
	}

	public String getUniv_type() {
		return univ_type;
	}

	public String getUri() {
		return uri;
	}

	/**
	 * Setters overwrite unconditionally, accepting null and leaving every other field untouched.
	 */
	public void setAbout(String about) {
		this.about = about;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public void setApprovalTime(String approvalTime) {
		this.approvalTime = approvalTime;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCoupanCode(String coupanCode) {
		this.coupanCode = coupanCode;
	}

	public void setCreatedIp(String createdIp) {
		this.createdIp = createdIp;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailVerified(String emailVerified) {
		this.emailVerified = emailVerified;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setLargeAvatar(String largeAvatar) {
		this.largeAvatar = largeAvatar;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public void setLoginSessionId(String loginSessionId) {
		this.loginSessionId = loginSessionId;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public void setMediumAvatar(String mediumAvatar) {
		this.mediumAvatar = mediumAvatar;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNewMessageNum(String newMessageNum) {
		this.newMessageNum = newMessageNum;
	}

	public void setNewNotificationNum(String newNotificationNum) {
		this.newNotificationNum = newNotificationNum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setPromoted(String promoted) {
		this.promoted = promoted;
	}

	public void setPromotedTime(String promotedTime) {
		this.promotedTime = promotedTime;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setSetup(String setup) {
		this.setup = setup;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSmallAvatar(String smallAvatar) {
		this.smallAvatar = smallAvatar;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUniv_type(String univ_type) {
		this.univ_type = univ_type;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
