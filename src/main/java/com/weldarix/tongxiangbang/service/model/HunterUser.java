/*
 * Holds a user's id, truename, mobile and reward as public, Serializable String fields, and
 * toString prints all of them.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class HunterUser implements Serializable {
	public String user_id;
	public String truename;
	public String mobile;
	public String reward;
	@Override
	public String toString() {
		return "HunterUser [user_id=" + user_id + ", truename=" + truename + ", mobile=" + mobile + ", reward="
				+ reward + "]";
	}
	
	
}
