/*
 * Shows the user's list of hidden companies and the on/off setting for hiding companies, and keeps
 * both in step with the server. getList posts the user id and appends the returned companies to
 * the shared users list, which HideCompanyAdapter displays in a swipe-menu list. A swipe delete
 * posts the item id, then clears and reloads the list. The toggle image flips is_hide_company and
 * posts all six option fields via setView, and the server's reply overwrites those fields. The add
 * button opens AddHideCompanyActivity with the current list and replaces it with the one returned,
 * and leaving returns is_hide_company under "open_or_close".
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.adapter.HideCompanyAdapter;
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
import com.weldarix.tongxiangbang.service.model.HideCompanyUserModel;
import com.weldarix.tongxiangbang.service.model.HideComanyjsonUser;
import com.weldarix.tongxiangbang.service.model.MeSetUserModel;
import com.weldarix.tongxiangbang.service.model.MeSetjsonUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 用户自己选择屏蔽的公司
 * 
 */
public class HideCompanyActivity extends BaseActivity implements OnClickListener, IXListViewListener {
	/**
	 * Used only by the log line in setView's callback.
	 */
	private final String TAG = HideCompanyActivity.class.getSimpleName();
	/**
	 * Passed to startActivityForResult in onClick and matched again in onActivityResult.
	 */
	public final int REQUEST_CODE_ADD_BLACKLIST = 201;	// 添加被屏蔽公司的请求码
	private ImageView imageView_hidecompany_all;
	private ImageView imageView_hidecompany_add;
	private PullToRefreshSwipeMenuListView listView_hide_cpmpany;
	/**
	 * The adapter is built on this same instance, so changing it and then calling
	 * notifyDataSetChanged redraws the list; it must be modified in place, never reassigned.
	 */
	ArrayList<HideCompanyUserModel> users = new ArrayList<HideCompanyUserModel>();
	HideCompanyAdapter adapter;
	/**
	 * Created in initView; runs the delayed reloads from onRefresh and onLoadMore and is emptied
	 * in onDestroy.
	 */
	private Handler mHandler;
	/**
	 * These six settings travel together: setView sends all of them back, so each must hold a
	 * value, first from the intent extras in doCreate and later from server replies via
	 * getListView.
	 */
	private String option_id;
	private String user_id;
	private String is_receive_message;
	private String is_search;
	/**
	 * Expected to be "0" or "1"; it picks the toggle icon and is returned to the caller on exit.
	 */
	String is_hide_company;

	private String scope;

