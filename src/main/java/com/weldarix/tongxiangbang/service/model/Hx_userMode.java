/*
 * Serializable holder for a chat account's user id, username and password. It has no setters and
 * no constructor arguments, so the fields are filled only through deserialization.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 环信账号
 */
public class Hx_userMode implements Serializable {
	private static final long serialVersionUID = 1L;
	private String user_id;
	private String username;
	private String password;

	public String getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
