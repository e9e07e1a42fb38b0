/*
 * Shows the account settings screen: on creation it binds the views, routes their clicks to this
 * activity and loads the user's options from the server. The options live in string fields shared
 * by every handler. Each switch or picker changes one field, and setView then posts all of them
 * back and redraws the switches from the reply through getListView. Company hiding is edited in
 * HideCompanyActivity, whose result updates only is_hide_company. The logout button asks for
 * confirmation, logs out of chat, posts an unbind request, clears the stored user data and opens
 * the login screen.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginOrRegistActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.CallBackPostDetailListener;
import com.weldarix.tongxiangbang.common.widget.PopupsWindow;
import com.weldarix.tongxiangbang.common.widget.PostDetailDialog;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPopupCallback;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.MeSetUserModel;
import com.weldarix.tongxiangbang.service.model.MeSetjsonUser;

public class PersonSetActivity extends BaseActivity implements OnClickListener {
	private ImageView imageView_set_new, imageView_set_sousuo;
	private RelativeLayout relativelayout_set_open,
			relativelayout_set_close, relativelayout_set_yijian,
			relativelayout_set_about;
	private TextView textView_set_back;
	/**
	 * Current options. is_receive_message and is_search hold "0" or "1", and setView sends all
	 * five together with scope, so they stay null until getView's reply fills them.
	 */
	private String option_id, user_id, is_receive_message, is_search,
			is_hide_company;
	String scope;
	/**
	 * Set only from a setView reply; getView's callback declares a local variable of the same
	 * name, so loading does not fill this field.
	 */
	MeSetUserModel list;
	
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText(getResources().getString(R.string.me_set_text));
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
		return R.layout.activity_person_set;
	}

	private void initView() {

		imageView_set_new = (ImageView) findViewById(R.id.imageView_set_new);
		imageView_set_sousuo = (ImageView) findViewById(R.id.imageView_set_sousuo);
		relativelayout_set_open = (RelativeLayout) findViewById(R.id.relativelayout_set_open);
		relativelayout_set_close = (RelativeLayout) findViewById(R.id.relativelayout_set_close);
		relativelayout_set_yijian = (RelativeLayout) findViewById(R.id.relativelayout_set_yijian);
		relativelayout_set_about = (RelativeLayout) findViewById(R.id.relativelayout_set_about);
		textView_set_back = (TextView) findViewById(R.id.textView_set_back);
	}

	private void setListener() {
		imageView_set_new.setOnClickListener(this);
		imageView_set_sousuo.setOnClickListener(this);
		relativelayout_set_open.setOnClickListener(this);
		relativelayout_set_close.setOnClickListener(this);
		relativelayout_set_yijian.setOnClickListener(this);
		relativelayout_set_about.setOnClickListener(this);
		textView_set_back.setOnClickListener(this);
	}

	@Override
	protected void doCreate() {
		// initView must come before setListener, which calls into every view it finds. getView
		// then starts the asynchronous load.
		initView();
		setListener();
		getView();
	}

	/**
	 * Kept in a field so the anonymous click listener can dismiss the dialog it belongs to.
	 */
	PostDetailDialog dialog;

	/**
	 * Logout confirmation: the dialog's cancel button only dismisses, while its submit button
	 * performs the actual logout.
	 */
	private void loginout() {

		dialog = new PostDetailDialog(PersonSetActivity.this,
				R.style.post_detail_dialog, new CallBackPostDetailListener() {

					@Override
					public void onclick(View view) {
						switch (view.getId()) {
						case R.id.tv_cancel:
							dialog.dismiss();

							break;
						case R.id.tv_submmit:
							dialog.dismiss();
							// 退出环信账号
							EMChatManager.getInstance().logout();
							// 解除推送通道绑定
							UploaddataUtil.dopost(
									AppUrlMaker.bindChannelId(),
									new String[][] {
											{ "user_id",
													UserUtils
															.getUserId(mContext) },
											{ "type", "0" },
											{ "channel_id",
													Constants.channelId } },
									new DoPostCallback() {

										@Override
										public void onError(Exception e) {

										}

										@Override
										public void callback(String t) {

										}
									});

							goBack();
							break;
						}

					}
				});
		dialog.setTitle("您确定要退出登录吗？");
		dialog.show();

	}

	/**
	 * 返回登录页面
	 */
