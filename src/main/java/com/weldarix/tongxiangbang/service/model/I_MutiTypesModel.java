/*
 * Base reply model holding the code and msg that every subclass inherits; both are read-only.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 服务器返回的公共部分：code 为字符串，"200" 表示成功
 */
public class I_MutiTypesModel {
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
