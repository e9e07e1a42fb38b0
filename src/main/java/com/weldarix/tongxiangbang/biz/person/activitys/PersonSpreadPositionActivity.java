/*
 * Shows the spread position screen. buildTitle gives it a red title bar with the screen's title
 * and a back icon that finishes the activity, and getLayoutId supplies the layout.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class PersonSpreadPositionActivity extends BaseActivity {

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText(getResources().getString(R.string.me_spread_position_text));
		titleBar.setTitleTextColor(getResources().getColor(R.color.white));
		titleBar.setBackgroundResource(R.color.red);
		titleBar.setLeftImageResource(R.drawable.back);
		titleBar.setLeftImageClick(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();	
			}
		});
		return true;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_spread_position;
	}

	/**
	 * Nothing is bound or loaded here, so the screen shows only what
	 * activity_person_spread_position itself contains.
	 */
	@Override
	protected void doCreate() {
		
		
	}

}
