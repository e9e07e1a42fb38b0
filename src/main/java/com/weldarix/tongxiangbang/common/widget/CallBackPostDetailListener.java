/*
 * Callback for a click on a given view.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.view.View;

public interface CallBackPostDetailListener {
	public void onclick(View v);
}
