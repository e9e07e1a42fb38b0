/*
 * Holds a user's id, name, avatar and relation as strings with plain accessors. Because it is
 * Serializable, it is written along with any PersonPositionDetailUserModel that refers to it.
 * toString prints all four fields unquoted, so a null field shows as null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class PersonPositionUserImageModel implements Serializable {
	private String user_id;
	private String truename;
	private String avatar;
	private String relation;
	public String getUser_id() {
		return user_id;
	}
	public String getTruename() {
		return truename;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getRelation() {
		return relation;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	@Override
	public String toString() {
		return "PersonPositionUserImageModel [user_id=" + user_id
				+ ", truename=" + truename + ", avatar=" + avatar
				+ ", relation=" + relation + "]";
	}
	
}