final void goBack(){
		
		// Removes the stored company, chat account and user in that order, then opens the login
		// screen and finishes this activity so it leaves the back stack.
		UserUtils.removeCompanyInfoModel(mContext);//删除企业信息实体
		UserUtils.removeHx_User(mContext); ///删除环信账号
		UserUtils.removeUser(mContext);//删除个人信息实体
		startActivity(new Intent(this, LoginOrRegistActivity.class));//跳转页面到登陆界面
		finish();//结束当前页面
	}
	
	/**
	 * 获取用户设置
	 */
	private void getView() {
		// The progress dialog is hidden in both callbacks. The user id comes from the stored user,
		// so a user must be logged in.
		showProgressDialog("正在加载...");

		UploaddataUtil
				.dopost(AppUrlMaker.option(),
						new String[][] { { "user_id",
								UserUtils.getUser(mContext).getUser_id() } },
						new DoPostCallback() {

							@Override
							public void onError(Exception e) {
								hideDialog();
								// 失败
								showPromptMessage("加载失败，请稍后重试！");
							}

							@Override
							public void callback(String t) {
								hideDialog();
								System.out.println("--t=" + t);
								Gson gson = new Gson();
								// When the parsed data is null, the fields and switch images stay
								// as they were.
								MeSetjsonUser user = gson.fromJson(t,
										MeSetjsonUser.class);

								MeSetUserModel list = user
										.getData();
								if (list != null) {
									scope = list.getScope();
								}
								System.out.println("list=" + list);
								if (list != null) {
									getListView(list);
								}

							}
						});
	}
	/**
	 * 设置界面来设置“是否接受新消息”“是否允许陌生人搜索我”
	 * 根据is_receive_message（是否接受新消息）
	 * 根据is_search（是否允许陌生人搜索我）
	 * 来填充界面
	 */
	final void getListView(MeSetUserModel list) {
		// Every field is overwritten from the model, so later setView calls echo the server's
		// values. "0" draws the open image and "1" the close image; any other value leaves the
		// current image in place.
		option_id = list.getOption_id();
		user_id = list.getUser_id();
		is_receive_message = list.getIs_receive_message();
		is_search = list.getIs_search();
		is_hide_company = list.getIs_hide_company();
		scope = list.getScope();
		System.out.println("----is_search=" + is_search);
		if ("0".equals(is_receive_message)) {
			imageView_set_new.setBackgroundResource(R.drawable.open);
		} else if ("1".equals(is_receive_message)) {
			imageView_set_new.setBackgroundResource(R.drawable.close);
		}
		if ("0".equals(is_search)) {
			imageView_set_sousuo.setBackgroundResource(R.drawable.open);
		} else if ("1".equals(is_search)) {
			imageView_set_sousuo.setBackgroundResource(R.drawable.close);
		}
	}

	/**
	 * Posts the whole option set, not only the field that changed. Example: with is_search "0",
	 * tapping the search switch sets it to "1", and this sends all six values with is_search "1".
	 * The switch image changes only when the reply's data reaches getListView.
	 */
	final void setView() {
		showProgressDialog("正在加载...");

		UploaddataUtil
				.dopost(AppUrlMaker.editOption(),
						new String[][] { { "option_id", option_id },
								{ "user_id", user_id },
								{ "is_receive_message", is_receive_message },
								{ "is_search", is_search },
								{ "is_hide_company", is_hide_company },
								{ "scope", scope } },
						new DoPostCallback() {

							@Override
							public void onError(Exception e) {
								hideDialog();
								// 失败
								showPromptMessage("设置失败，请稍后重试！");
							}

							@Override
							public void callback(String t) {
								Log.d("ssss", "t====" + t);
								Log.d("sss","  call back is_receive_message"+is_receive_message);
								hideDialog();

								Gson gson = new Gson();
								MeSetjsonUser user = gson.fromJson(t,
										MeSetjsonUser.class);
								list = user == null ? null : user.getData();
								System.out.println("list=" + list);
								// 回复里没有设置时，界面保持原样，与加载时一样
								if (list != null) {
									getListView(list);
								}

							}
						});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imageView_set_new:// “是否接受新消息”开关按钮
			// Any value other than "0", including null before loading finishes, becomes "0". The
			// field changes at once, before the server answers.
			if ("0".equals(is_receive_message)) {
				is_receive_message = "1";
				Log.d("sssss","点击0的时候is_receive_message"+is_receive_message);
			} else {
				is_receive_message = "0";
				Log.d("sssss","点击1的时候is_receive_message"+is_receive_message);
			}
			setView();
			break;
		case R.id.imageView_set_sousuo://“是否允许陌生人搜索我”开关按钮
			if ("0".equals(is_search)) {
				is_search = "1";
			} else {
				is_search = "0";
			}
			setView();
			break;
		case R.id.relativelayout_set_open://“仅对他公开我的公司信息”按钮
			// The popup is anchored to the title bar and starts from the current scope. The string
			// it returns replaces scope and is saved straight away.
			new PopupsWindow(mContext, mTitleBar, new DoPopupCallback() {
				
				@Override
				public void onError(Exception e) {
					
				}
				
				@Override
				public void callback(String list) {
					System.out.println("-String-list-" + list);
					scope = list;
					setView();
				}
			}, scope);
			break;
		case R.id.relativelayout_set_close://“仅对他屏蔽我的公司信息”按钮
			System.out.println("--option_id-" + option_id + "--user_id-"
					+ user_id + "--is_receive_message-" + is_receive_message
					+ "--is_search-" + is_search + "--is_hide_company-"
					+ is_hide_company + "--scope-" + scope);
			// Passes the full current option set to HideCompanyActivity; its answer comes back
			// through onActivityResult.
			startActivityForResult(new Intent(this, HideCompanyActivity.class)
			.putExtra("option_id", option_id)
					.putExtra("user_id", user_id)
					.putExtra("is_receive_message", is_receive_message)
					.putExtra("is_search", is_search)
					.putExtra("is_hide_company", is_hide_company)
					.putExtra("scope", scope), REQUEST_CODE_OPEN_BLACKLIST);
			break;
		case R.id.relativelayout_set_yijian:
			startActivity(new Intent(mContext, SuggestionActivity.class));
			break;
		case R.id.relativelayout_set_about:
			startActivity(new Intent(mContext, AboutActivity.class));
			break;
		case R.id.textView_set_back:
			loginout();
			break;
		}
	}
	private final int REQUEST_CODE_OPEN_BLACKLIST = 0xca;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. The new value replaces is_hide_company locally and goes out
		// with the next setView; nothing is posted or redrawn here.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_OPEN_BLACKLIST:
				is_hide_company = data.getStringExtra("open_or_close");
				break;
			}
		}

	}
}
