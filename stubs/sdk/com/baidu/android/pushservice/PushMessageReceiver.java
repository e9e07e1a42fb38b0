// Stand-in for the Baidu push service (com.baidu.android.pushservice), see README: the receiver
// base that turns the push service's broadcasts into the callbacks below.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.baidu.android.pushservice.action.RECEIVE";

	@Override
	public final void onReceive(Context context, Intent intent) {
		String method = intent.getStringExtra("method");
		String title = intent.getStringExtra("title");
		String description = intent.getStringExtra("description");
		String custom = intent.getStringExtra("custom_content");
		// This stub reaches only onBind, onNotificationArrived, onNotificationClicked and
		// onMessage, and calls onBind only with error code 0; the Baidu receiver also reports
		// unbind and tag results and real bind errors.
		if ("bind".equals(method)) {
			onBind(context, 0, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
					intent.getStringExtra("channel_id"), intent.getStringExtra("request_id"));
		} else if ("notification_arrived".equals(method)) {
			onNotificationArrived(context, title, description, custom);
		} else if ("notification_clicked".equals(method)) {
			onNotificationClicked(context, title, description, custom);
		} else if ("message".equals(method)) {
			onMessage(context, description, custom);
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);
}
