/*
 * After fade-out, hides the banner, clears the showing flag, asks the handler for the next queued
 * prompt, and then calls the activity's onPromptDismiss hook.
 */
package com.weldarix.tongxiangbang.app.activity;

import android.view.View;
import android.view.animation.Animation;

class PromptOutAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	PromptOutAnimationListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 发送消息，显示队列中的下一条提示
		activity.mPromptMessage.setVisibility(View.GONE);
		// The flag must be cleared before sending 0, otherwise PromptHandler would skip the next
		// message.
		activity.isPromptShowing = false;
		activity.handlerPrompt.sendEmptyMessage(0);
		activity.onPromptDismiss();
	}

}
