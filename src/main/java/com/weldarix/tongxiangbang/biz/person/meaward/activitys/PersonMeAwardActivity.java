/*
 * Shows the entry screen for the user's rewards: three rows, each opening its own screen, for
 * recommended talent, reward companies and reward-money management. The back arrow in the title
 * bar closes the screen.
 */
package com.weldarix.tongxiangbang.biz.person.meaward.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * 
 * <pre>
 *  Description 我的悬赏第一界面
 * </pre>
 */
public class PersonMeAwardActivity extends BaseActivity {
	private RelativeLayout relativelayout_me_award_tuijianrencai;
	private RelativeLayout relativelayout_me_award_company;
	private RelativeLayout relativelayout_me_award_shangjin_manage;

	private void initView() {
		//推荐人才界面
		relativelayout_me_award_tuijianrencai = (RelativeLayout) findViewById(R.id.relativelayout_me_award_tuijianrencai);
		// The intent names only the target activity, so the opened screen gets no extras.
		relativelayout_me_award_tuijianrencai
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(PersonMeAwardActivity.this,
								PersonMeAwardPersonActivity.class));
					}
				});
		//悬赏企业页面
		relativelayout_me_award_company = (RelativeLayout) findViewById(R.id.relativelayout_me_award_company);
		relativelayout_me_award_company
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(PersonMeAwardActivity.this,
								PersonAwardCompanyActivity.class));
					}
				});
		//悬赏金管理界面
		relativelayout_me_award_shangjin_manage = (RelativeLayout) findViewById(R.id.relativelayout_me_award_shangjin_manage);
		// This row builds its intent in a separate step, but it opens its screen the same way as
		// the other two rows.
		relativelayout_me_award_shangjin_manage
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(PersonMeAwardActivity.this,
								PersonMeAwardMoneyManageActivity.class);
						startActivity(intent);
					}
				});

	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setLeftImageResource(R.drawable.left_back);
		titleBar.setLeftClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setTitleText("我的悬赏");
		return true;
	}

	@Override
	protected void doCreate() {
		// No data is loaded here; this screen only binds the click handlers for its three rows.
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_award;
	}
}
