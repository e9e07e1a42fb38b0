/*
 * Screen for recovering a password by phone verification. Tapping get-code checks the entered
 * number, starts a 60-second countdown that swaps the button for timer text, and asks the register
 * service to send a code. Tapping next posts the phone number and the typed code to the verify
 * endpoint, and on code "200" it opens RetPassword_Activity with the number and closes itself. The
 * countdown uses the shared time field, a Handler and a self-reposting Runnable, so start, tick
 * and stop all act on the same state.
 */
package com.weldarix.tongxiangbang.biz.regist.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.StringUtil;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.ClearEditText;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.RegisterYanZhengMaModule;

/*
 * 找回密码页面
 */

public class FindPassword_Activity extends BaseActivity {
    private Button Button_next;
   
    /**
     * Set when get-code is tapped and reused by the next-step post and by the bundle handed to
     * RetPassword_Activity.
     */
    String mobile;
   Button get_security_code_btn;
   TextView textview_timer;
   EditText editText_yanzhengma;
   /**
    * Seconds left in the countdown. It is reset to 60 when a code is requested and again when the
    * countdown reaches zero.
    */
   int time = 60;
   /**
    * Filled from the code-request response in yanzhengCode. The next step sends the typed code to
    * the server rather than this value.
    */
   String codeRegister;//regeister的验证码
   String usercodeRegister;
   ClearEditText ac_register_username;
   
   
   public static void launch(Activity activity) {
	 activity.startActivity(new Intent(activity, FindPassword_Activity.class));
	 activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
   }

   /**
    * Uses request code 1000, which onActivityResult matches so that this screen closes when the
    * reset page returns.
    */
   public static void launchRetPasswordActivity(Activity activity, String uid) {
	 Intent intent = new Intent(activity, RetPassword_Activity.class);
	 intent.putExtra("uid", uid);
	 activity.startActivityForResult(intent, 1000);
	 activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
   }

   @Override
   protected void doCreate() {

	 initView();
   }

   @Override
   protected boolean buildTitle(TitleBar titleBar) {
	 titleBar.setTitleText(this.getResources().getString(R.string.back_PassWord));
	 titleBar.setTitleTextColor(this.getResources().getColor(R.color.white_color));
	 titleBar.setBackgroundResource(R.drawable.bg_title_shape);
	 titleBar.setLeftImageResource(R.drawable.btn_back_selector);
	 titleBar.setLeftBtnClick(new OnClickListener() {
	   @Override
	   public void onClick(View v) {
		 finish();
	   }
	 });
	 return true;
   }

   @Override
   protected int getLayoutId() {
	 return R.layout.activity_find_password_layout;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 super.onActivityResult(requestCode, resultCode, data);
	 // Any result for request 1000 closes this page, whatever the resultCode is.
	 if (requestCode == 1000) {
	   finish();
	 }
   }

