/*
 * Carries four user strings with plain getters and setters, and all of them stay null until set.
 * is_follow is stored as a String, not a boolean, and no value is parsed or checked here.
 */
package com.weldarix.tongxiangbang.service.model;

public class OtherModel {
	String is_follow;
	String truename;
	String user_id;
	String username;
	public String getIs_follow() {
		return is_follow;
	}
	public String getTruename() {
		return truename;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUsername() {
		return username;
	}
	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
