/*
 * Base of the chat helper. A subclass is constructed once, then onInit stores the app context,
 * creates the notifier and calls initListener, so listeners can already use both.
 */
package com.weldarix.huanxin.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.weldarix.huanxin.applib.model.HXNotifier;

/**
 * 环信 SDK 的初始化和公共入口，Application 启动时调用 onInit
 */
public abstract class HXSDKHelper {

	private static HXSDKHelper me;
	protected Context appContext;
	private HXNotifier notifier;

	protected HXSDKHelper() {
		// Each construction replaces the shared instance, so getInstance returns the most recently
		// created helper, or null before any exists.
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public synchronized void onInit(Context context) {
		appContext = context;
		notifier = new HXNotifier(context);
		initListener();
	}

	/**
	 * 注册 SDK 的监听
	 */
	protected abstract void initListener();

	public Context getAppContext() {
		return appContext;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	/**
	 * 退出聊天登录
	 */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		// Success is reported right after the SDK logout call on the same thread; a null callback
		// is skipped.
		EMChatManager.getInstance().logout();
		if (callback != null) {
			callback.onSuccess();
		}
	}
}
