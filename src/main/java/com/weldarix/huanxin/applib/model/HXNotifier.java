package com.weldarix.huanxin.applib.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏消息：进入应用页面时清掉已显示的通知
 */
public class HXNotifier {

	private static final int NOTIFY_ID = 341;
	private final NotificationManager notificationManager;

	public HXNotifier(Context context) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void reset() {
		notificationManager.cancel(NOTIFY_ID);
	}
}
