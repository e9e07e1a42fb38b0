/*
 * Builds the recruiting hub screen: a title bar with a back action and a right-hand button for
 * publishing a position, plus rows that each open a related screen. getLayoutId supplies the
 * layout, buildTitle configures the title bar, and doCreate wires the rows through initview. Two
 * entry points check the stored company info first. The promotion row shows a prompt instead of
 * opening when that info is null. The right button falls back to the enterprise data screen when
 * the info or its company name is missing.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PublishPositionActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class PersonRecruitActivity extends BaseActivity {
	RelativeLayout relativelayout_person_enterprisedata;

	/**
	 * Looks up each row in the inflated layout and attaches its click handler. It must run after
	 * the content view holds activity_person_recruit, or the lookups return null.
	 */
	private void initview() {
		relativelayout_person_enterprisedata = (RelativeLayout)findViewById(R.id.relativelayout_person_enterprisedata);
		relativelayout_person_enterprisedata.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PersonEnterpriseDataActivity.launch(PersonRecruitActivity.this, "mine");
			}
		});
		//企业推广
		findViewById(R.id.relativelayout_person_recruit_promotion).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(UserUtils.getCompanyInfo(PersonRecruitActivity.this) == null){
					showPromptMessage("请先完善企业信息");
				}else{
				PersonEnterprisePromotionActivity.launch(PersonRecruitActivity.this);
				}
			}
		});
		findViewById(R.id.relativelayout_person_position_manage).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This row and the next open the same screen and differ only in the string tag
				// passed, so the target decides what to show from that tag.
				PersonPositionManageActivity.launch(PersonRecruitActivity.this, "Manage");
			}
		});
		findViewById(R.id.relativelayout_resume_manage).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PersonPositionManageActivity.launch(PersonRecruitActivity.this, "intro");
			}
		});
		findViewById(R.id.relativelayout_jichashou).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersonRecruitActivity.this, PersonAwardManageActivity.class);
				startActivity(intent);
				    
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_recruit;
	}

	/**
	 * Static entry point so callers need not build the Intent themselves.
	 */
	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, PersonRecruitActivity.class));
	}

	@Override
	protected boolean buildTitle(TitleBar title) {
		title.setLeftImageResource(R.drawable.back);
		title.setLeftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		title.setTitleText("我的招聘");
		title.setRightText("去招聘");
		title.setRightTextColor(Color.parseColor("#ffa11a"));
		title.setRightTextSize(16);
		title.setRightButtonClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("PersonRecruitActivity", "setRightButtonClick");
				// The null check short-circuits before the second getCompanyInfo call, so
				// getCompany_name is only read on a non-null result. An empty name is treated the
				// same as having no company.
				if (UserUtils.getCompanyInfo(mContext) != null
						&& !TextUtils.isEmpty(UserUtils.getCompanyInfo(mContext).getCompany_name())) {
					PublishPositionActivity.launch(PersonRecruitActivity.this);
				} else {
					PersonEnterpriseDataActivity.launch(PersonRecruitActivity.this,"from");	
				}
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		initview();
	}
}
