/*
 * Forwards debug and warning messages unchanged to android.util.Log under the caller's tag.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
