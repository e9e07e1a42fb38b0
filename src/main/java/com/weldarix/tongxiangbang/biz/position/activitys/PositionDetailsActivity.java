/*
 * Shows the details of one job posting and lets the viewer share it, apply for its reward, send a
 * resume, chat with the poster or follow the poster. launch packs four ids into the Intent, and
 * doCreate reads them back, binds the views and starts the detail request. When the request
 * returns, updataUI stores the DetailJobModel in detailmodel and fills the views. It also replaces
 * hunter_job_id and sets follow_user_id, username and truename, which the button handlers later
 * send to the service or pass to the chat screen. The share and follow buttons do nothing until
 * detailmodel has been set.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.ShareMenuPopupWindow;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.CallbackModle;
import com.weldarix.tongxiangbang.service.model.DetailJobModel;
import com.weldarix.tongxiangbang.service.model.DetailJobjsonModel;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class PositionDetailsActivity extends BaseActivity {
	public static final String TAG = "PositionDetailsActivity";
	Context ctx;
	ImageView ImageView_PositionDetail_head;
	TextView TextView_profession_id_value, TextView_salary_value, TextView_company_name, TextView_Positionduty,
			TextView_companydescription,TextView_companyaddress,TextView_Positionreward,TextView_reward_description,
			TextView_contactstext,TextView_emailtext,TextView_contacts_mobiletext,
			TextView_toudijianli,TextView_zhijiegoutong,TextView_huanzhi;
	LinearLayout LinearLayout_Positionreward,LinearLayout_shenqingxuanshang;
	/**
	 * The "0" defaults are overwritten in doCreate by the intent extras, and hunter_job_id can be
	 * overwritten again by the server's value in updataUI. follow_user_id, username and truename
	 * stay null until a detail response with a company has been applied.
	 */
	String job_id, user_id,hunter_id="0",hunter_job_id="0",follow_user_id,username,truename;
	/**
	 * Stays null until the first detail response with non-empty data arrives. The share and follow
	 * handlers check it before acting.
	 */
	DetailJobModel detailmodel;
	TextView TextView_shenqingxuanshang;
	/**
	 * The four extra keys must match the ones doCreate reads. An id that is not passed comes back
	 * as null there rather than "0".
	 */
	public static void launch(Activity activity, String job_id, String user_id,String hunter_id,String hunter_job_id) {
		Intent intent = new Intent(activity, PositionDetailsActivity.class);
		intent.putExtra("job_id", job_id);
		intent.putExtra("user_id", user_id);
		intent.putExtra("hunter_id", hunter_id);
		intent.putExtra("hunter_job_id", hunter_job_id);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_position;
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.icon_back);
		bar.setLeftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bar.setTitleText("职位详情");
		bar.setRightImageResource(R.drawable.share);
		bar.setRightClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing needs the loaded posting, because the popup builds its content from
				// detailmodel and reports the outcome through paListener.
				if(detailmodel!=null)
					new ShareMenuPopupWindow(ctx, findViewById(R.id.position_details_layout),paListener,detailmodel);

			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		ctx = this;
		job_id = getIntent().getStringExtra("job_id");
		user_id = getIntent().getStringExtra("user_id");
		hunter_id = getIntent().getStringExtra("hunter_id");
		hunter_job_id= getIntent().getStringExtra("hunter_job_id");
		// ShareSDK is initialised here so it is ready before the share popup can open.
		ShareSDK.initSDK(ctx);
		initUI();
		getdata();
		paListener = new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				Log.d("paListener", "onError" + throwable.getMessage());
				// Share callbacks may arrive on a worker thread, so each toast is posted to a
				// Handler on the main looper.
				new Handler(getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

				new Handler(getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
					}
				});

			}

			@Override
			public void onCancel(Platform platform, int action) {
				new Handler(getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
					}
				});
			}
		};

	}

	/**
	 * Shows a progress dialog, then asks the person service for the posting by poster id, job id,
	 * hunter id, hunter job id and the current user's id. The dialog is hidden on both the
	 * callback and onError paths.
	 */
	private void getdata() {
		showProgressDialog("正在加载...");
		AppCtx.getPersonService().getdetailJob(ctx, user_id, job_id,hunter_id,hunter_job_id,
				UserUtils.getUserId(ctx), new DoPostCallback() {
					@Override
					public void callback(String content) {
						System.out.println("职位详情---" + content);
						if (!TextUtils.isEmpty(content)) {
							// The response is a JSON envelope. Only its data part is kept; if it
							// is null, the screen stays empty apart from the dialog being closed.
							DetailJobModel JobModel = new Gson().fromJson(content, DetailJobjsonModel.class).getData();
							if (JobModel != null) {
								updataUI(JobModel);
							}
						}
						hideDialog();
					}

					@Override
					public void onError(Exception e) {
						hideDialog();
					}
				});
	}
	/**
	 * Also called again by the follow handler to refresh the screen from the stored model. Nothing
	 * is shown unless the model has a company, although the model is still stored.
	 */
	final void updataUI(DetailJobModel JobModel) {
		detailmodel = JobModel;
		if(JobModel.getCompany()!=null){
			if(detailmodel.getHunter_job()!=null){
				// The server's hunter job id replaces the one from the intent, and the resume
				// button sends this value.
				hunter_job_id=	detailmodel.getHunter_job().getHunter_job_id();
			}
			
			if(detailmodel.getJob()!=null){
				// The poster's user id becomes the target of the follow request.
				follow_user_id=detailmodel.getJob().getUser_id();
			}
			if (!TextUtils.isEmpty(JobModel.getCompany().getLogo())) {
				Picasso.with(ctx).load(JobModel.getCompany().getLogo()).into(ImageView_PositionDetail_head);
			}
			TextView_profession_id_value.setText(JobModel.getJob().getJob_name());
			TextView_salary_value.setText(JobModel.getJob().getSalary_value());
			TextView_company_name.setText(JobModel.getCompany().getCompany_name());
			TextView_Positionduty.setText(JobModel.getJob().getDuty());
			TextView_companydescription.setText(JobModel.getCompany().getDescription());
			TextView_companyaddress.setText(JobModel.getCompany().getAddress());
			// A reward of "500" is shown as "500元".
			TextView_Positionreward.setText(JobModel.getJob().getReward()+"元");
			TextView_reward_description.setText(JobModel.getJob().getReward_description());
			TextView_contactstext.setText(JobModel.getJob().getContacts());
			TextView_contacts_mobiletext.setText(JobModel.getJob().getContacts_mobile());
			TextView_emailtext.setText(JobModel.getJob().getContacts_email());
			
			Log.d(TAG, "电话===>"+JobModel.getJob().getContacts_mobile()+"邮箱===>"+JobModel.getJob().getContacts_email());
		
			if(JobModel.getOther()!=null){
			 // The username is compared with the current chat account and passed to ChatActivity;
			 // the truename is passed as the display name.
			 username=JobModel.getOther().getUsername();
			 truename=JobModel.getOther().getTruename();
				//已关注
				if("1".equals(JobModel.getOther().getIs_follow())){
					TextView_huanzhi.setText("已关注");
					// Disabled so that a posting already followed cannot be followed again.
					TextView_huanzhi.setEnabled(false);
				}else{
					TextView_huanzhi.setText("关注");
				}
			}
			// Both reward sections appear only when is_reward is "1" and the reward is not the
			// string "0". For example, is_reward "1" with reward "200" shows them, and reward "0"
			// hides them.
			if("1".equals(JobModel.getJob().getIs_reward())&&!"0".equals(JobModel.getJob().getReward())){
				LinearLayout_Positionreward.setVisibility(View.VISIBLE);
				LinearLayout_shenqingxuanshang.setVisibility(View.VISIBLE);
			}else{
				LinearLayout_Positionreward.setVisibility(View.GONE);
				LinearLayout_shenqingxuanshang.setVisibility(View.GONE);
			}
			
		}
		
		

	}	

	PlatformActionListener paListener;

	/**
	 * Binds every view and registers the four action handlers. It runs before getdata, so the
	 * fields exist when updataUI writes to them.
	 */
	private void initUI() {
		ImageView_PositionDetail_head = (ImageView) findViewById(R.id.ImageView_PositionDetail_head);
		TextView_profession_id_value = (TextView) findViewById(R.id.TextView_profession_id_value);
		TextView_salary_value = (TextView) findViewById(R.id.TextView_salary_value);
		TextView_company_name = (TextView) findViewById(R.id.TextView_company_name);
		TextView_Positionduty = (TextView) findViewById(R.id.TextView_Positionduty);
		TextView_companydescription = (TextView) findViewById(R.id.TextView_companydescription);
		TextView_companyaddress = (TextView) findViewById(R.id.TextView_companyaddress);
		TextView_Positionreward = (TextView) findViewById(R.id.TextView_Positionreward);
		TextView_reward_description = (TextView) findViewById(R.id.TextView_reward_description);
		TextView_contactstext = (TextView) findViewById(R.id.TextView_contactstext);
		TextView_emailtext = (TextView) findViewById(R.id.TextView_emailtext);
		TextView_contacts_mobiletext = (TextView) findViewById(R.id.TextView_contacts_mobiletext);
		LinearLayout_Positionreward = (LinearLayout) findViewById(R.id.LinearLayout_Positionreward);
		TextView_toudijianli= (TextView) findViewById(R.id.TextView_toudijianli);
		TextView_zhijiegoutong= (TextView) findViewById(R.id.TextView_zhijiegoutong);
		TextView_huanzhi= (TextView) findViewById(R.id.TextView_huanzhi);
		TextView_shenqingxuanshang= (TextView) findViewById(R.id.TextView_shenqingxuanshang);
		LinearLayout_shenqingxuanshang= (LinearLayout) findViewById(R.id.LinearLayout_shenqingxuanshang);
		//申请成功猎手 id
		TextView_shenqingxuanshang.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Applies for the reward using the current user's true name and id, plus the
				// poster's user_id and job_id from the intent. The server's message is shown;
				// onError shows nothing.
				AppCtx.getPersonService().addHunter(ctx,UserUtils.getUser(ctx).getTruename(),
						UserUtils.getUserId(ctx),user_id,job_id,new DoPostCallback() {
							@Override
							public void callback(String content) {
								if (!TextUtils.isEmpty(content)) {
									CallbackModle modle = new Gson().fromJson(content, CallbackModle.class);
									showPromptMessage(modle.getMsg());
								}
								
							}
							@Override
							public void onError(Exception e) {
								
								
							}
						});
				
			}
			
		});
		// 投递简历
		TextView_toudijianli.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Uses the hunter_job_id current at click time. That is the server's value once
				// details have loaded, and the intent's value before then.
				AppCtx.getPersonService().sendResume(ctx,UserUtils.getUser(ctx).getTruename(),UserUtils.getUserId(ctx),job_id,hunter_job_id,
						new DoPostCallback() {
							@Override
							public void callback(String content) {
								System.out.println("投递---"+content);
								if (!TextUtils.isEmpty(content)) {
									CallbackModle modle = new Gson().fromJson(content, CallbackModle.class);
									showPromptMessage(modle.getMsg());
								}
								
							}
							@Override
							public void onError(Exception e) {
								
								
							}
						});
				
			}
			
		});
		//直接沟通
		TextView_zhijiegoutong.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Log.d(TAG, "username"+username+"===uuu=="+UserUtils.getHx_User(ctx).getUsername());
				// Stops the user from chatting with themselves by comparing their chat account
				// name with the poster's username from the detail response.
				if(UserUtils.getHx_User(ctx).getUsername().equals(username)){
					showPromptMessage("不能和自己聊天");
				}else{
					Intent intent=new Intent();
					intent.setClass(PositionDetailsActivity.this, ChatActivity.class);
					intent.putExtra("userId", username);
					intent.putExtra("userName", truename);
					Log.i(PositionDetailsActivity.class.getSimpleName(), "TextView_zhijiegoutong   ---->ChatActivity     ");
					startActivity(intent);	
				}
				
			}
			
		});
		//关注
		TextView_huanzhi.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// 职位详情还没有取到时，不知道关注谁
				if (detailmodel == null) {
					return;
				}
				// Follows follow_user_id, the poster id taken from the loaded job.
				AppCtx.getPersonService().addFollow(ctx,UserUtils.getUser(ctx).getTruename(),UserUtils.getUserId(ctx),follow_user_id,
						new DoPostCallback() {
							@Override
							public void callback(String content) {
								System.out.println("关注---"+content);
								if (!TextUtils.isEmpty(content)) {
									CallbackModle modle = new Gson().fromJson(content, CallbackModle.class);
									showPromptMessage(modle.getMsg());
									// The screen is first refreshed from the stored model, which
									// resets the follow label from its is_follow value. After
									// that, codes "200" and "402" both lock the button as
									// followed, while "401" leaves it as updataUI set it.
									updataUI(detailmodel);
									if("401".equals(modle.getCode())){
										showPromptMessage(modle.getMsg());
									}else if("402".equals(modle.getCode()) || "200".equals(modle.getCode())){
										showPromptMessage(modle.getMsg());
										TextView_huanzhi.setText("已关注");
										TextView_huanzhi.setEnabled(false);
									}
										
								}
								
							}
							@Override
							public void onError(Exception e) {
								
								
							}
						});
				
			}
			
		});

	}
}