   private void initView() {
	 ac_register_username = (ClearEditText) findViewById(R.id.ac_register_username);
	 
	 get_security_code_btn = (Button) findViewById(R.id.get_security_code_btn);
	 textview_timer = (TextView) findViewById(R.id.textview_timer);
	 editText_yanzhengma = (EditText) findViewById(R.id.editText_yanzhengma);

	 get_security_code_btn.setOnClickListener(new OnClickListener() {

	   @Override
	   public void onClick(View v) {
		//点击获取验证码，判断号码的位数，确定找回密码的账户
		 mobile = ac_register_username.getText().toString().trim();
		 // Computed before the emptiness test, so an empty entry still falls into the first
		 // branch.
		 boolean mobile_panduan = StringUtil.isMobileNO(mobile);
		 if (TextUtils.isEmpty(mobile)) {
			   showPromptMessage("手机号不能为空");
		 }else if (mobile_panduan){//进一步判断输入账号的位数准确性
			 System.out.println("----mobile--"+mobile);
			 System.out.println("--->是不是手机"+mobile_panduan);
			 // Reset before starting, so the first tick one second later shows 59.
			 time = 60;
			 timer();
			 // Hiding the button for the countdown keeps a second tap from posting the runnable a
			 // second time.
			 get_security_code_btn.setVisibility(View.GONE);
			 textview_timer.setVisibility(View.VISIBLE);
			 textview_timer.setText("重新发送(60)");
			 getsecuritycode(mobile);
		 }else{
			 showPromptMessage("请输入正确的手机号或者邮箱");
		 }

	   }
	 });
	 
	 Button_next = (Button) findViewById(R.id.Button_next);
	 Button_next.setOnClickListener(new OnClickListener() {

	   @Override
	   public void onClick(View v) {

		 usercodeRegister = editText_yanzhengma.getText().toString().trim();
		 if (!TextUtils.isEmpty(usercodeRegister)) {
		   showProgressDialog("正在发送....");
		   // Posts the mobile number and the typed code. Both callbacks hide the progress dialog
		   // before reporting.
		   UploaddataUtil.dopost(AppUrlMaker.verifyCode(), new String[][] {
			   { "mobile", mobile }, { "code", usercodeRegister } }, new DoPostCallback() {
			 @Override
			 public void onError(Exception e) {
			   hideDialog();
			   e.printStackTrace();
			   showPromptMessage("发送失败...请稍后再试...");
			 }

			 @Override
			 public void callback(String result) {
			   hideDialog();
			   if (TextUtils.isEmpty(result)) {
				 showPromptMessage("发送失败...请稍后再试...");
			   } else {
				 Gson gson = new Gson();
				 I_MutiTypesModel muModel = gson.fromJson(result, I_MutiTypesModel.class);
				 // The code is compared as the string "200". Any other code shows the server's msg
				 // instead.
				 if ("200".equals(muModel.getCode())) {
				   // 如果成功,就跳到下一个界面
				   Bundle bundle = new Bundle();
				   bundle.putString("mobile", mobile);
				   Intent intent = new Intent(FindPassword_Activity.this, RetPassword_Activity.class);
				   intent.putExtras(bundle);
				   startActivity(intent);
				   // The success path uses plain startActivity rather than request 1000, so this
				   // page closes itself here.
				   finish();

				 } else {
				   showPromptMessage(muModel.getMsg());

				 }
			   }

			 }
		   });
		 } else {
		   showPromptMessage("请检查验证码是否正确");

		 }

		
		
		 
		   
	   }
	 });
   }
   
   /**
	 * 获取验证码
	 * @param mobile
	 */
   protected void getsecuritycode(String mobile) {
	System.out.println("---mobile---"+mobile);
	// The response goes to yanzhengCode. The error callback does nothing, so the countdown keeps
	// running either way.
	AppCtx.getInstance().getRegisterService().articleSendYanZhengMa(this, mobile, new AppCallback<RegisterYanZhengMaModule>() {
	  
	  @Override
	  public void onError(Exception e) {
		
	  }

	@Override
	public void callback(RegisterYanZhengMaModule t) {
		System.out.println("----t----"+t);
		yanzhengCode(t);
	}
	});
}

   final void yanzhengCode(RegisterYanZhengMaModule t) {
        
        System.out.println("----callback----");
        // Assumes the response has a non-null data object holding the code.
        codeRegister = t.getData().getCode();
        System.out.println("----codeRegister----"+codeRegister);
        String string = t.getMsg();
        System.out.println("----getMessage----"+string);
        showPromptMessage(string);

    }
   
   //倒计时60秒
   Runnable runnable = new Runnable() {

	   @Override
	   public void run() {
		 time--;
		 textview_timer.setText("重新发送(" + time + ")");
		 // The runnable reposts itself before checking for zero. At zero, stop() removes that
		 // pending post and ends the chain. Starting from 60, the 60th tick shows "重新发送(0)", then
		 // hides the timer and shows the button again.
		 handler.postDelayed(this, 1 * 1000);// 每隔1s执行
		 if (time == 0) {
		   textview_timer.setVisibility(View.GONE);
		   get_security_code_btn.setVisibility(View.VISIBLE);
		   stop();
		   time = 60;

		 }

	   }
	 };

	 /**
	  * The no-argument Handler binds to the looper of the thread that creates the activity, so
	  * ticks run on the main thread and can update views.
	  */
	 Handler handler = new Handler();

	 public void start() {
	   // The first tick fires after 1000 ms. Later ticks are scheduled by the runnable itself.
	   handler.postDelayed(runnable, 1000);// 打开定时器，1s后执行runnable操作
	 }

	 public void stop() {
	   handler.removeCallbacks(runnable);// 关闭定时器处理
	 }

	 public void timer() {
	   start();
	 }
}
