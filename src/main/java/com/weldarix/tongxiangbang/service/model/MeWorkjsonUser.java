/*
 * Stands apart from I_MutiTypesModel: its code is an int, which stays 0 when the reply omits it.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

/**
 * 我的应聘列表的返回；code 为数字
 */
public class MeWorkjsonUser {
	private int code;
	private String msg;
	private List<MeWorkUserModel> data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public List<MeWorkUserModel> getData() {
		return data;
	}
}
