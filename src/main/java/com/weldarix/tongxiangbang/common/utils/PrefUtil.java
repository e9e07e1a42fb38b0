/*
 * Reads the saved user name and password from the private preference file "renmin", returning an
 * empty string when a value has not been stored.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.content.Context;

/**
 * 登录信息的本地存储
 */
public class PrefUtil {

	private static final String PREF_NAME = "renmin";

	public static String getRenMinUserName(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("username", "");
	}

	public static String getRenMinPassword(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("password", "");
	}
}
