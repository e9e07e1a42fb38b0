/*
 * Separate from I_MutiTypesModel: its code is an int, which stays 0 if absent, and data is one
 * SearchPositionUserModel.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 搜索职位的返回；code 为数字
 */
public class SearchPositionjsonUser {
	private int code;
	private String msg;
	private SearchPositionUserModel data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public SearchPositionUserModel getData() {
		return data;
	}
}
