/*
 * Loads another user's profile by id from the server and shows their details, friend status and a
 * list of job entries, then lets the viewer open their resume, chat with them, or add or remove
 * them as a friend. doCreate reads the id from the launching intent, binds the views, then posts
 * the profile request; the response fills mUserInfo, which the click handlers read afterwards.
 * Each add or delete click opens a progress dialog that the matching request callback closes.
 * Friend requests and chat both identify the other user by their mobile number.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Hunter;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.User;
import com.weldarix.tongxiangbang.service.model.UserInfo;
import com.weldarix.tongxiangbang.service.model.UserInfoJson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonalDetailActivity extends BaseActivity implements
		View.OnClickListener {

	final String TAG = PersonalDetailActivity.class.getSimpleName();

	/**
	 * Read from the "user_id" intent extra; it is posted to showUserInfo and handed on to
	 * ResumeDetailActivity unchanged, and stays null if the extra is absent.
	 */
	private String user_id;

	private ImageView iv_avatar;

	private ImageButton ib_edit_userinfo;

	private TextView tv_username;

	private TextView tv_position;

	private TextView tv_company;

	private TextView tv_hometown;

	private TextView tv_phone;

	private TextView tv_email;

	private RelativeLayout rl_check_resume;

	private RelativeLayout rl_profession_layout;

	private TextView tv_message_count;

	private ImageView iv_pull_down_icon;

	private LinearLayout ll_profession_content;

	private Button btn_send_message;

	private Intent mIntent;

	/**
	 * Stays null until the showUserInfo response parses with non-null data, so the send-message
	 * and friend clicks check it before use; deleteFriend later flips its is_friend value in
	 * place.
	 */
	UserInfo mUserInfo;

	/**
	 * Made visible only when the loaded profile's is_friend is "1", and hidden for any other
	 * value.
	 */
	LinearLayout tv_telehone_linera;

	Button btn_add_or_delete_friend;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_details;
	}

	@Override
	protected boolean buildTitle(TitleBar titlebar) {
		titlebar.setLeftImageResource(R.drawable.selector_back_normal);
		titlebar.setLeftBtnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar.setTitleText("个人详情");
		return true;
	}

	@Override
	protected void doCreate() {
		// Order matters: initData posts user_id, which initEnv sets, and its callback writes into
		// views that initeView looks up.
		initEnv();
		initeView();
		initData();
	}

	private void initEnv() {
		mIntent = getIntent();
		user_id = mIntent.getStringExtra("user_id");
		Log.i(TAG, "initEnv -----> user_id = " + user_id);

	}

	private void initeView() {
		View personlBaseInfolayout = findViewById(R.id.personlBaseInfolayout);

		iv_avatar = (ImageView) personlBaseInfolayout
				.findViewById(R.id.iv_avatar);
		ib_edit_userinfo = (ImageButton) personlBaseInfolayout
				.findViewById(R.id.ib_edit_userinfo);
		ib_edit_userinfo.setVisibility(View.GONE);
		tv_username = (TextView) personlBaseInfolayout
				.findViewById(R.id.tv_username);
		tv_position = (TextView) personlBaseInfolayout
				.findViewById(R.id.tv_position);
		tv_company = (TextView) personlBaseInfolayout
				.findViewById(R.id.tv_company);
		tv_hometown = (TextView) personlBaseInfolayout
				.findViewById(R.id.tv_hometown);
		tv_telehone_linera = (LinearLayout) personlBaseInfolayout
				.findViewById(R.id.tv_telehone_linera);
		tv_phone = (TextView) personlBaseInfolayout.findViewById(R.id.tv_phone);
		tv_email = (TextView) personlBaseInfolayout.findViewById(R.id.tv_email);

		rl_check_resume = (RelativeLayout) findViewById(R.id.rl_check_resume);
		rl_check_resume.setOnClickListener(this);

		iv_pull_down_icon = (ImageView) findViewById(R.id.iv_pull_down_icon);
		rl_profession_layout = (RelativeLayout) findViewById(R.id.rl_profession_layout);
		rl_profession_layout.setOnClickListener(this);

		tv_message_count = (TextView) findViewById(R.id.tv_message_count);
		ll_profession_content = (LinearLayout) findViewById(R.id.ll_profession_content);
		btn_send_message = (Button) findViewById(R.id.btn_send_message);
		btn_add_or_delete_friend = (Button) findViewById(R.id.btn_add_or_delete_friend);
		btn_send_message.setOnClickListener(this);
		btn_add_or_delete_friend.setOnClickListener(this);
	}
	
	/**
	 * Posts the current user's chat username and the friend's username to the server first; only
	 * on code "200" is the contact request sent through EMContactManager. Code "201" shows the
	 * server's msg, any other code shows nothing, and an empty response shows a failure toast.
	 * Nothing here changes is_friend or the button label.
	 */
	private void addFriend(final String friendUsername) {
		UploaddataUtil.dopost(AppUrlMaker.addHxFriendTest(), new String[][] {
				{ "username", UserUtils.getHx_User(mContext).getUsername() },
				{ "friend_username", friendUsername } }, new DoPostCallback() {

			@Override
			public void onError(Exception e) {
				hideDialog();
				Toast.makeText(PersonalDetailActivity.this.mContext, "添加失败...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void callback(String t) {
				// Closes the progress dialog that onClick opened before calling this method.
				hideDialog();
				if (!TextUtils.isEmpty(t)) {
					I_MutiTypesModel m = new Gson().fromJson(t, I_MutiTypesModel.class);
					if ("200".equals(m.getCode())) {
						try {
							EMContactManager.getInstance().addContact(friendUsername, "请求加你为好友");
							Toast.makeText(PersonalDetailActivity.this.mContext, "请求已发送...", Toast.LENGTH_SHORT).show();
						} catch (EaseMobException e) {
							Toast.makeText(PersonalDetailActivity.this.mContext, "添加失败...", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					} else if ("201".equals(m.getCode())) {
						Toast.makeText(PersonalDetailActivity.this.mContext, m.getMsg(), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(PersonalDetailActivity.this.mContext, "添加失败...", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * On code "200" the local is_friend value and button label are updated without reloading the
	 * profile; a null model or any other code leaves them as they were and shows a failure toast.
	 */
	private void deleteFriend(String phone) {
		UploaddataUtil.dopost(AppUrlMaker.deleteHxFriend(), new String[][] {
				{ "username", UserUtils.getHx_User(mContext).getUsername() },
				{ "friend_username", phone } }, new DoPostCallback() {
			@Override
			public void onError(Exception e) {
				hideDialog();
				Toast.makeText(PersonalDetailActivity.this.mContext, "操作失败...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void callback(String t) {
				I_MutiTypesModel model = new Gson().fromJson(t, I_MutiTypesModel.class);
				if (model != null && "200".equals(model.getCode())) {
					// Toggles rather than setting "0": a profile that was "1" becomes "0", and the
					// next line then shows 添加好友.
					mUserInfo.is_friend = "0".equals(mUserInfo.is_friend) ? "1" : "0";
					btn_add_or_delete_friend.setText("0".equals(mUserInfo.is_friend) ? "添加好友"
							: "删除好友");
				} else {
					Toast.makeText(PersonalDetailActivity.this.mContext, "操作失败...", Toast.LENGTH_SHORT).show();
				}
				hideDialog();
			}
		});
	}

	private void initData() {
		// Closed again in both onError and callback.
		showProgressDialog("");

		UploaddataUtil.dopost(AppUrlMaker.showUserInfo(), new String[][] {
				{ "user_id", user_id }, { "my_user_id", UserUtils.getUserId(mContext)}},
		new DoPostCallback() {

					@Override
					public void onError(Exception e) {
						Log.i(TAG, "showUserInfo ------ > e = " + e.getMessage());
						hideDialog();
					}

					@Override
					public void callback(String t) {
						hideDialog();
						Log.i(TAG, "showUserInfo ------ > t = "+t);

						UserInfoJson uf = new Gson().fromJson(t, UserInfoJson.class);

						Log.i(TAG, "showUserInfo ------ > uf = "+uf);
						// An unparsable body or one without data stops here, so mUserInfo keeps
						// its previous value and the views are not touched.
						if (uf == null || uf.data == null) {
							Toast.makeText(mContext, "获取信息失败...", Toast.LENGTH_SHORT).show();
							return;
						}

						mUserInfo = uf.data;
						Log.d(TAG, "is_friend=" + uf.data.is_friend);
						if ("1".equals(uf.data.is_friend)) {
							tv_telehone_linera.setVisibility(View.VISIBLE);
						} else {
							tv_telehone_linera.setVisibility(View.GONE);
						}

						updataUserInfoUI(mUserInfo.user);
						updataProfession(mUserInfo.hunter_job);

						// Only "0" shows 添加好友; "1", null or any other value shows 删除好友.
						btn_add_or_delete_friend.setText("0".equals(mUserInfo.is_friend) ? "添加好友" : "删除好友");
					}
				});
	}

	/**
	 * A null user leaves every view as it was. An empty avatar URL falls back to the bundled
	 * default image, while a non-empty one is loaded by Picasso into the view.
	 */
	final void updataUserInfoUI(User user) {
		if (null != user) {
			if (!TextUtils.isEmpty(user.getAvatar())) {
				Picasso.with(mContext).load(user.getAvatar()).into(iv_avatar);
			} else {
				iv_avatar.setImageResource(R.drawable.default_avatar);
			}

			tv_username.setText(user.getTruename());
			tv_position.setText(user.getProfession_name());
			tv_company.setText(user.getCompany());
			tv_hometown.setText(user.getHometown_value());
			tv_phone.setText(user.getMobile_data());
			tv_email.setText(user.getEmail_data());
		}

	}

	@Override
	public void onClick(View v) {
		Log.i(TAG, "onClick  " + "v.id = " + v.getId());
		switch (v.getId()) {
		case R.id.rl_check_resume:

			Intent intent = new Intent(mContext, ResumeDetailActivity.class);
			intent.putExtra("user_id", user_id);
			startActivity(intent);
			break;

		case R.id.btn_send_message:
			// The mobile number doubles as the chat user id passed to ChatActivity.
			if (mUserInfo != null && null != mUserInfo.user) {
				Intent intent_mes = new Intent(mContext, ChatActivity.class);
				intent_mes.putExtra("userId", mUserInfo.user.getMobile());
				intent_mes.putExtra("userName", mUserInfo.user.getTruename());
				startActivity(intent_mes);
			} else {
				System.err.println("聊天用户数据为空");
			}
			break;
		case R.id.btn_add_or_delete_friend:
			// 资料还没有取到时，没有可加或可删的人
			if (mUserInfo == null || mUserInfo.user == null) {
				break;
			}
			// Closed by the callback of addFriend or deleteFriend.
			showProgressDialog("");
			// The mobile number is what both friend requests send as friend_username.
			String phone = mUserInfo.user.getMobile();
			if ("0".equals(mUserInfo.is_friend)) {//0：不是好友
				addFriend(phone);
			} else if ("1".equals(mUserInfo.is_friend)) {//1:是好友
				deleteFriend(phone);
			}
			break;

		case R.id.rl_profession_layout:
			// isShown is true only when the content and all of its ancestors are visible, so it
			// decides which way the section toggles and which arrow is shown.
			if (ll_profession_content.isShown()) {
				ll_profession_content.setVisibility(View.GONE);
				iv_pull_down_icon
						.setImageResource(R.drawable.personal_details_arrow_down);

			} else {
				ll_profession_content.setVisibility(View.VISIBLE);
				iv_pull_down_icon
						.setImageResource(R.drawable.personal_details_arrow_up);
			}
			break;

		case R.id.rl_professional_items_layout:
			// The tag is the Hunter that updataProfession attached to each inflated row.
			Hunter hterobj = (Hunter) v.getTag();
			PositionDetailsActivity.launch(this, hterobj.job_id, hterobj.user_id, hterobj.hunter_id,hterobj.hunter_job_id);
			break;

		default:
			break;
		}
	}

	protected void updataProfession(List<Hunter> professonAll) {
		// A null or empty list leaves the count text and any existing rows untouched.
		if (professonAll != null&&professonAll.isEmpty()==false) {

			tv_message_count.setText(professonAll.size() + "条");

			// Clears earlier rows so a repeated call does not append duplicates.
			ll_profession_content.removeAllViews();

			for (int i = 0; i < professonAll.size(); i++) {
				View srcView = LayoutInflater.from(mContext).inflate(
						R.layout.item_professional_details, null);

				TextView jobTitleTextView = (TextView) srcView
						.findViewById(R.id.tv_job_title);
				TextView companyNameTextView = (TextView) srcView
						.findViewById(R.id.tv_company_name);
				TextView jobDesTextView = (TextView) srcView
						.findViewById(R.id.tv_job_des);

				jobTitleTextView.setText(professonAll.get(i).job_name);
				companyNameTextView.setText(professonAll.get(i).company_name);
				// Joins three Hunter fields with " | ", so the values a, b and c give "a | b | c";
				// a null field is printed as "null".
				String jd=String.format("%s | %s | %s", professonAll.get(i).salary_value,
						professonAll.get(i).city_id_value,
						professonAll.get(i).update_time);
				jobDesTextView.setText(jd);

				// Each row is its own click listener target, and onClick reads this tag back when
				// the row is tapped.
				srcView.setTag(professonAll.get(i));
				srcView.setOnClickListener(this);

				ll_profession_content.addView(srcView);
			}
		}
	}

}
