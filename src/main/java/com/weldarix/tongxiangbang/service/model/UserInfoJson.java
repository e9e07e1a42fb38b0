/*
 * Wraps one UserInfo under public data; toString delegates to it, printing null when unset.
 */
package com.weldarix.tongxiangbang.service.model;

public class UserInfoJson extends I_MutiTypesModel{
	public UserInfo data;

	@Override
	public String toString() {
		return "UserInfoJson [data=" + data + "]";
	}
	
	
}
