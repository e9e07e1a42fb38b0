/*
 * Shows a paged list of pushed messages, either system notices or company private messages as
 * chosen by the int "start_type" extra, and opens a matching screen when one is tapped. doCreate
 * runs initEnv, initView and then initData for the first page. Pull-down resets the page counter
 * to 1 and reloads, while pull-up increments it and appends. Every request posts the user id, the
 * list type and the page number. The activity and its adapter share one data list, which is
 * changed in place and then redrawn with notifyDataSetChanged.
 */
package com.weldarix.tongxiangbang.biz.communicate.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.communicate.adapters.SystemMsgAdapter;
import com.weldarix.tongxiangbang.biz.person.activitys.DeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.MyDeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonAwardCompanyActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.activitys.PersonMeAwardMoneyManageActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonEnterprisePromotionActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonMoneyPersonActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonPositionManageActivity;
import com.weldarix.tongxiangbang.biz.trends.TrendsDetailNews;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.Mode;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshBase.OnRefreshListener2;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.SystemMsg;
import com.weldarix.tongxiangbang.service.model.SystemMsgJson;

import java.util.ArrayList;
import java.util.List;

public class CommunicateSetActivity extends BaseActivity {

	/**
	 * These values go to the server as the "type" parameter and also pick the title; the
	 * missing-extra default -1 is never sent as a valid list type.
	 */
	public static final int START_TYPE_FROM_ERROR = -1;
	public static final int START_TYPE_FROM_SYSMTEM_MSG = 1;
	public static final int START_TYPE_FROM_COMPANY = 2;

	final String TAG = CommunicateSetActivity.class.getSimpleName();
	PullToRefreshListView lv_system_msg;

