/*
 * Reply whose nested CodeData carries one string code, read through getData().getCode().
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 验证码请求的返回，data.code 为发送的验证码
 */
public class RegisterYanZhengMaModule extends I_MutiTypesModel {
	private CodeData data;

	public CodeData getData() {
		return data;
	}

	public static class CodeData {
		private String code;

		public String getCode() {
			return code;
		}
	}
}