	// 请求并装载屏蔽公司列表数据
	final void getList() {
		this.showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.hideCompanyList(), new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() } },
				new DoPostCallback() {
					@Override
					public void onError(final Exception e) {
						hideDialog();
						showPromptMessage("获取失败，请稍后重试！");
					}

					@Override
					public void callback(final String result) {
						hideDialog();
						Log.d("---", "ttttttt=" + result);
						final HideComanyjsonUser usersJson = new Gson().fromJson(result, HideComanyjsonUser.class);
						final ArrayList<HideCompanyUserModel> users1 = usersJson.getData();
						System.out.println("---list=" + users1);
						// Prefixing with an empty string turns the code into text, so the
						// comparison works whether getCode returns a number or a string; codes
						// other than "200" and "500" show nothing.
						if ("200".equals("" + usersJson.getCode())) {
							System.out.println("-users--" + users);
							users.addAll(users1);
							System.out.println("-users--" + users);
							adapter.notifyDataSetChanged();
						} else if ("500".equals("" + usersJson.getCode())) {
							// A "500" reply with empty data means the user has nothing to list;
							// otherwise it is treated as the end of the list.
							if (usersJson.getData().isEmpty()) {
								showPromptMessage("没有可以屏蔽的企业");
							} else {
								showPromptMessage("没有更多了！");
							}
						}
					}
				});
	}

	// 获取 点开 获得的信息
	final void getListView(final MeSetUserModel user) {
		option_id = user.getOption_id();
		user_id = user.getUser_id();
		is_receive_message = user.getIs_receive_message();
		is_search = user.getIs_search();
		is_hide_company = user.getIs_hide_company();
		Log.d("---", "服务器返回的数据=====" + is_hide_company);
		scope = user.getScope();
		if ("0".equals(is_hide_company)) {

			imageView_hidecompany_all.setBackgroundResource(R.drawable.shutdown);

		} else if ("1".equals(is_hide_company)) {

			imageView_hidecompany_all.setBackgroundResource(R.drawable.openup);

		}

	}

	/**
	 * 请求当前的设置选项
	 */
	private void getView() {
		// Fetches the current options for the logged-in user and applies them through getListView.
		this.showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.option(), new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() } }, new DoPostCallback() {
			@Override
			public void onError(final Exception e) {
				hideDialog();
				showPromptMessage("加载失败，请稍后重试！");
			}

			@Override
			public void callback(final String result) {
				hideDialog();
				System.out.println("--t=" + result);

				final MeSetjsonUser MeSetjsonUsers = new Gson().fromJson(result, MeSetjsonUser.class);
				final MeSetUserModel users = MeSetjsonUsers.getData();
				System.out.println("list=" + users);
				getListView(users);

			}

		});

	}

	/**
	 * Must run before anything touches the views or the adapter, which is why doCreate calls it
	 * before setting the icon and calling getList.
	 */
	private void initView() {
		imageView_hidecompany_all = (ImageView) findViewById(R.id.imageView_hidecompany_all);
		imageView_hidecompany_add = (ImageView) findViewById(R.id.imageView_hidecompany_add);
		listView_hide_cpmpany = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_hide_cpmpany);

		adapter = new HideCompanyAdapter(mContext, users);
		listView_hide_cpmpany.setAdapter(adapter);
		// 刷新
		listView_hide_cpmpany.setPullRefreshEnable(false);
		// 加载更多
		listView_hide_cpmpany.setPullLoadEnable(false);
		listView_hide_cpmpany.setXListViewListener(this);
		mHandler = new Handler();
		// 定义滑动条
		final SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(final SwipeMenu menu) {
				final SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
				// Gives the single swipe action a red background with a delete icon.
				openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// 设置宽度
				openItem.setWidth(dp2px(90));
				openItem.setIcon(R.drawable.delete);
				// 添加
				menu.addMenuItem(openItem);

			}

		};

		listView_hide_cpmpany.setMenuCreator(creator);// 添加方法
		listView_hide_cpmpany.setOnMenuItemClickListener(new OnMenuItemClickListener() {

			@Override
			public void onMenuItemClick(final int position, final SwipeMenu menu, final int index) {

				// The menu position is used directly as an index into users, the adapter's own
				// list.
				final HideCompanyUserModel model = users.get(position);

				final String id = model.id;
				System.out.println("删除" + id);

				UploaddataUtil.dopost(AppUrlMaker.deleteHideCompany(), new String[][] { { "user_id", UserUtils.getUser(mContext).getUser_id() }, { "id", id } },
						new DoPostCallback() {

							@Override
							public void onError(final Exception e) {

							}

							@Override
							public void callback(final String t) {
								System.out.println("———t——————" + t);

								// Rather than removing the row locally, the list is emptied and
								// fetched again, so the screen shows whatever the server now
								// holds.
								Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
								users.clear();
								getList();
							}
						});
			}
		});

		// 滑动监听
		listView_hide_cpmpany.setOnSwipeListener(new OnSwipeListener() {

			@Override
			public void onSwipeStart(final int position) {
				// 滑动开始
			}

			@Override
			public void onSwipeEnd(final int position) {
				// 滑动结束
			}

		});

	}

	private void setListener() {
		imageView_hidecompany_all.setOnClickListener(this);
		imageView_hidecompany_add.setOnClickListener(this);
	}

	/**
	 * applyDimension multiplies by the screen density and the cast truncates, so 90dp at density
	 * 1.5 gives 135 pixels.
	 */
	final int dp2px(final int dp2px) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp2px, getResources().getDisplayMetrics());
	}

	/**
	 * 提交修改后的设置选项
	 */
	private void setView() {
		this.showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.editOption(),
				new String[][] { { "option_id", option_id }, { "user_id", user_id }, { "is_receive_message", is_receive_message }, { "is_search", is_search },
						{ "is_hide_company", is_hide_company }, { "scope", scope } }, new DoPostCallback() {

			@Override
			public void onError(final Exception e) {
				hideDialog();
				showPromptMessage("设置失败，请稍后重试！");
			}

			@Override
			public void callback(final String result) {
				hideDialog();

				final MeSetjsonUser MeSetjsonUsers = new Gson().fromJson(result, MeSetjsonUser.class);
				final MeSetUserModel user = MeSetjsonUsers.getData();
				Log.i(TAG, "editOption--> MeSetUserModel = " + user);
				getListView(user);
			}

		});
	}

	@Override
	protected boolean buildTitle(final TitleBar titlebar) {
		titlebar.setTitleText("屏蔽企业");
		titlebar.setTitleTextColor(getResources().getColor(R.color.white));
		titlebar.setBackgroundResource(R.color.font_color_orange);

		titlebar.setLeftImageResource(R.drawable.btn_top_return);
		titlebar.setLeftImageClick(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// Returns the current hide setting so the calling screen can show the same state;
				// onBackPressed does the same for the system back key.
				setResult(RESULT_OK, new Intent().putExtra("open_or_close", is_hide_company));
				finish();
			}
		});

		return true;
	}

	@Override
	protected void doCreate() {

		option_id = getIntent().getStringExtra("option_id");
		user_id = getIntent().getStringExtra("user_id");
		is_receive_message = getIntent().getStringExtra("is_receive_message");
		is_search = getIntent().getStringExtra("is_search");
		is_hide_company = getIntent().getStringExtra("is_hide_company");
		Log.d("--------", "最初得到的数据======" + is_hide_company);
		scope = getIntent().getStringExtra("scope");

		initView();
		if ("0".equals(is_hide_company)) {

			imageView_hidecompany_all.setBackgroundResource(R.drawable.shutdown);

		} else if ("1".equals(is_hide_company)) {

			imageView_hidecompany_all.setBackgroundResource(R.drawable.openup);

		}
		setListener();
		getList();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hide_company;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 离开页面时丢掉还在等待的刷新和加载
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_ADD_BLACKLIST: // 返回添加被屏蔽公司
				// The add screen returns the complete list under "company", and it replaces the
				// current contents rather than being appended.
				ArrayList<HideCompanyUserModel> companys = data.getParcelableArrayListExtra("company");
				users.clear();
				users.addAll(companys);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK, new Intent().putExtra("open_or_close", is_hide_company));
		finish();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.imageView_hidecompany_all:
			// Any value other than "0", null included, becomes "0", so the first tap from an
			// unknown state turns hiding off.
			if ("0".equals(is_hide_company)) {
				is_hide_company = "1";
				Log.d("----", "is_hide_company4=== " + is_hide_company);
			} else {
				is_hide_company = "0";
				Log.d("----", "is_hide_company5=== " + is_hide_company);
			}

			setView();

			break;

		case R.id.imageView_hidecompany_add:// 添加被屏蔽公司
			final Intent intent = new Intent(this, AddHideCompanyActivity.class);
			// 将已添加的 被屏蔽的公司传过去
			intent.putParcelableArrayListExtra("black_list", users);
			startActivityForResult(intent, REQUEST_CODE_ADD_BLACKLIST);

			break;

		default:
			break;
		}

	}

	@Override
	public void onLoadMore() {
		// After two seconds, clears the list and loads it again in full; no further page is
		// requested.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				users.clear();
				adapter.notifyDataSetChanged();
				getList();
			}

		}, 2000);
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Saves the refresh moment as month-day hour:minute in the default locale before
				// reloading the whole list.
				final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
				final String time = format.format(new Date());
				RefreshTime.setRefreshTime(getApplicationContext(), time);
				users.clear();
				adapter.notifyDataSetChanged();
				getList();
			}
		}, 2000);
	}

}
