/*
 * Runnable posted 1500 ms after fade-in ends; it starts the fade-out animation on the activity's
 * banner.
 */
package com.weldarix.tongxiangbang.app.activity;

class StartOutAnimationTask implements Runnable {
	final PromptInAnimationListener listener;

	StartOutAnimationTask(PromptInAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.mPromptMessage.startAnimation(listener.activity.animMessageOut);
	}

}
