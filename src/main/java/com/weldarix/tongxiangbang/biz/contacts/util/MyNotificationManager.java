package com.weldarix.tongxiangbang.biz.contacts.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactNewFriendsActivity;

public class MyNotificationManager {
	protected static NotificationManager notificationManager = null;
	protected static int notifyID = 341;
	protected static int foregroundNotifyID = 365;
	public static void sendNotification(String mssage, boolean isVibrate) {
		Context context = HXSDKHelper.getInstance().getAppContext();

		if (notificationManager == null)
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			String packageName = context.getApplicationInfo().packageName;
			String name = (String) context.getPackageManager()
					.getApplicationLabel(context.getApplicationInfo());
			int icon = context.getApplicationInfo().icon;
			// 设置默认声音
			Uri soundUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					context).setSmallIcon(icon).setSound(soundUri)
					.setWhen(System.currentTimeMillis()).setAutoCancel(true);
			Intent intent = new Intent(context,ContactNewFriendsActivity.class);

			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					notifyID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// 设置消息标题
			mBuilder.setContentTitle(name);
			// 设置消息栏消息
			mBuilder.setTicker(mssage);
			// 设置内容文字
			mBuilder.setContentText(mssage);
			// 设置内容意图
			mBuilder.setContentIntent(pendingIntent);
			Notification notification = mBuilder.getNotification();

			notificationManager.notify(notifyID, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
