/*
 * Shows a paged, pull-to-refresh list of job rows fetched from hunterJobList for the logged-in
 * user, and opens a delivery-count screen for a tapped row. doCreate builds the list view and
 * adapter, then requests page 1. getList posts the user id and page number, appends each
 * successful page to users (the list the adapter also holds), then notifies the adapter. Pull-down
 * and pull-up each wait two seconds on mHandler. They then either reset to page 1 and clear users,
 * or advance page, and call getList again. page is shared state: onLoadMore increments it and a
 * failed request steps it back.
 */
package com.weldarix.tongxiangbang.biz.person.meaward.activitys;

import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonDeliverCountActivity;
import com.weldarix.tongxiangbang.biz.person.meaward.adapters.PersonMeAwardPersonAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.MeAwardTuijianUserModel;
import com.weldarix.tongxiangbang.service.model.MeAwardTuijianjsonUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 推荐人才
 */
public class PersonMeAwardPersonActivity extends BaseActivity implements
		IXListViewListener {

	/**
	 * Holds a reference to users, so adding to users and calling notifyDataSetChanged is how new
	 * rows appear.
	 */
	PersonMeAwardPersonAdapter adapter;
	private PullToRefreshSwipeMenuListView listView_me_award_person;
	/**
	 * 1-based number of the page last requested; onRefresh resets it to 1, onLoadMore increments
	 * it, onError steps it back by one.
	 */
	int page = 1;
	List<MeAwardTuijianUserModel> users = new ArrayList<MeAwardTuijianUserModel>();
	private Handler mHandler;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_me_award_person;
	}

	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 获取列表
	 */
	void getList(final int page) {
		showProgressDialog("正在加载");
		// The request body is two form pairs: the logged-in user's user_id and the page number as
		// a string.
		UploaddataUtil.dopost(AppUrlMaker.hunterJobList(), new String[][] {
				{ "user_id", UserUtils.getUser(mContext).getUser_id() },
				{ "page", page + "" } }, new DoPostCallback() {
			@Override
			public void callback(String t) {
				hideDialog();
				if (t != null) {
					System.out.println("---t=" + t);
					MeAwardTuijianjsonUser user = new Gson().fromJson(t,
							MeAwardTuijianjsonUser.class);
					System.out.println("---user=" + user);
					List<MeAwardTuijianUserModel> data = user.getData();
					// Appending the code to an empty string compares it as text whatever its type.
					// Code 200 appends the page's rows; 500 shows the empty view on page 1 and a
					// no-more message on later pages.
					if ("200".equals(user.getCode() + "")) {
						users.addAll(data);
						adapter.notifyDataSetChanged();
					} else if ("500".equals(user.getCode() + "")) {
						if (page == 1)
							showEmptyView();
						else
							showPromptMessage("没有更多了！");
					}
				} else {
					// A null response gets the same message as onError but leaves page unchanged.
					showPromptMessage("获取失败，请稍后重试！");
				}
			}

			// Example: if page 3 fails, page becomes 2, so the next onLoadMore increments it back
			// to 3 and asks for that page again.
			@Override
			public void onError(Exception e) {
				hideDialog();
				// 没取到的这一页，下次加载更多时再取
				PersonMeAwardPersonActivity.this.page = page - 1;
				showPromptMessage("获取失败，请稍后重试！");
			}
		});
	}

	/**
	 * 初始化
	 */
	private void initView() {
		listView_me_award_person = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_me_award_person);
		adapter = new PersonMeAwardPersonAdapter(mContext, users);
		listView_me_award_person.setAdapter(adapter);

		listView_me_award_person.setPullRefreshEnable(true);
		// 设置上拉刷新是否可用
		listView_me_award_person.setPullLoadEnable(true);
		listView_me_award_person.setXListViewListener(this);
		mHandler = new Handler();
		listView_me_award_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position - 1 skips the list header
				System.out.println("---onclick---"+users.get(position - 1).getJob_id());
				// Sends the tapped row's job id and hunter job id, plus a from marker naming this
				// screen, to the delivery count screen.
				startActivity(new Intent(PersonMeAwardPersonActivity.this,PersonDeliverCountActivity.class)
				.putExtra("from", "PersonMeAwardPersonActivity")
				.putExtra("job_id", users.get(position - 1).getJob_id())
						.putExtra("hunter_job_id", users.get(position - 1).getHunter_job_id()));
				
			}
		});
	}

	/**
	 * 上拉菜单关闭
	 */
	void onLoad() {
		// Shows the time saved by onRefresh and ends both the pull-down and pull-up indicators.
		listView_me_award_person.setRefreshTime(RefreshTime
				.getRefreshTime(getApplicationContext()));
		listView_me_award_person.stopRefresh();
		listView_me_award_person.stopLoadMore();
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setLeftImageResource(R.drawable.fanhui);
		titleBar.setLeftClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		titleBar.setTitleText("推荐人才");
		return true;
	}

	@Override
	protected void doCreate() {
		// initView must run first because the getList callback uses adapter, which initView
		// creates.
		initView();
		getList(page);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog still showing when the screen is destroyed, for example while
		// a request is in flight.
		hideDialog();
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Stores the moment of this refresh as month-day hour:minute, which onLoad then
				// shows on the list.
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
						Locale.getDefault());
				RefreshTime.setRefreshTime(getApplicationContext(),
						format.format(new Date()));
				page = 1;
				// Clearing users and notifying before the request removes the old rows, so page 1
				// is not appended after them.
				users.clear();
				adapter.notifyDataSetChanged();
				getList(page);
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The indicators stop before the next page is requested; the new rows arrive later
				// through the getList callback.
				onLoad();
				page++;
				getList(page);
			}
		}, 2000);

	}
}
