/*
 * Shows the reward management menu, whose three rows each open another screen. Two rows open
 * PersonAwardPositionActivity with a "from" extra of "person" or "position". That screen reads the
 * extra to choose its title, its list mode and where an item tap goes. The third row opens
 * PersonMoneyPersonActivity with no extras. doCreate only calls initView, which wires the rows.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * @todo  打赏管理的列表展示页面
 */

public class PersonAwardManageActivity extends BaseActivity {

	private RelativeLayout relativelayout_person_tuijianrencai;
	private RelativeLayout relativelayout_person_shangjinlieren;
	private RelativeLayout relativelayout_person_xuanshangzhiwei;

	/**
	 * Looks up each row by its id in the layout that getLayoutId names and attaches one click
	 * listener to it, so the rows must exist in that layout.
	 */
	private void initView() {
		relativelayout_person_tuijianrencai = (RelativeLayout) findViewById(R.id.relativelayout_person_tuijianrencai);
		relativelayout_person_tuijianrencai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "person" extra makes the target screen use the recommend-talent title and
				// open PersonDeliverCountActivity when an item is tapped.
				startActivity(new Intent(PersonAwardManageActivity.this, PersonAwardPositionActivity.class).putExtra("from", "person"));
			}
		});
		relativelayout_person_shangjinlieren = (RelativeLayout) findViewById(R.id.relativelayout_person_shangjinlieren);
		relativelayout_person_shangjinlieren.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(PersonAwardManageActivity.this, PersonMoneyPersonActivity.class));

			}
		});
		relativelayout_person_xuanshangzhiwei = (RelativeLayout) findViewById(R.id.relativelayout_person_xuanshangzhiwei);
		relativelayout_person_xuanshangzhiwei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "position" extra makes the target screen use the rewarded-job title and open
				// the job details screen when an item is tapped.
				startActivity(new Intent(PersonAwardManageActivity.this, PersonAwardPositionActivity.class).putExtra("from", "position"));
			}
		});

	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.back_icon);
		bar.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and returns to whatever is below it in the back stack.
				finish();
			}
		});
		bar.setTitleText("打赏管理");
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_award_manage;
	}

	@Override
	protected void doCreate() {
		initView();
	}

}
