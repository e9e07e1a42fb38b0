/*
 * Reply whose data is one DataModel, read-only.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 登录、注册、重置密码的返回
 */
public class UsermodleJson extends I_MutiTypesModel {
	private DataModel data;

	public DataModel getData() {
		return data;
	}
}
