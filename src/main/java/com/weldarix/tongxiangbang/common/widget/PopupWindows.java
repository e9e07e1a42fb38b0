/*
 * Full-screen popup whose three-button panel slides in from the bottom. It reports the choice
 * through the callback as a code: camera "1", gallery "2", cancel "3". It shows itself from the
 * constructor, so callers only create it.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;

public class PopupWindows extends PopupWindow {

	public PopupWindows(Context context, View parent, final DoPostCallback callback) {
		
		View view = View.inflate(context, R.layout.item_popupwindow, null);
		// The whole view fades in while the inner ll_popup panel slides up from the bottom.
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
		
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		// The popup is shown here, at the bottom of parent's window, so it is already visible when
		// the button listeners below are attached.
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		this.update();
		
		Button bt1 = (Button) view.findViewById(R.id.camera);
		Button bt2 = (Button) view.findViewById(R.id.gallery);
		Button bt3 = (Button) view.findViewById(R.id.cancel);
		
		bt1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupWindows.this.dismiss();
				
				// Dismissing first means the popup is already closed when the callback runs; the
				// same order holds for all three buttons.
				callback.callback("1");
			}
		});
		
		bt2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupWindows.this.dismiss();
				
				callback.callback("2");
			}
		});
		
		bt3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PopupWindows.this.dismiss();
				
				callback.callback("3");
			}
		});
		
	}
}
