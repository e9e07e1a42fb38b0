/*
 * Bottom popup offering three reward choices, which reports the pick through the callback as "1",
 * "2" or "3". The constructor wires the three choice views and sizes the popup to full width and
 * the height of its content. It then shows the popup at the bottom of parent's window straight
 * away; start shows it as a drop-down below a given view.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.net.content.AppCallback;

public class RewardMoneyMenuPopupWindow extends PopupWindow {

	public RewardMoneyMenuPopupWindow(Context context, View parent, final AppCallback<String> callback) {
		
		this.context = context;
		View view = View.inflate(this.context, R.layout.item_popupwindow_reward_money, null); 
		// The whole view fades in while ll_popup slides up from the bottom.
		view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_in));
		
		ll_popup = (LinearLayout)view.findViewById(R.id.ll_popup); 
		ll_popup.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_bottom_in));
		
		View reward_1  = view.findViewById(R.id.reward_1);
		View reward_2  = view.findViewById(R.id.reward_2);
		View reward_3  = view.findViewById(R.id.reward_3);
		
		reward_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Each choice closes the popup before calling back, so it is already gone when the
				// receiver runs.
				dismiss();
				
				callback.callback("1");
			}
		});
		
		reward_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dismiss();
				callback.callback("2");
			}
		});
		
		reward_3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				dismiss();
				callback.callback("3");
			}
		});
		
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// With a background, focus and outside touch enabled, a tap outside or the back key closes
		// the popup without calling the callback.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		
		
		this.update();
	}
	
	public void start(View parent) {
		
		this.showAsDropDown(parent);
	}
	
	private Context context;
	private final LinearLayout ll_popup;
}
