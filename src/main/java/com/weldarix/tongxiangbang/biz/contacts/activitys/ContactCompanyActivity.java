/*
 * Shows the signed-in user's followed companies in a pull-to-refresh swipe list, loaded page by
 * page from the followList endpoint into the users list that the adapter renders. doCreate builds
 * the view and then requests page 1. Pulling down (onRefresh) clears users and restarts at page 1,
 * while pulling up (onLoadMore) increments the page field and appends. Swiping a row reveals a
 * delete button, and a successful delete resets to page 1 and reloads. The page field is the only
 * paging state; it is written by getList's error path, the delete callback and both listener
 * methods.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.ContactCompanyAdapter;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonPositionManageActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenu;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuCreator;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuItem;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.ContactCompanyUserModel;
import com.weldarix.tongxiangbang.service.model.ContactCompanyjsonUser;

import java.util.ArrayList;
import java.util.List;

public class ContactCompanyActivity extends BaseActivity implements
		PullToRefreshSwipeMenuListView.IXListViewListener {
	private PullToRefreshSwipeMenuListView listView_contact_fragment_company;

	ContactCompanyAdapter adapter;
	/**
	 * Last page number requested, starting at 1. getList's error handler steps it back so that the
	 * failed page is asked for again.
	 */
	int page = 1;
	/**
	 * Backing list shared with the adapter built in initView. Every change here must be followed
	 * by notifyDataSetChanged before it shows on screen.
	 */
	List<ContactCompanyUserModel> users = new ArrayList<ContactCompanyUserModel>();

	private Handler mHandler;

	@Override
	protected void doCreate() {
		initView();
		getList(page);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contact_company;
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setTitleText("我的企业");
		bar.setTitleTextColor(getResources().getColor(R.color.C13));
		bar.setLeftImageResource(R.drawable.topbar_back_btn);
		bar.setLeftImageClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

	/**
	 * Converts dp to whole pixels using the display density, truncating the result. For example,
	 * 90 dp at density 2.0 gives 180 px, which is the swipe button width.
	 */
	final int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	// 请求接口
	final void getList(int page) {
		// The page argument shadows the field, so the callbacks see the value that was sent.
		// Results are appended to users rather than replacing them, so a caller wanting a fresh
		// list clears users first.
		showProgressDialog("正在加载");
		UploaddataUtil.dopost(AppUrlMaker.followList(), new String[][] {
				{ "user_id", UserUtils.getUser(mContext).getUser_id() },
				{ "page", page + "" } }, new DoPostCallback() {

			@Override
			public void onError(Exception ex) {
				// If load more raised page to 3 and the request fails, the field goes back to 2,
				// so the next pull-up asks for 3 again. A failed refresh of page 1 leaves it at 0,
				// so the next pull-up asks for 1.
				hideDialog();
				// 没取到的这一页，下次加载更多时再取
				ContactCompanyActivity.this.page = page - 1;
				Toast.makeText(ContactCompanyActivity.this, "获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void callback(String t) {
				hideDialog();
				System.out.println("--t--" + t);
				if (t != null) {
					ContactCompanyjsonUser user = new Gson().fromJson(t,
							ContactCompanyjsonUser.class);
					List<ContactCompanyUserModel> list = user.getData();
					System.out.println("--user-" + user);
					System.out.println("--list-" + list);
					// The code is turned into a string before comparing, so this matches whether
					// getCode returns a number or text. Only 200 appends rows.
					if ("200".equals("" + user.getCode())) {
						users.addAll(list);
						adapter.notifyDataSetChanged();
					}
					// 500 is treated as the end of the data: it only shows a toast, and the page
					// field stays raised.
					if ("500".equals("" + user.getCode())) {
						Toast.makeText(ContactCompanyActivity.this, "没有更多了！",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});

	}

	// 为控件添加内容
	private void initView() {
		listView_contact_fragment_company = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_contact_fragment_company);
		// The adapter keeps this users reference, so users is only cleared and refilled, never
		// reassigned.
		adapter = new ContactCompanyAdapter(mContext, users);
		listView_contact_fragment_company.setAdapter(adapter);
		listView_contact_fragment_company.setPullRefreshEnable(true);
		listView_contact_fragment_company.setPullLoadEnable(true);
		listView_contact_fragment_company.setXListViewListener(this);
		
		listView_contact_fragment_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one from the click position before indexing users. That row's
				// follow_user_id is passed to PersonPositionManageActivity together with from set
				// to meCompany.
				System.out.println("---" + users.get(position-1).getFollow_user_id());
				startActivity(new Intent(ContactCompanyActivity.this, PersonPositionManageActivity.class)
				.putExtra("from", "meCompany")
				.putExtra("follow_user_id", users.get(position-1).getFollow_user_id()));
			}
		});
		mHandler = new Handler();
		// Each row gets a single swipe button, a red 90 dp item with the delete icon, so
		// onMenuItemClick always sees it at index 0.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem openItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
						0x25)));
				// set item width
				openItem.setWidth(dp2px(90));
				// set a icon
				openItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(openItem);

			}
		};
		// set creator
		listView_contact_fragment_company.setMenuCreator(creator);

		listView_contact_fragment_company
				.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public void onMenuItemClick(final int position,
							SwipeMenu menu, int index) {
						// Sends the current user id and the follow_id of users at the given
						// position to deleteFollow.
						UploaddataUtil.dopost(AppUrlMaker.deleteFollow(),
								new String[][] {
										{ "user_id", UserUtils.getUser(mContext).getUser_id() },
										{ "follow_id", users.get(position).getFollow_id() } },new DoPostCallback() {
									@Override
									public void onError(Exception ex) {
										
									}
							@Override
							public void callback(String t) {
								System.out.println("———t—————"+t);
								I_MutiTypesModel m = new Gson().fromJson(t, I_MutiTypesModel.class);
								// A null parse result or any code other than "200" counts as
								// failure and leaves the list untouched.
								if (m == null || !"200".equals(m.getCode())) {
									Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
									return;
								}
								Toast.makeText(mContext, "删除成功",
										Toast.LENGTH_LONG).show();
								// On "200" the list is rebuilt from page 1 instead of removing
								// the single row.
								page=1;
								users.clear();
								adapter.notifyDataSetChanged();
								getList(page);
								
							}
								});

					}
				});
		listView_contact_fragment_company
				.setOnSwipeListener(new PullToRefreshSwipeMenuListView.OnSwipeListener() {

					@Override
					public void onSwipeStart(int position) {
						// swipe start

					}

					@Override
					public void onSwipeEnd(int position) {
						// swipe end

					}
				});

		listView_contact_fragment_company
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						
						// Returning false leaves the long press unconsumed.
						return false;
					}
				});
	}

	/**
	 * 
	 * stop load ......
	 * 
	 */
	private void onLoad() {
		// Sets the header to the stored refresh time and ends both the pull-down and pull-up
		// animations.
		listView_contact_fragment_company.setRefreshTime(RefreshTime
				.getRefreshTime(getApplicationContext()));
		listView_contact_fragment_company.stopRefresh();
		listView_contact_fragment_company.stopLoadMore();
	}

	// 上拉加载更多
	@Override
	public void onLoadMore() {
		// Stops the footer spinner before the request is sent, not when data arrives. Page rises
		// even if the page returns 500; a failed request steps it back.
		onLoad();
		page++;
		getList(page);
	}

	// 重新加载
	@Override
	public void onRefresh() {
		// Clears and redraws before requesting, so page 1 replaces the old rows. onLoad runs right
		// after the asynchronous request is sent, so the spinner stops before data arrives.
		page=1;
		users.clear();
		adapter.notifyDataSetChanged();
		getList(page);
		onLoad();
	}
}
