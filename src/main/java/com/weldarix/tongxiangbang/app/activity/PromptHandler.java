/*
 * Drains the activity's prompt queue one message at a time on the handler's looper. On message 0
 * with nothing showing, it styles the banner, starts the fade-in and marks a prompt as showing.
 */
package com.weldarix.tongxiangbang.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.weldarix.tongxiangbang.R;

/**
 * 依次从队列中取出提示信息并显示
 */
class PromptHandler extends Handler {
	final BaseActivity activity;

	PromptHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// While a prompt is showing, the request is dropped. The fade-out listener sends 0
			// again afterwards, so the queue still drains.
			if (!activity.isPromptShowing && activity.promptMessageQueue.size() > 0) {
				PromptMessageMode promptMessageMode = activity.promptMessageQueue.remove(0);
				activity.mPromptMessage.setBackgroundResource(promptMessageMode.backgroundResource);
				activity.mPromptMessage.setTextColor(activity.getResources().getColor(R.color.white));
				activity.mPromptMessage.setText(promptMessageMode.message);
				activity.mPromptMessage.setVisibility(View.VISIBLE);
				activity.mPromptMessage.startAnimation(activity.animMessageIn);
				activity.isPromptShowing = true;
			}
			break;
		}
	}
}
