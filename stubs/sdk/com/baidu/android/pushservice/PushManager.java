// Stand-in for the Baidu push service (com.baidu.android.pushservice), see README: starting work
// binds this install at once and hands the receivers a channel id.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(PushMessageReceiver.ACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "bind");
		intent.putExtra("app_id", apiKey);
		intent.putExtra("user_id", UUID.randomUUID().toString());
		intent.putExtra("channel_id", UUID.randomUUID().toString());
		intent.putExtra("request_id", UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}
}
