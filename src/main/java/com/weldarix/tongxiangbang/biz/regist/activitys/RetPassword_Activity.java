/*
 * Lets a user set a new password for the mobile number handed over by the screen that opened this
 * one, then stores the returned account records. doCreate reads the number from the intent, the
 * Finish button checks both password fields, and resetpassword posts the number with both
 * passwords. A "200" reply saves the company, user and chat-user records and opens MainActivity.
 */
package com.weldarix.tongxiangbang.biz.regist.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.ClearEditText;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.UsermodleJson;

public class RetPassword_Activity extends BaseActivity {
	private ClearEditText activity_ret_password;// 新密码
	private ClearEditText activity_ret_confirm_password;// 确认密码
	private Button activity_ret_login;// 完成

	private String mobile, password, confirm_password,user_id;

	private void initview() {
		activity_ret_password = (ClearEditText) findViewById(R.id.activity_ret_password);
		activity_ret_confirm_password = (ClearEditText) findViewById(R.id.activity_ret_confirm_password);
		activity_ret_login = (Button) findViewById(R.id.activity_ret_login);
		activity_ret_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 登入
				System.out.println("---activity_ret_login----");
				getdata();
			}
		});

	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setTitleText(getResources().getString(R.string.btn_restpassword));// 重置密码
		bar.setTitleTextColor(getResources().getColor(R.color.White));
		bar.setBackgroundResource(R.color.bar_bar_color);
		bar.setLeftImageResource(R.drawable.ic_back);
		bar.setLeftImageClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		// The launching Intent must carry an extras bundle with a "mobile" string, because
		// getExtras() is dereferenced directly.
		mobile=getIntent().getExtras().getString("mobile");
		initview();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ret_password;
	}

	protected void getdata() {// 获得输入框数据
		password = activity_ret_password.getText().toString().trim();// 新的密码
		confirm_password = activity_ret_confirm_password.getText().toString().trim();// 确认新的密码
		// Checks run in order: the new password is not empty, the confirmation is not empty, then
		// the two match after trimming. Only the first failure is shown.
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(mContext, "请输入新的密码", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(confirm_password)) {
			Toast.makeText(mContext, "请再次确认密码", Toast.LENGTH_SHORT).show();
		} else if (!confirm_password.equals(password)) {
			Toast.makeText(mContext, "两次输入的密码不一致,请确认新密码", Toast.LENGTH_SHORT).show();
		} else {
			resetpassword(mobile, password, confirm_password);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes this screen and returns to whatever screen opened it.
		finish();
	}

	protected void resetpassword(String mo, String pa, String co_pa) {// 重置密码接口
																		// 修改完后登入
		showProgressDialog("正在修改");
		// The server receives the confirmation as well, so both values are sent even though they
		// have already been matched here.
		UploaddataUtil.dopost(AppUrlMaker.getresetpasswordUrl(), new String[][] { { "mobile", mo }, // 手机号码
				{ "password", pa }, // 新的密码
				{ "confirm_password", co_pa }, // 确认新的密码
		}, new DoPostCallback() {
			public void callback(String result) {// 回调
				hideDialog();
				UsermodleJson Response = new Gson().fromJson(result, UsermodleJson.class);
				// Prepending "" turns the code into a string whatever its type, so a numeric or
				// string 200 both match.
				if ("200".equals("" + Response.getCode())) {// 请求后台匹配，后台为200时，跳页面
					UserUtils.saveCompanyInfoModel(mContext, Response.getData().getCompany());
					UserUtils.saveUser(mContext, Response.getData().getUser());
					UserUtils.saveHx_User(mContext, Response.getData().getHx_user());
					// This activity is not finished, so MainActivity opens on top of it.
					startActivity(new Intent(RetPassword_Activity.this, MainActivity.class));
				} else {
					Toast.makeText(mContext, Response.getMsg(), Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onError(Exception ex) {// 错误
				// On a network error the dialog is closed and the trace logged, but the user sees
				// no message.
				hideDialog();
				ex.printStackTrace();

			}
		});
	}

}
