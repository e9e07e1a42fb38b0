/*
 * Lists the signed-in user's reward-fee records in a pull-to-refresh list and lets the user act on
 * each record through a popup menu. doCreate builds the views, reads the user id and fetches the
 * first page, and each response is appended to the list shared with the adapter. Pull-down clears
 * the list and refetches page 1, while pull-up bumps the page counter and fetches again. Tapping a
 * row opens a menu whose choice leads to applying for the reward (after a confirm dialog),
 * confirming it, or opening a chat with the publisher.
 */
package com.weldarix.tongxiangbang.biz.person.meaward.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.person.adapter.PersonMeAwardMoneyAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.CallBackPostDetailListener;
import com.weldarix.tongxiangbang.common.widget.RewardDialog;
import com.weldarix.tongxiangbang.common.widget.RewardMoneyMenuPopupWindow;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.PullToRefreshSwipeMenuListView.IXListViewListener;
import com.weldarix.tongxiangbang.common.widget.pulltorefresh.RefreshTime;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.CallbackModle;
import com.weldarix.tongxiangbang.service.model.PersonMeAwardMoneyDataModel;
import com.weldarix.tongxiangbang.service.model.PersonMeRewardMoneyModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PersonMeAwardMoneyManageActivity extends BaseActivity implements
		IXListViewListener {

	PullToRefreshSwipeMenuListView listView_me_award_money_manage;
	PersonMeAwardMoneyAdapter adapter;
	/**
	 * The same list instance is handed to the adapter, so adding to or clearing it and then
	 * calling notifyDataSetChanged is how the visible rows change.
	 */
	List<PersonMeAwardMoneyDataModel> datas = new ArrayList<PersonMeAwardMoneyDataModel>();
	/**
	 * Current page number; it only decides how a "500" reply is reported, since the request body
	 * sends just user_id.
	 */
	int page = 1;
	Context mContext;
	private Handler mHandler;
	/**
	 * Holds the most recently parsed list response.
	 */
	PersonMeRewardMoneyModel user;
	private String url;
    String user_id;
	private PersonMeAwardMoneyDataModel personMeAwardMoneyDataModel;
	private LinearLayout reward_view;
	RewardMoneyMenuPopupWindow popupWindow;
	RewardDialog dialog;
	@Override
	protected boolean buildTitle(TitleBar mTitleBar) {
		mTitleBar.setLeftImageResource(R.drawable.fanhui);
		mTitleBar.setLeftClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setTitleText("赏金管理");
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_me_award_money_manage;
	}

	@Override
	protected void doCreate() {
		mContext = this;
		// Must run before getList, because the response callback touches the adapter and list view
		// created here.
		initView();
		user_id = UserUtils.getUser(mContext).getUser_id();
		getList(page);
		Log.d("---", "user_id==="+user_id);
	}

	final void getList(final int page) {
		showProgressDialog("正在加载...");
		url = AppUrlMaker.hunterFeeList();
		Log.d("-----", "url===" + url);
		UploaddataUtil.dopost(url, new String[][] { { "user_id",user_id} },
				new DoPostCallback() {

					@Override
					public void callback(String t) {
						if (t != null) {
							hideDialog();
							Log.d("---", "t===="+t+"uuuuuu"+user_id);
							Gson gson = new Gson();
							user = gson.fromJson(t,
									PersonMeRewardMoneyModel.class);
							// A "200" reply appends its records, so repeated pages accumulate
							// until a refresh clears datas.
							if ("200".equals(user.getCode())) {
								listView_me_award_money_manage
										.setVisibility(View.VISIBLE);
								List<PersonMeAwardMoneyDataModel> data = user
										.getData();
								datas.addAll(data);
								adapter.notifyDataSetChanged();
							} else if ("500".equals(user.getCode())) {
								// the page this request was made for
								if (page == 1) {
									listView_me_award_money_manage
											.setVisibility(View.GONE);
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
						hideDialog();
						showPromptMessage("获取失败，请稍后重试！");
					}
				});

	}

	private void initView() {
		reward_view = (LinearLayout) findViewById(R.id.reward_view);
		listView_me_award_money_manage = (PullToRefreshSwipeMenuListView) findViewById(R.id.listView_me_award_money_manage);

		adapter = new PersonMeAwardMoneyAdapter(mContext, datas);
		listView_me_award_money_manage.setAdapter(adapter);
		listView_me_award_money_manage.setXListViewListener(this);
		listView_me_award_money_manage
				.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							final int position, long id) {
						// A new popup is built for each tap; its callback passes "1", "2" or "3"
						// to pick apply, confirm or contact.
						popupWindow = new RewardMoneyMenuPopupWindow(mContext, view,
								new AppCallback<String>() {

									@Override
									public void onError(Exception e) {
									}

									@Override
									public void callback(String t) {
										if ("1".equals(t)) {
											// Rows are offset by one from datas, so tap position 1
											// maps to datas.get(0); a status of "2" blocks
											// applying again.
											if (!"2".equals(datas.get(
													position -1).getStatus())){
												confirmReward(datas.get(position-1));
											}else{
												Toast.makeText(
														mContext,
														"已经打赏，不能再次申请悬赏！",
														Toast.LENGTH_SHORT).show();
											
											}

										} else if ("2".equals(t)) {
											// The same status "2" check also blocks confirming,
											// with its own toast.
											if (!"2".equals(datas.get(
													position -1 ).getStatus())){
											querendashang(datas.get(position -1));
											}else{
												Toast.makeText(
														mContext,
														"已经打赏，不能再次确认悬赏！",
														Toast.LENGTH_SHORT).show();
											}
										} else if ("3".equals(t)) {
											lianxiqiye(datas.get(position -1));
										}
									}
								});

					}
				});
		mHandler = new Handler();
	}
	public static void launch(Activity context, String user_id) {
		Intent intent = new Intent(context,
				PersonMeAwardMoneyManageActivity.class);
		intent.putExtra("user_id", user_id);
		context.startActivity(intent);
	}
	
	@Override
	public void onRefresh() {
		// After a 2000 ms delay, the refresh time is stored, the list is reset and page 1 is
		// fetched.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
						Locale.getDefault());
				String currentTime = format.format(new Date());
				RefreshTime.setRefreshTime(getApplicationContext(),
						currentTime);
				// Inside the Runnable, page resolves to the field, so this reset is what
				// getList(page) below receives.
				PersonMeAwardMoneyManageActivity.this.page = 1;
				datas.clear();
				adapter.notifyDataSetChanged();
				getList(page);
				// The refresh spinner stops right after the request is sent, not when the reply
				// arrives.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
				// onLoad runs first, then the page is bumped; for example, after one load-more the
				// field goes from 1 to 2 and getList(2) is called.
				PersonMeAwardMoneyManageActivity.this.page++;
				getList(page);
			}
		}, 2000);

	}

	/**
	 * Shows the last saved refresh time and ends both the pull-down and the pull-up animations.
	 */
	final void onLoad() {
		listView_me_award_money_manage.setRefreshTime(RefreshTime
				.getRefreshTime(getApplicationContext()));
		listView_me_award_money_manage.stopRefresh();
		listView_me_award_money_manage.stopLoadMore();
	}
	/**
	 * Posts a confirmation for one record with six ids, including send_id, which the apply request
	 * omits, and shows the server's msg text; empty replies and errors produce no message.
	 */
	final void querendashang(PersonMeAwardMoneyDataModel model) {
		UploaddataUtil.dopost(AppUrlMaker.confirmHunterFee(),
				new String[][] {
						{ "hunter_fee_id", model.getHunter_fee_id() },
						{ "hunter_id", model.getHunter_id() },
						{ "publish_user_id", model.getPublish_user_id() },
						{ "send_user_id", model.getSend_user_id() },
						{ "send_id", model.getSend_id() },
						{ "job_id", model.getJob_id() } }, new DoPostCallback() {

					@Override
					public void callback(String t) {
						System.err.println("确认打赏-----" + t);
						if (!TextUtils.isEmpty(t)) {
							Gson gson = new Gson();
							CallbackModle callbackModle = gson.fromJson(t,
									CallbackModle.class);
							showPromptMessage(callbackModle.getMsg());
						}

					}

					@Override
					public void onError(Exception e) {

					}
				});
	}
	final void lianxiqiye(PersonMeAwardMoneyDataModel model) {
		
		String publish_user_mobile = model.getPublish_user_mobile();
		String publish_truename = model.getPublish_truename();
		Log.d("zzz", "联系企业"+publish_user_mobile+"truename"+publish_truename);
		// If the current user's real name equals the publisher's, a toast is shown instead of
		// opening a chat.
		if (UserUtils.getUser(mContext).getTruename().equals(publish_truename)) {
			Toast.makeText(mContext, "不能跟自己聊天", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent();
			intent.setClass(mContext, ChatActivity.class);
			// The publisher's mobile number is passed as the chat's user id.
			intent.putExtra("userId", publish_user_mobile );
			intent.putExtra("userName", publish_truename);
			mContext.startActivity(intent);
		}
	}

	final void confirmReward(final PersonMeAwardMoneyDataModel model) {
		// The listener reads the dialog field, which is assigned here before show(), so it is set
		// by the time any button is clicked.
		dialog = new RewardDialog(mContext, R.style.post_detail_dialog, new CallBackPostDetailListener() {
			
			@Override
			public void onclick(View v) {
				switch (v.getId()) {
				// Submit sends the apply request and then dismisses; cancel only dismisses.
				case R.id.action_submit:
					rewardSubmit(model);
					dialog.dismiss();
					break;
				case R.id.action_cancel:
					dialog.dismiss();
					break;
				default:
					break;
				}
				
				
			}
		});
		dialog.show();
		
	}

	/**
	 * Posts an apply request with five ids from the record and shows the msg from the parsed
	 * CallbackModle; an empty reply or an error is ignored.
	 */
	final void rewardSubmit(PersonMeAwardMoneyDataModel model) {
		UploaddataUtil.dopost(AppUrlMaker.applyHunterFee(), new String[][] {
				{ "hunter_fee_id", model.getHunter_fee_id() },
				{ "hunter_id", model.getHunter_id() },
				{ "publish_user_id", model.getPublish_user_id() },
				{ "send_user_id", model.getSend_user_id() },
				{ "job_id", model.getJob_id() } }, new DoPostCallback() {

			@Override
			public void callback(String t) {
				System.err.println("申请打赏-----" + t);
				if (!TextUtils.isEmpty(t)) {
					Gson gson = new Gson();
					CallbackModle callbackModle = gson.fromJson(t,
							CallbackModle.class);
					showPromptMessage(callbackModle.getMsg());
				}
			}

			@Override
			public void onError(Exception e) {

			}
		});
	}

}