	private Intent mIntent;
	private int start_type;
	List<SystemMsg> data;
	SystemMsgAdapter mAdapter;
	/**
	 * Holds the 1-based number of the page last requested. Refresh and pull-up change it, and
	 * onError rolls it back.
	 */
	int page;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_communicatefragment_set;
	}

	@Override
	protected boolean buildTitle(TitleBar mTitleBar) {
		// Stored so that initView can replace the title once it knows the start type.
		this.mTitleBar = mTitleBar;
		mTitleBar.setTitleText("系统通知");
		mTitleBar.setTitleTextColor(getResources().getColor(R.color.black));
		mTitleBar.setLeftImageResource(R.drawable.fanhui);
		mTitleBar.setLeftImageClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		initEnv();
		initView();
		initData(page);
	}

	private void initEnv() {
		data = new ArrayList<>();
		mIntent = getIntent();
		// With no "start_type" extra the default -1 makes the activity close itself.
		start_type = mIntent.getIntExtra("start_type", START_TYPE_FROM_ERROR);
		if (start_type == START_TYPE_FROM_ERROR) {
			finish();
		} else {
			page = 1;
		}
	}

	private void initView() {
		if (start_type == START_TYPE_FROM_SYSMTEM_MSG) {
			mTitleBar.setTitleText("系统通知");
		} else if (start_type == START_TYPE_FROM_COMPANY) {
			mTitleBar.setTitleText("企业私信");
		}

		lv_system_msg = (PullToRefreshListView) findViewById(R.id.lv_system_msg);
		// BOTH enables pull-down to refresh and pull-up to load the next page.
		lv_system_msg.setMode(Mode.BOTH);
		lv_system_msg.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 刷新
				Log.i(TAG, "刷新");
				page = 1;
				initData(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 加载后面
				Log.i(TAG, "加载");
				page++;
				initData(page);
			}
		});

		// The list has a header row, so positions are shifted by one
		lv_system_msg.getRefreshableView().setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clickItem(data.get(position - 1));
			}
		});
		// The adapter gets the same list object that initData fills, so new items appear after
		// notifyDataSetChanged.
		mAdapter = new SystemMsgAdapter(mContext, data);
		lv_system_msg.setAdapter(mAdapter);
	}

	// Opens the screen that matches the message type
	final void clickItem(SystemMsg item) {
		Log.i(TAG, "clickItem ---> type = " + item.type + " ;  msg = " + item);
		Intent i = new Intent();
		// Type codes are compared as strings. For example, type "8" opens MyDeliverStateActivity
		// with the message's job_id, while types "1" and "13" open nothing.
		if ("5".equals(item.type) || "7".equals(item.type)) {
			i.setClass(mContext, PersonalDetailActivity.class);
			i.putExtra("user_id", item.getFrom_user_id());
		} else if ("1".equals(item.type) || "13".equals(item.type)) {
			return;
		} else if ("2".equals(item.type) || "3".equals(item.type)) {
			i.setClass(mContext, PersonEnterprisePromotionActivity.class);
		} else if ("4".equals(item.type)) {
			// 动态
			i.setClass(mContext, TrendsDetailNews.class);
			i.putExtra("id", item.news_id);
		} else if ("8".equals(item.type) || "9".equals(item.type)) {
			i.setClass(mContext, MyDeliverStateActivity.class);
			i.putExtra("job_id", item.job_id);
		} else if ("10".equals(item.type)) {
			i.setClass(mContext, PersonMoneyPersonActivity.class);
		} else if ("11".equals(item.type)) {
			i.setClass(mContext, PersonAwardCompanyActivity.class);
		} else if ("12".equals(item.type)) {
			i.setClass(mContext, PersonMeAwardMoneyManageActivity.class);
		} else if ("14".equals(item.type) || "6".equals(item.type)) {
			i.setClass(mContext, DeliverStateActivity.class);
			// This target gets a class simple name as its start_type, not one of the int codes
			// this screen reads.
			i.putExtra("start_type", PersonPositionManageActivity.class.getSimpleName());
			i.putExtra("job_id", item.job_id);
			i.putExtra("user_id", item.from_user_id);
		} else {
			// Other types have no screen to open.
			return;
		}

		startActivity(i);
	}

	/**
	 * The page parameter shadows the field and is captured by the callbacks, so the rollback and
	 * the page-1 clear use the page that was actually requested.
	 */
	final void initData(final int page) {
		// Both callbacks hide this dialog and end the pull animation.
		showProgressDialog("");
		UploaddataUtil.dopost(AppUrlMaker.pushList(), new String[][] {
			{ "user_id", UserUtils.getUserId(mContext) },
			{ "type", String.valueOf(start_type) }, { "page", String.valueOf(page) }, }, new DoPostCallback() {

			@Override
			public void onError(Exception e) {
				// If a pull-up from page 2 requests page 3 and fails, the field goes back to 2, so
				// the next pull-up asks for page 3 again.
				e.printStackTrace();
				Toast.makeText(mContext, "获取消息失败...请稍后重试...", Toast.LENGTH_SHORT).show();
				hideDialog();
				lv_system_msg.onRefreshComplete();
				// 没取到的这一页，下次上拉时再取
				CommunicateSetActivity.this.page = page - 1;
			}

			@Override
			public void callback(String t) {
				hideDialog();
				lv_system_msg.onRefreshComplete();
				Log.i(TAG, "pushList --->  t = " + t);
				// The body is parsed twice: first into the generic model to check the status code,
				// then into SystemMsgJson for the list. A non-"200" code shows the server's
				// message, and a null parse returns silently.
				I_MutiTypesModel t1 = new Gson().fromJson(t, I_MutiTypesModel.class);
				if (t1 == null || !"200".equals(t1.getCode())) {
					if (t1 != null) {
						Toast.makeText(mContext, t1.getMsg(), Toast.LENGTH_SHORT).show();
					}
					return;
				}
				SystemMsgJson temp = new Gson().fromJson(t, SystemMsgJson.class);
				// An empty result leaves the shown items untouched, even on a page-1 refresh, and
				// the incremented page counter is kept.
				if (temp == null || temp.data.isEmpty()) {
					return;
				}
				// Only page 1 clears the list, so a refresh replaces the items while later pages
				// append to them.
				if (page == 1) {
					data.clear();
				}
				data.addAll(temp.data);
				mAdapter.notifyDataSetChanged();
			}
		});
	}
}
