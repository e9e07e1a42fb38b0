/*
 * Serializable bundle of a User, a list of Hunter under hunter_job and an is_friend string.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {
	public User user;
	/**
	 * Starts empty, not null.
	 */
	public List<Hunter> hunter_job = new ArrayList<>();
	public String is_friend;
	
	
	@Override
	public String toString() {
		return "UserInfo [user=" + user + ", hunter_job=" + hunter_job
				+ ", is_friend=" + is_friend + "]";
	}
	
	
	
}
