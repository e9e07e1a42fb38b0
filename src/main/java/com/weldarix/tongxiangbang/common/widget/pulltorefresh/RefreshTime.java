/*
 * Keeps one refresh-time string under the key "time" in a private SharedPreferences file, giving
 * an empty string until one is saved.
 */
package com.weldarix.tongxiangbang.common.widget.pulltorefresh;

import android.content.Context;

/**
 * 最后刷新时间，保存在本机
 */
public class RefreshTime {

	private static final String PREF_NAME = "refresh_time";

	public static String getRefreshTime(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("time", "");
	}

	public static void setRefreshTime(Context context, String time) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("time", time).commit();
	}
}
