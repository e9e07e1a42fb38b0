/*
 * When the banner's fade-in finishes, waits 1500 ms and then starts the fade-out through
 * StartOutAnimationTask.
 */
package com.weldarix.tongxiangbang.app.activity;

import android.os.Handler;
import android.view.animation.Animation;

class PromptInAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	PromptInAnimationListener(BaseActivity activity) {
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
		// 显示一段时间后开始淡出
		Handler handler = new Handler();
		// The new Handler binds to the current thread's looper; the banner stays fully shown for
		// 1500 ms.
		handler.postDelayed(new StartOutAnimationTask(this), 1500);
	}

}
