/*
 * Cancels the chat-message notification, found by a fixed id, through the notification service
 * fetched once when the notifier is built.
 */
package com.weldarix.huanxin.applib.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 聊天消息的通知栏提醒：进入应用页面时清掉（好友申请的通知不在此列）
 */
public class HXNotifier {

	/**
	 * Notifications posted under any other id are left alone by reset.
	 */
	private static final int MESSAGE_NOTIFY_ID = 365;
	private final NotificationManager notificationManager;

	public HXNotifier(Context context) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void reset() {
		notificationManager.cancel(MESSAGE_NOTIFY_ID);
	}
}
