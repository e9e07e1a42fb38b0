/*
 * Shows one user's resume, fetched from the server, and lets its owner edit each section through
 * child screens. doCreate runs initEnv, then initView, then initData: the first reads the target
 * user_id and sets isOwn, the second binds views and shows edit controls only when isOwn is true,
 * and the third posts the request and fills every section from the parsed mDetailMode. Edits come
 * back through onActivityResult, which redraws just the affected section, while work-experience
 * changes are first applied to the shared mDetailMode.job_experience list and then re-rendered.
 * onClick blocks most actions until mDetailMode has loaded.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.OptionActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Education;
import com.weldarix.tongxiangbang.service.model.ExpectJob;
import com.weldarix.tongxiangbang.service.model.Experience;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;
import com.weldarix.tongxiangbang.service.model.ResumeDetailMode;
import com.weldarix.tongxiangbang.service.model.ResumeDetailModeJson;
import com.weldarix.tongxiangbang.service.model.User;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ResumeDetailActivity extends BaseActivity implements OnClickListener {
	final String TAG = ResumeDetailActivity.class.getSimpleName(); 
	
	private LayoutInflater mInflater;
	private LinearLayout ll_user_info;
	private ImageButton ib_edit_userinfo;

	private ImageView iv_avatar;
	private TextView tv_username;
	private TextView tv_position;
	private TextView tv_company;
	private TextView tv_hometown;
	private TextView tv_phone;
	private TextView tv_email;

	private ImageButton ib_edit_intention;
	private TextView tv_salary;
	private TextView tv_post;
	private TextView tv_trade;
	private TextView tv_area;

	private ImageButton ib_edit_edu;
	private TextView tv_school_name;
	private TextView tv_professional;
	private TextView tv_degree;
	private TextView tv_graduate;

	private ImageButton ib_add_experience;
	private LinearLayout ll_experience;

	private ImageButton ib_edit_feature;
	private TextView tv_description;
	
	private Button btn_refresh;
	
	/**
	 * Stays null until initData receives a "200" response carrying data. onClick's guard depends
	 * on that null, and the delete, add and edit-experience paths all mutate its job_experience
	 * list in place.
	 */
	ResumeDetailMode mDetailMode;

	private Intent mIntent;
	private String user_id;
	/**
	 * Computed once in initEnv. It decides which edit buttons are visible and whether experience
	 * rows get click and long-click handlers.
	 */
	private boolean isOwn;
	
	/**
	 * Each request code identifies which child screen returned a result, so onActivityResult can
	 * pick which section to update.
	 */
	private final int REQUEST_CODE_EDIT_USERINFO = 100;
	private final int REQUEST_CODE_EDIT_INTENTION = 101; // 编辑求职意向
	private final int REQUEST_CODE_EDIT_EDU = 102; // 编辑学历信息
	private final int REQUEST_CODE_ADD_EXPERIENCE = 103; // 添加工作经历
	private final int REQUEST_CODE_EDIT_FEATURE = 104; // 编辑个人看点
	private final int REQUEST_CODE_EDIT_EXPERIENCE = 105; // 编辑工作经历

	@Override
	protected int getLayoutId() {
		return R.layout.activity_resume_detail;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		return false;
	}

	@Override
	protected void doCreate() {
		// The order matters: initView reads isOwn, which initEnv sets, and initData posts the
		// user_id that initEnv reads from the intent.
		initEnv();
		initView();
		initData();
	}

	private void initData() {
		// The dialog is hidden in the empty-response, error and "200" branches. The non-"200"
		// branch finishes the screen instead.
		showProgressDialog(null);
		String[][] data = {
				{"user_id", user_id},
				{"current_user_id", UserUtils.getUserId(mContext)}
		};
		String url = AppUrlMaker.getResumeDetail();
		UploaddataUtil.dopost(url, data, new DoPostCallback() {

			@Override
			public void callback(String json) {
				Log.i(TAG, "getResumeDetail ====>"+json);
				if(TextUtils.isEmpty(json)){
					Toast.makeText(mContext, "获取个人信息失败...", Toast.LENGTH_SHORT).show();
					hideDialog();
				}else {
					// The JSON is parsed twice: first into the generic model just to read the
					// status code, then into the resume-specific type only when that code is
					// "200".
					I_MutiTypesModel mTypesModel = new Gson().fromJson(json, I_MutiTypesModel.class);
					if("200".equals(mTypesModel.getCode())){
						ResumeDetailModeJson mModeJson = new Gson().fromJson(json, ResumeDetailModeJson.class);
						mDetailMode = mModeJson.data;
						if (mDetailMode != null) {
							// The sections are filled in the same order they appear on screen.
							updataUserInfo(mDetailMode.user);
							updataIntention(mDetailMode.expect_job);
							updataEducation(mDetailMode.education);
							updataExperience(mDetailMode.job_experience);
							updataDescription(mDetailMode.resume.description);
						} else {
							Toast.makeText(mContext, "获取个人信息失败...",
									Toast.LENGTH_SHORT).show();
						}
						hideDialog();
					}else {
						// A non-"200" response shows the server's message and closes the screen.
						Toast.makeText(mContext, mTypesModel.getMsg(), Toast.LENGTH_SHORT).show();
						finish();
					}
					
				}
				
			}

			@Override
			public void onError(Exception e) {
				// On a network error mDetailMode stays null, so later taps other than back and
				// edit-profile only show the failure toast.
				e.printStackTrace();
				hideDialog();
			}
		});
	}

	private void initEnv() {
		mInflater = LayoutInflater.from(mContext);
		mIntent = getIntent();
		user_id = mIntent.getStringExtra("user_id"); // 传入userid
		// isOwn is true only when the id passed in equals the logged-in user's id.
		isOwn = UserUtils.getUserId(mContext).equals(user_id); //是否是自己
	}

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);

		ll_user_info = (LinearLayout) findViewById(R.id.ll_user_info);
		ib_edit_userinfo = (ImageButton) ll_user_info
				.findViewById(R.id.ib_edit_userinfo);
		ib_edit_userinfo.setOnClickListener(this);
		// The same visibility rule applies to every edit or add button below: visible for the
		// owner, GONE for anyone else.
		ib_edit_userinfo.setVisibility(isOwn? View.VISIBLE : View.GONE);

		iv_avatar = (ImageView) ll_user_info.findViewById(R.id.iv_avatar);
		tv_username = (TextView) ll_user_info.findViewById(R.id.tv_username);
		tv_position = (TextView) ll_user_info.findViewById(R.id.tv_position);
		tv_company = (TextView) ll_user_info.findViewById(R.id.tv_company);
		tv_hometown = (TextView) ll_user_info.findViewById(R.id.tv_hometown);
		tv_phone = (TextView) ll_user_info.findViewById(R.id.tv_phone);
		tv_email = (TextView) ll_user_info.findViewById(R.id.tv_email);

		ib_edit_intention = (ImageButton) findViewById(R.id.ib_edit_intention);
		ib_edit_intention.setOnClickListener(this);
		ib_edit_intention.setVisibility(isOwn? View.VISIBLE : View.GONE);
		tv_salary = (TextView) findViewById(R.id.tv_salary);
		tv_post = (TextView) findViewById(R.id.tv_post);
		tv_trade = (TextView) findViewById(R.id.tv_trade);
		tv_area = (TextView) findViewById(R.id.tv_area);

		ib_edit_edu = (ImageButton) findViewById(R.id.ib_edit_edu);
		ib_edit_edu.setOnClickListener(this);
		ib_edit_edu.setVisibility(isOwn? View.VISIBLE : View.GONE);
		tv_school_name = (TextView) findViewById(R.id.tv_school_name);
		tv_professional = (TextView) findViewById(R.id.tv_professional);
		tv_degree = (TextView) findViewById(R.id.tv_degree);
		tv_graduate = (TextView) findViewById(R.id.tv_graduate);
		
		ib_add_experience = (ImageButton) findViewById(R.id.ib_add_experience);
		ib_add_experience.setOnClickListener(this);
		ib_add_experience.setVisibility(isOwn? View.VISIBLE : View.GONE);
		ll_experience = (LinearLayout) findViewById(R.id.ll_experience); // 工作经历容器

		ib_edit_feature = (ImageButton) findViewById(R.id.ib_edit_feature);
		ib_edit_feature.setOnClickListener(this);
		ib_edit_feature.setVisibility(isOwn? View.VISIBLE : View.GONE);
		tv_description = (TextView) findViewById(R.id.tv_description);
		
		btn_refresh = (Button) findViewById(R.id.btn_refresh);
		// The refresh button gets a listener only for the owner. For other users it is removed
		// from the layout.
		if(isOwn){
			btn_refresh.setOnClickListener(this);
		}else {
			btn_refresh.setVisibility(View.GONE);
		}
	}

	/**
	 * Entry point for other screens: the user_id extra selects whose resume is loaded.
	 */
	public static void launch(Activity activity, String user_id) {
		Intent intent = new Intent(activity, ResumeDetailActivity.class);
		intent.putExtra("user_id", user_id);
		activity.startActivity(intent);
	}

	/**
	 * Needs mDetailMode to be loaded, which onClick's guard ensures. The callback shows success,
	 * records an analytics event and closes the screen without inspecting the response body.
	 */
	private void refreshResume() { // 刷新简历
		String url = AppUrlMaker.refreshResume();
		String[][] keywords = {
				{"resume_id", mDetailMode.resume.resume_id},
				{"user_id", String.valueOf(user_id)}
		};
		UploaddataUtil.dopost(url, keywords, new DoPostCallback() {
			
			@Override
			public void callback(String t) {
				Log.i(TAG, "refreshResume()----> t = "+t);
				Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
				MobclickAgent.onEvent(ResumeDetailActivity.this, "toudi_id");
				finish();
			}
			
			@Override
			public void onError(Exception e) {
				Log.i(TAG, "refreshResume()----> e = "+e);
				Toast.makeText(mContext, "发布失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	final void updataDescription(String mDescription) { // 个人看点
		tv_description.setText(mDescription);
	}

	/**
	 * Each field is written as-is, so a null field just clears the matching view.
	 */
	final void updataEducation(Education mEducation) {
		tv_school_name.setText(mEducation.school_name);
		tv_professional.setText(mEducation.position);
		tv_degree.setText(mEducation.degree_value);
		tv_graduate.setText(mEducation.graduate); 
	}

	/**
	 * Clearing the container first means each call rebuilds the whole list from the given entries.
	 * Calling it again after the list changes therefore never duplicates rows.
	 */
	final void updataExperience(List<Experience> mExperiences) {
		ll_experience.removeAllViews();
		// The loop variable is final so the listeners created for each row act on that row's own
		// Experience.
		for(final Experience experience : mExperiences){
			// Inflating with a null root means the layout_* attributes of the row's root element
			// are not applied by a parent.
			View view = mInflater.inflate(R.layout.item_experience, null);
			((TextView)view.findViewById(R.id.tv_time)).setText(experience.start_time+" 至 "+experience.end_time);
			((TextView)view.findViewById(R.id.tv_company_name)).setText(experience.company_name);
			((TextView)view.findViewById(R.id.tv_experience_position)).setText(experience.profession);
			if(isOwn){
				// A long press asks for confirmation, then deletes the entry on the server using
				// its resume_id and job_experience_id.
				view.setOnLongClickListener(new OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setMessage("确定删除这条工作经历吗？");
						builder.setNegativeButton("取消", null);
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								showProgressDialog("");
								String url = AppUrlMaker.deleteUserJobExperience();
								String[][] data = {
										{"resume_id", experience.resume_id},
										{"job_experience_id", experience.job_experience_id}
								};
								UploaddataUtil.dopost(url, data, new DoPostCallback() {
									
									@Override
									public void callback(String t) {
										Log.i(TAG, "deleteUserJobExperience t = "+t);
										hideDialog();
										 // The callback does not check the response. It removes
										 // this entry from the shared list and redraws, so the
										 // deleted row disappears.
										 mDetailMode.job_experience.remove(experience);
										 updataExperience(mDetailMode.job_experience);
									}
									
									@Override
									public void onError(Exception e) {
										hideDialog();
										Log.i(TAG, "deleteUserJobExperience e = "+e.getMessage());
									}
								});
							}
						});
						builder.create().show();
						// Returning true consumes the long press, so the row's click listener does
						// not also open the editor.
						return true;
					}
				});
				// A tap opens the editor with this entry. The edited copy comes back under
				// REQUEST_CODE_EDIT_EXPERIENCE.
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(mContext, PersonWorkExperienceActivity.class);
						intent.putExtra("experience", experience);
						startActivityForResult(intent, REQUEST_CODE_EDIT_EXPERIENCE);
					}
				});
			}
			
			ll_experience.addView(view);
		}
	}

	final void updataIntention(ExpectJob mExpectJob) {
		tv_salary.setText(mExpectJob.salary_value);
		tv_post.setText(mExpectJob.profession_id_value);
		tv_trade.setText(mExpectJob.trade_id_value);
		tv_area.setText(mExpectJob.city_id_value);
	}

	/**
	 * A null user leaves the views unchanged. An empty avatar URL shows the default person
	 * drawable instead of loading an image with Picasso.
	 */
	final void updataUserInfo(User user) {
		if(user != null){
			tv_username.setText(user.getTruename());
			tv_position.setText(user.getProfession_name());
			tv_company.setText(user.getCompany());
			tv_hometown.setText(user.getHometown_value());
			tv_phone.setText(user.getMobile_data());
			tv_email.setText(user.getEmail_data());
			if(!TextUtils.isEmpty(user.getAvatar())){
				Picasso.with(mContext).load(user.getAvatar()).into(iv_avatar);
			}else {
				iv_avatar.setImageResource(R.drawable.img_defaultico_person);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result code except RESULT_CANCELED is treated as a completed edit.
		if(resultCode != Activity.RESULT_CANCELED){
			if(requestCode == REQUEST_CODE_EDIT_USERINFO){ // 编辑个人信息
				// Profile edits are read back from the user stored by UserUtils, not from the
				// returned intent.
				User u = UserUtils.getUser(mContext);
				Log.i(TAG, "result u = "+u);
				updataUserInfo(u);
			}else if (requestCode == REQUEST_CODE_EDIT_INTENTION) { // 编辑求职意向
				ExpectJob expectJob = (ExpectJob) data
						.getSerializableExtra("expect_job");
				updataIntention(expectJob);
			} else if (requestCode == REQUEST_CODE_EDIT_EDU) { // 编辑教育经历
				// The extra is read under the key "edutcation" exactly. If the editor uses any
				// other key, this yields null.
				Education education = (Education) data
						.getSerializableExtra("edutcation");
				updataEducation(education);
			} else if (requestCode == REQUEST_CODE_EDIT_FEATURE) { // 编辑个人看点
				String description = data.getStringExtra("description");
				updataDescription(description);
			} else if (requestCode == REQUEST_CODE_ADD_EXPERIENCE) { //添加工作经历 
				Experience experience = (Experience) data.getSerializableExtra("experience");
				// A new experience is appended at the end of the list. The 5-entry cap is enforced
				// before the editor opens, in onClick.
				mDetailMode.job_experience.add(experience);
				updataExperience(mDetailMode.job_experience);
			} else if(requestCode == REQUEST_CODE_EDIT_EXPERIENCE){ //编辑工作经历
				Experience experience = (Experience) data.getSerializableExtra("experience");
				// Entries are matched by job_experience_id and replaced at the same index, so
				// order is kept. For example, with [A(id 7), B(id 9)] and an edited B' with id 9,
				// index 1 is removed and B' is inserted there, giving [A, B'] with the size
				// unchanged.
				for(int i = 0; i < mDetailMode.job_experience.size(); i++){
					Experience e = mDetailMode.job_experience.get(i);
					if(experience.job_experience_id.equals(e.job_experience_id)){
						mDetailMode.job_experience.remove(i);
						mDetailMode.job_experience.add(i, experience);
					}
				}
				updataExperience(mDetailMode.job_experience);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		// 简历没有加载成功时，只有返回和编辑个人信息可用
		if (mDetailMode == null && v.getId() != R.id.iv_back && v.getId() != R.id.ib_edit_userinfo) {
			Toast.makeText(mContext, "获取个人信息失败...", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (v.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.ib_edit_userinfo:
			Toast.makeText(mContext, "编辑个人信息", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(mContext, PersonMessageActivity.class);
			intent.putExtra("start_type", ResumeDetailActivity.class.getSimpleName());
			intent.putExtra("user_id", String.valueOf(user_id));
			// The result is handled under REQUEST_CODE_EDIT_USERINFO, which re-reads the stored
			// user.
			startActivityForResult(intent, REQUEST_CODE_EDIT_USERINFO);
			break;
		case R.id.ib_edit_intention:
			Intent intent1 = new Intent();
			intent1.setClass(mContext, OptionActivity.class);
			intent1.putExtra("start_type", "edit_intention"); // 启动来源
			// The ids are held as strings and converted with Integer.valueOf, which throws
			// NumberFormatException for non-numeric text.
			intent1.putExtra("resume_id", Integer.valueOf(mDetailMode.expect_job.resume_id));
			intent1.putExtra("expect_job_id", Integer.valueOf(mDetailMode.expect_job.expect_job_id));
			startActivityForResult(intent1, REQUEST_CODE_EDIT_INTENTION);
			break;
		case R.id.ib_edit_edu: // 编辑教育经历
			Intent intent2 = new Intent(mContext, PersonEducatHistoryActivity.class);
			// This editor receives both the education id and a resume id, and returns the updated
			// Education to onActivityResult.
			intent2.putExtra("education_id", Integer.valueOf(mDetailMode.education.education_id));
			intent2.putExtra("resume_id", Integer.valueOf(mDetailMode.expect_job.resume_id));
			startActivityForResult(intent2, REQUEST_CODE_EDIT_EDU);
			break;
		case R.id.ib_add_experience: // 添加工作经历
			// The cap is checked against the current list size. With 5 entries the toast shows and
			// no editor opens; with 4 the add screen starts.
			if(mDetailMode.job_experience.size() >= 5){
				Toast.makeText(mContext, "最多添加5条工作经历", Toast.LENGTH_SHORT).show();
			}else {
				Intent intent3 = new Intent(mContext, PersonWorkExperienceActivity.class);
				intent3.putExtra("resume_id", Integer.valueOf(mDetailMode.resume.resume_id));
				startActivityForResult(intent3, REQUEST_CODE_ADD_EXPERIENCE);
			}
			break;
		case R.id.ib_edit_feature: // 编辑个人看点
			// The editor returns the new text under "description", which updataDescription then
			// displays.
			Intent intent4 = new Intent(mContext, PsersonalLightSpotActivity.class);
			intent4.putExtra("resume_id", Integer.valueOf(mDetailMode.resume.resume_id));
			intent4.putExtra("user_id", Integer.valueOf(mDetailMode.user.getUser_id()));
			startActivityForResult(intent4, REQUEST_CODE_EDIT_FEATURE);
			break;
		case R.id.btn_refresh: //刷新简历
			// Reachable only for the owner, since initView attaches this listener only when isOwn
			// is true.
			refreshResume();
			break;
		default:
			break;
		}

	}

}
