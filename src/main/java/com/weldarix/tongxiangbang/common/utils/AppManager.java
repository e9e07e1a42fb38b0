/*
 * Keeps added activities in one static stack behind a single shared instance. addActivity and
 * finishActivity first drop entries whose activity is already destroyed; finishActivity then
 * finishes the top one, and finishAllActivity finishes and removes every entry.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

	private static final Stack<Activity> activityStack = new Stack<Activity>();
	private static final AppManager instance = new AppManager();

	public static AppManager getAppManager() {
		return instance;
	}

	/**
	 * 添加 Activity 到栈，已销毁的先移出
	 */
	public void addActivity(Activity activity) {
		removeDestroyed();
		activityStack.add(activity);
	}

	/**
	 * 结束当前（最后压入且未销毁的）Activity
	 */
	public void finishActivity() {
		removeDestroyed();
		if (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	/**
	 * 结束所有 Activity
	 */
	public void finishAllActivity() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	private void removeDestroyed() {
		// Walking from the end means remove(i) only shifts entries that were already checked.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			if (activityStack.get(i).isDestroyed()) {
				activityStack.remove(i);
			}
		}
	}
}
