/*
 * Drop-down menu sized to its content, with two rows labelled from the first two titles. A click
 * on a row reaches the callback as "1" or "2". The constructor only builds the popup, and start
 * anchors it below a view.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.net.content.AppCallback;

import java.util.List;

public class MenuPopupWindows extends PopupWindow {

	public MenuPopupWindows(Context context, View parent, List<String> menuTitle, final AppCallback<String> called) {
		
		View view = View.inflate(context, R.layout.popupwindow_menu, null);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// With a background drawable, focus and outside touch enabled, a touch outside the popup
		// or the back key closes it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		this.update();
		
		TextView_callback1 = (TextView) view.findViewById(R.id.popupwindow_appeal_layout1);
		// menuTitle needs at least two entries; a shorter list throws IndexOutOfBoundsException
		// here or at the second label.
		TextView_callback1.setText(menuTitle.get(0));
		view.findViewById(R.id.popupwindow_appeal_textview2).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The menu stays open after a click; whoever holds the popup has to dismiss it.
				called.callback("1");
			}
		});
		
		TextView_callback2 = (TextView) view.findViewById(R.id.popupwindow_appeal_layout2);
		TextView_callback2.setText(menuTitle.get(1));
		view.findViewById(R.id.popupwindow_appeal_textview3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				called.callback("2");
			}
		});
	}
	
	public void start(View parent) {

		this.showAsDropDown(parent);
	}
	
	TextView TextView_callback1;
	TextView TextView_callback2;
}
