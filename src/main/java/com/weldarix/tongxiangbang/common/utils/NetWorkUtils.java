/*
 * Reports network availability by passing the application context from AppCtx to
 * CommonUtils.isNetWorkConnected.
 */
package com.weldarix.tongxiangbang.common.utils;

import com.weldarix.huanxin.chatuidemo.utils.CommonUtils;
import com.weldarix.tongxiangbang.app.AppCtx;

/**
 * 网络状态工具类
 */
public class NetWorkUtils {

	/**
	 * 当前是否有可用网络
	 */
	public static boolean isNetWorkConnect() {
		return CommonUtils.isNetWorkConnected(AppCtx.getInstance());
	}
}
