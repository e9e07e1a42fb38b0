/*
 * Shows the signed-in user's reward companies in a pull-to-refresh list that pages from the server
 * and lets a row be swiped open to delete it. doCreate builds the list and then loads page 1. The
 * users list is shared by the adapter and every callback: getList appends each returned page to
 * it, while a pull-down refresh or a successful delete clears it and reloads from page 1. The page
 * field holds the page to request; load-more raises it by one, and refresh and delete set it back
 * to 1. Tapping a row opens that user's personal detail screen.
 */
package com.weldarix.tongxiangbang.biz.person.meaward.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.adapter.PersonAwardCompanyAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.OnMenuItemClickListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.OnSwipeListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenu;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuCreator;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuItem;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.AwardCompanyUserModel;
import com.weldarix.tongxiangbang.service.model.AwardCompanyjsonUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 
 * <pre>
 *  Description 我的悬赏—悬赏企业
 * </pre>
 */

public class PersonAwardCompanyActivity extends BaseActivity implements
		IXListViewListener {
	private PullToRefreshSwipeMenuListView listView_award_company;
	PersonAwardCompanyAdapter adapter;
	private Handler mHandler;
	/**
	 * Page number sent with each request. It starts at 1, onLoadMore adds 1, and onRefresh and the
	 * delete callback set it back to 1.
	 */
	int page = 1;
	/**
	 * The adapter holds this same list object, so changing it in place and calling
	 * notifyDataSetChanged updates the screen without building a new adapter.
	 */
	List<AwardCompanyUserModel> users = new ArrayList<AwardCompanyUserModel>();

	/**
	 * 拉取列表（请求使用字段 page）
	 * @param page
	 */
	final void getList(int page) {
		showProgressDialog("正在加载");
		// The page argument is not read here; the request sends the field, so callers must set the
		// field before calling.
		UploaddataUtil.dopost(AppUrlMaker.hunterCompanyList(), new String[][] {
				{"user_id", UserUtils.getUser(mContext).getUser_id() },
				{"page", this.page + ""}
		}, new DoPostCallback() {

			@Override
			public void callback(String collected) {
				hideDialog();
				// A null response counts as a failed fetch and shows a retry prompt; the list is
				// left as it was.
				if (collected != null) {
					Gson gson = new Gson();
					AwardCompanyjsonUser user = gson.fromJson(collected,
							AwardCompanyjsonUser.class);
					List<AwardCompanyUserModel> data = user.getData();
					System.out.println("--user-" + user);

					// Code 200 appends the page's rows. Code 500 means no more rows: on page 1 the
					// list is empty, so the empty view is shown, otherwise a prompt is shown. Any
					// other code changes nothing.
					if ("200".equals(user.getCode() + "")) {
						users.addAll(data);
						adapter.notifyDataSetChanged();
					} else if ("500".equals(user.getCode() + "")) {
						// 没有更多了
						if (PersonAwardCompanyActivity.this.page == 1) {
							showEmptyView();
						} else {
							showPromptMessage("没有更多了！");
						}
					}

				} else {
					showPromptMessage("获取失败，请稍后重试！");
				}
			}

			@Override
			public void onError(Exception e) {
				// On a network error the dialog is only hidden; no message is shown and the list
				// is left as it was.
				hideDialog();
			}
		});
	}

	private void initView() {
		listView_award_company = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_award_company);
		adapter = new PersonAwardCompanyAdapter(mContext, users);
		listView_award_company.setAdapter(adapter);
		listView_award_company.setPullRefreshEnable(true);
		/** 设置上拉加载 */ 
		listView_award_company.setPullLoadEnable(true);
		// The activity receives onRefresh for a pull-down and onLoadMore for a pull-up.
		listView_award_company.setXListViewListener(this);
		
		/** 跳转悬赏企业详情 */
		listView_award_company.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mContext,
						PersonalDetailActivity.class);
				// The click position is one higher than the list index, so the tapped row's user
				// is users.get(position - 1). For example, position 1 opens users[0].
				intent.putExtra("user_id",
						users.get(position - 1).getUser_id());
				mContext.startActivity(intent);

			}
		});

		mHandler = new Handler();

		/*** 侧滑删除按钮 */
		
		 SwipeMenuCreator creator = new SwipeMenuCreator() {

		 @Override
		 public void create(SwipeMenu menu) {
		 SwipeMenuItem openItem = new SwipeMenuItem(
		 getApplicationContext());
		 // Each row's swipe menu has one red delete button that is 90 dp wide.
		 openItem.setBackground(new ColorDrawable(Color.rgb(249,
		 63, 37)));
		 openItem.setWidth(dp2px(90));
		 openItem.setIcon(R.drawable.delete);
		 menu.addMenuItem(openItem);
		 }
		 };
		 listView_award_company.setMenuCreator(creator);
		 listView_award_company
		 .setOnMenuItemClickListener(new OnMenuItemClickListener() {

		 @Override
		 public void onMenuItemClick(int position,
		 SwipeMenu menu, int index) {
		 // Unlike the row click, the menu position is used directly as the index into users.
		 String id = users.get(position).getId();
		 System.out.println("删除" + id);
		 UploaddataUtil.dopost(
		 AppUrlMaker.deleteHunterCompany(),
		 new String[][] {
		 {
		 "user_id",
		 UserUtils.getUser(mContext).getUser_id() },
		 { "id", id }, },
		 new DoPostCallback() {

		 @Override
		 public void onError(Exception e) {

		 }

		 @Override
		 public void callback(String data) {
		 System.out.println("———t———————"+data);
		 // Any response that reaches this callback is treated as a successful delete; the whole
		 // list is then reloaded from page 1 so it matches the server.
		 Toast.makeText(mContext
		 , "删除成功", Toast.LENGTH_SHORT).show();
		 // 下面清空后重新拉取
		 page = 1;
		 users.clear();
		 getList(page);

		 }
		 });

		 }
		 });
		 // 滑动
		 listView_award_company
		 .setOnSwipeListener(new OnSwipeListener() {

		 @Override
		 public void onSwipeStart(int position) {
		 // swipe start
		 }

		 @Override
		 public void onSwipeEnd(int position) {
		 // swipe end
		 }
		 });
		 listView_award_company
		 .setOnItemLongClickListener(new OnItemLongClickListener() {

		 @Override
		 public boolean onItemLongClick(AdapterView<?> parent,
		 View view, int position, long id) {

		 // Returning false means the long press is not consumed.
		 return false;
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
		titleBar.setTitleText("悬赏企业");
		return true;
	}

	@Override
	protected void doCreate() {
		initView();
		// Runs after initView because the fetch callback needs the adapter that initView creates.
		getList(page);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_award_company;
	}

	// 加载更多
	@Override
	public void onLoadMore() {
		// After a 2-second delay, onLoad stops the footer indicator before the next page is
		// requested; the progress dialog then shows while the request runs.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
				page++;
				// 拉取
				getList(page);

			}
		}, 2000);

	}

	// 下拉
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The refresh time is saved as month-day hour:minute, for example 03-07 14:05.
				// onLoad then reads it back, so the list header shows this refresh's time.
				SimpleDateFormat format = new SimpleDateFormat(
						"MM-dd HH:mm", Locale.getDefault());
				String date = format.format(new Date());
				RefreshTime.setRefreshTime(getApplicationContext(), date);

				// 下面清空后重新拉取
				page = 1;
				users.clear();
				getList(page);
				// onLoad is called right after getList starts, so the pull-down header closes
				// without waiting for the response.
				onLoad();

			}
		}, 2000);

	}

	final void onLoad() {
		listView_award_company.setRefreshTime(RefreshTime
				.getRefreshTime(getApplicationContext()));
		listView_award_company.stopRefresh();
		listView_award_company.stopLoadMore();
	}

	/**
	 * 将dp转化为px
	 * 
	 * @param dp
	 * @return
	 */
	final int dp2px(int dp) {
		// Scales by the screen density; for example, 90 dp on a display with density 2.0 gives 180
		// px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
