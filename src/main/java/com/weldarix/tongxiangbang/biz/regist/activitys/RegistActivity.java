/*
 * Runs account registration: the user enters a phone number or email, asks for a verification
 * code, then submits a password together with that code. Asking for a code starts a 60-second
 * countdown, driven by a Handler, that hides the request button until it runs out. Submitting
 * first posts the number and code to the verify endpoint. Only when that reply carries code "200"
 * does it post the number, password and channel id to the register endpoint. getofRegister then
 * decodes a successful reply, replaces the stored user, chat user and company records, starts a
 * chat-server login and opens LoginPhonePenpleActivity.
 */
package com.weldarix.tongxiangbang.biz.regist.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginPhonePenpleActivity;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.configuration.Constants;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.RegisterYanZhengMaModule;
import com.weldarix.tongxiangbang.service.model.UsermodleJson;

/**
 * 注册页面
 * 
 */
public class RegistActivity extends BaseActivity {
	private Button Button_register;
	
	EditText userName;
	EditText userPwd;
	String mobile;
	String codeRegister;
	String password;
	EditText security_code;// 输入验证码的编辑框
	Button get_security_code;// 获取验证码ID
	TextView mTimer;// 一个倒计时
	/**
	 * Read again from the code field on each register tap and sent to the verify endpoint.
	 */
	String usercodeRegister;// 用户输入验证码

