/*
 * Shows the delivery status of one job application as a profile header above a vertical timeline
 * of status rows. doCreate reads the job_id extra, binds the views, then posts job_id and the
 * current user id to the job-status endpoint. The reply is parsed with Gson and passed to
 * updataStateUI, which fills the header and appends one inflated row per entry to ll_state_list.
 * Each added row carries its bottom connector line as its view tag, so a later entry can hide the
 * line under the row added last.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.MyDeliverStatesModel;
import com.weldarix.tongxiangbang.service.model.MyDeliverStatesUseModel;
import com.weldarix.tongxiangbang.service.model.MyDeliverStatesjsonModel;
import com.squareup.picasso.Picasso;

public class MyDeliverStateActivity extends BaseActivity {

	private TextView tv_company,tv_gender,tv_profession,tv_username,tv_hometown_name,check_resume_detail;
	private ImageView iv_avatar;
	private LinearLayout ll_state_list;
	private LayoutInflater mInflater;
	String job_id;
	String[] step_name = new String[] { "投递成功", "被查看", "待沟通", "通知面试", "录用" };
	/**
	 * Starts true and is cleared by the first step "0" entry or by any entry with another step
	 * value; while it is false, step "0" rows are built but never added, so at most one such row
	 * is shown.
	 */
	Boolean isaddview=true;

	/**
	 * The callback writes straight into the views, so initView must run first; on error the dialog
	 * is only hidden and the timeline stays empty.
	 */
	private void getdata() {
		showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.sendJobStatus(),
				new String[][]{{"job_id",job_id},{"user_id", UserUtils.getUserId(MyDeliverStateActivity.this)}},new DoPostCallback() {

					@Override
					public void callback(String t) {
						hideDialog();
						MyDeliverStatesjsonModel jsonmodel=new Gson().fromJson(t, MyDeliverStatesjsonModel.class);
						MyDeliverStatesModel model=jsonmodel.getData();
						updataStateUI(model);
					}

					@Override
					public void onError(Exception e) {
						hideDialog();
					}
				});
	}

	/**
	 * The header is filled only when a user object is present, and the avatar is loaded only for a
	 * non-empty URL, so an empty one keeps the layout's image. Rows are appended in the server's
	 * order. Example: steps "1","1","0" give a grey row with its top line hidden, a grey row with
	 * both lines, then a highlighted row with its bottom line hidden.
	 */
	final void updataStateUI(MyDeliverStatesModel model) {
		MyDeliverStatesUseModel usermodel=model.getUser();
		if (usermodel != null) {
			if (!TextUtils.isEmpty(usermodel.getAvatar()))
				Picasso.with(mContext).load(usermodel.getAvatar()).into(iv_avatar);
			tv_username.setText(usermodel.getTruename());
			tv_gender.setText(usermodel.getGender());
			tv_profession.setText(usermodel.getProfession_name());
			tv_company.setText(usermodel.getCompany());
			tv_hometown_name.setText(usermodel.getHometown_value());
		}
		for(int i=0;i<model.getSend().size();i++){
			View view = mInflater.inflate(R.layout.item_delivery_list, null);
			// Step "0" is drawn highlighted, with red text and a lit dot, and its bottom line is
			// hidden wherever it sits, so nothing hangs below it.
			if ("0".equals(model.getSend().get(i).getStep())) {
				ImageView line_top = (ImageView) view.findViewById(R.id.line_top);
				ImageView line_bottom = (ImageView) view.findViewById(R.id.line_bottom);
				ImageView iv_statu = (ImageView) view.findViewById(R.id.iv_statu);
				TextView tv_statu = (TextView) view.findViewById(R.id.tv_statu);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				// The checks are exclusive, so with a single entry only the top line is hidden
				// here.
				if(i==0){
					line_top.setVisibility(View.GONE);
				}else if(i==model.getSend().size()-1){
					line_bottom.setVisibility(View.GONE);
				}
				tv_time.setText(model.getSend().get(i).getAdd_time());
				tv_statu.setTextColor(Color.parseColor("#f2415e"));
				tv_statu.setText(model.getSend().get(i).getStep_value());
				iv_statu.setImageResource(R.drawable.dianliang);
				line_bottom.setVisibility(View.GONE);
				if(isaddview){
					view.setTag(line_bottom);
					ll_state_list.addView(view);
				}
				isaddview=false;
			} else if ("1".equals(model.getSend().get(i).getStep())) {
				ImageView line_top = (ImageView) view.findViewById(R.id.line_top);
				ImageView line_bottom = (ImageView) view.findViewById(R.id.line_bottom);
				ImageView iv_statu = (ImageView) view.findViewById(R.id.iv_statu);
				TextView tv_statu = (TextView) view.findViewById(R.id.tv_statu);
				TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
				TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
				if(i==0){
					line_top.setVisibility(View.GONE);
				}else if(i==model.getSend().size()-1){
					line_bottom.setVisibility(View.GONE);
				}
				tv_num.setVisibility(View.GONE);
				tv_statu.setText(model.getSend().get(i).getStep_value());
				tv_time.setText(model.getSend().get(i).getAdd_time());
				iv_statu.setImageResource(R.drawable.dianhui);
				ll_state_list.addView(view);
				view.setTag(line_bottom);
			}else{
				// hide the connector line below the last added state
				int viewCount=ll_state_list.getChildCount();
				// The entry adds no row of its own; the tag read here is the bottom-line ImageView
				// set in the branches above.
				View line_bottom=(View) ll_state_list.getChildAt(viewCount-1).getTag();
				line_bottom.setVisibility(View.GONE);
				isaddview=false;
			}
		}
	}

	private void initView() {
		mInflater = LayoutInflater.from(mContext);
		iv_avatar=(ImageView) findViewById(R.id.iv_avatar);
		// The avatar and the resume link both pass the id UserUtils gives for this context, not an
		// id from the loaded data.
		iv_avatar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(mContext, PersonMessageActivity.class);
				intent.putExtra("user_id", UserUtils.getUserId(mContext));
				startActivity(intent);
			}
		});
		tv_username=(TextView) findViewById(R.id.tv_username);
		tv_gender=(TextView) findViewById(R.id.tv_gender);
		tv_profession=(TextView) findViewById(R.id.tv_profession);
		tv_company=(TextView) findViewById(R.id.tv_company);
		tv_hometown_name=(TextView) findViewById(R.id.tv_hometown_name);
		check_resume_detail=(TextView) findViewById(R.id.check_resume_detail);
		check_resume_detail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ResumeDetailActivity.class);
				intent.putExtra("user_id", UserUtils.getUserId(mContext));
				startActivity(intent);
			}
		});
		ll_state_list=(LinearLayout) findViewById(R.id.ll_state_list);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_deliver_state;
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setLeftImageResource(R.drawable.back_icon);
		bar.setLeftClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bar.setTitleText("投递状态");
		return true;
	}

	@Override
	protected void doCreate() {
		// job_id must be read before getdata posts it.
		job_id=getIntent().getStringExtra("job_id");
		initView();
		getdata();
	}

}