	/**
	 * Does nothing unless the stored chat user has both a username and a password, so it must run
	 * after saveHx_User. On success it only logs, on the UI thread. Errors are logged and nothing
	 * else happens.
	 */
	final void autoLogin() {// 自动登入
		if (!TextUtils.isEmpty(UserUtils.getHx_User(mContext).getPassword())
				&& !TextUtils.isEmpty(UserUtils.getHx_User(mContext).getUsername())) {
			final String currentUsername = UserUtils.getHx_User(mContext).getUsername();
			final String currentPassword = UserUtils.getHx_User(mContext).getPassword();
			EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack()// 回调
					{
						@Override
						public void onSuccess() {
							runOnUiThread(new Runnable() {
								public void run() {
									System.out.println("------- 登录聊天服务器成功！");
								}
							});
						}
						
						@Override
						public void onProgress(int progress, String status) {
						
						}
						
						@Override
						public void onError(int code, String message) {
									System.out.println("-------登录聊天服务器失败！");
						}
					});
		}
	}
	
	private void initview() {
		userName = (EditText) findViewById(R.id.editx_regist_name);
		userPwd = (EditText) findViewById(R.id.editx_regist_passport);
		security_code = (EditText) findViewById(R.id.editx_regist_code);
		get_security_code = (Button) findViewById(R.id.get_security_code);
		mTimer = (TextView) findViewById(R.id.mTimer);
		get_security_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed so surrounding spaces do not fail the phone or email checks.
				mobile = userName.getText().toString().trim();// 接受参数  
				System.out.println("--------" + mobile);
				if (TextUtils.isEmpty(mobile)) {
					showPromptMessage("账号不能为空");
				} else {
					boolean checkMobile = StringUtil.isMobileNO(mobile);
					boolean checkEmail = StringUtil.checkEmail(mobile);
					// Either format is accepted, so an email address passes here even though the
					// prompt below asks for a phone number.
					if (checkMobile || checkEmail) {
						// Resets the counter to 60 before scheduling so a new countdown always
						// shows "重新发送(60)" first. The first tick comes one second later.
						time = 60;
						timer();
						// Hiding the button while the countdown runs keeps the user from asking
						// for another code until it ends.
						get_security_code.setVisibility(View.GONE);
						mTimer.setVisibility(View.VISIBLE);
						mTimer.setText("重新发送(" + time + ")");
						System.out.println("--------" + mobile);
						getsecuritycode(mobile);// 获取验证码
					} else {
						showPromptMessage("请输入正确的手机号");
					}
				}
			}
		});
		Button_register = (Button) findViewById(R.id.register);
		Button_register.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {// 注册
				// 密码
				password = userPwd.getText().toString().trim();
				usercodeRegister = security_code.getText().toString().trim();
				System.out.println("--------codeRegister" + codeRegister);
				// 不能为空
				if (TextUtils.isEmpty(password)) {
					showPromptMessage(getResources().getString(R.string.txt_loginPasswordDes));
				} else if (TextUtils.isEmpty(usercodeRegister)) {
					showPromptMessage("请输入验证码");
				} else {
					// The number is read from the field again here, not taken from the value saved
					// when the code was requested.
					mobile = userName.getText().toString().trim();
					Register(mobile, password);
				}
			}
		});
	}
	
	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, RegistActivity.class));
		activity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out);
	}
	
	/** 注册赋值
	 */
	protected void Register(final String mobile, final String password) {
		System.out.println("-------" + mobile);
		showProgressDialog("正在注册...");
		// Step one of two: the server checks the number and the typed code. The register request
		// is sent only from inside this callback.
		UploaddataUtil.dopost(AppUrlMaker.verifyCode(), new String[][]{
				{"mobile", mobile}, 
				{"code", usercodeRegister}
				
		}, new DoPostCallback() {
			@Override
			public void callback(String result) {// 回调
				hideDialog();
				if("".equals(result) || TextUtils.isEmpty(result)){
					Toast.makeText(mContext, "注册失败，请稍后再试...", Toast.LENGTH_SHORT).show();
				}else{
						I_MutiTypesModel verify = new Gson().fromJson(result, I_MutiTypesModel.class);
						// Any code other than "200" stops here and shows the server's message, so
						// no register request is made.
						if (!"200".equals(verify.getCode())) {
							Toast.makeText(mContext, verify.getMsg(), Toast.LENGTH_SHORT).show();
							return;
						}
						UploaddataUtil.dopost(AppUrlMaker.getRegisterResultUrl(), new String[][]{
								{"mobile", mobile}, 
								{"password", password},
								{"channel_id",Constants.channelId} ,
								
						}, new DoPostCallback() {
							@Override
							public void callback(String result) {// 回调
								hideDialog();
								// An empty body counts as a failure, the same as a network error.
								if("".equals(result) || TextUtils.isEmpty(result)){
									Toast.makeText(mContext, "注册失败，请稍后再试...", Toast.LENGTH_SHORT).show();
								}else{
									I_MutiTypesModel response = new Gson().fromJson(result, I_MutiTypesModel.class);
									// A "200" reply passes the raw JSON to getofRegister, which
									// parses it again into the full user model.
									if(response != null && "200".equals(response.getCode())){
										getofRegister(result);
									}else{
										Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
									}
								}
							}
							@Override
							public void onError(Exception ex) {// 错误
								ex.printStackTrace();
								hideDialog();
								Toast.makeText(mContext, "注册失败，请稍后再试...", Toast.LENGTH_SHORT).show();
							}
						});
				}
			}
			
			@Override
			public void onError(Exception ex) {// 错误
				ex.printStackTrace();
				hideDialog();
				Toast.makeText(mContext, "注册失败，请稍后再试...", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	
	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setBackgroundResource(R.color.bar_bar_color);
		bar.setTitleTextColor(getResources().getColor(R.color.White));
		bar.setTitleText(getResources().getString(R.string.btn_regist));
		bar.setLeftImageResource(R.drawable.ic_back);
		bar.setLeftBtnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		return true;
	}
	
	@Override
	protected void doCreate() {
		initview();
	}
	
	Handler handler = new Handler();
	
	/**
	 * Each tick lowers time by one and shows it. Starting from 60, the sixtieth tick reaches 0,
	 * hides the timer, brings back the button and resets the counter.
	 */
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			time--;
			mTimer.setText("重新发送(" + time + ")");
			// The next tick is posted before the zero check, so stop() on the last tick removes
			// this callback that was just posted and the loop ends.
			handler.postDelayed(this, 1000);
			if (time == 0) {
				mTimer.setVisibility(View.GONE);
				get_security_code.setVisibility(View.VISIBLE);
				stop();
				time = 60;
			}
		}
	};
	int time = 60;// 默认60秒
	
	/**
	 * Posts only the first tick. Each later tick is scheduled by the runnable itself.
	 */
	public void start() {
		handler.postDelayed(runnable, 1000);
	}
	
	public void stop() {
		handler.removeCallbacks(runnable);
	}
	
	public void timer() {
		start();
	}
	
	// 获取验证码
	protected void getsecuritycode(String Code) {
		// Hands this activity to the register service along with the number, and the code request
		// is sent from there.
		AppCtx.getInstance().getRegisterService().articleSendYanZhengMa(this, Code, null);
	}
	
	// 回调
	protected void getCode(RegisterYanZhengMaModule gsonObj) {
		System.out.println("----callback----");
		// Stores the code from the response and shows the server's message as a prompt.
		codeRegister = gsonObj.getData().getCode();
		System.out.println("----codeRegister----" + codeRegister);
		String message = gsonObj.getMsg();
		System.out.println("----getMessage----" + message);
		showPromptMessage(message);
	}
	
	protected void getofRegister(String result){
		Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
		//转码
		String result2 = GsonRequest.parseUnicode(result);
		UsermodleJson gsonobj = new Gson().fromJson(result2, UsermodleJson.class);
		// If the reply has no data, only the success toast appears and the screen stays open.
		if(gsonobj != null && gsonobj.getData() != null ){
			// Each record is removed before the new one is saved, so nothing left from an earlier
			// account remains.
			UserUtils.removeUser(this);
			UserUtils.saveUser(this, gsonobj.getData().getUser());
			System.out.println("--saveUser---" + gsonobj.getData().getUser());
			UserUtils.removeHx_User(this);
			UserUtils.saveHx_User(mContext, gsonobj.getData().getHx_user());
			System.out.println("--saveHx_User---" + gsonobj.getData().getHx_user());
			UserUtils.removeCompanyInfoModel(mContext);
			UserUtils.saveCompanyInfoModel(mContext, gsonobj.getData().getCompany());
			hideDialog();
			// Runs after saveHx_User because autoLogin reads the chat credentials that were just
			// saved.
			autoLogin();
			startActivity(new Intent(this, LoginPhonePenpleActivity.class));
			finish();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist;
	}
	
}
