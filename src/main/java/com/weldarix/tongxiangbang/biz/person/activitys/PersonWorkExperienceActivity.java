/*
 * Work-experience form with six text fields. doCreate reads the "experience" and "resume_id"
 * extras and prefills the fields when editing. The title bar's save button calls save(). save()
 * checks four required fields and posts all six to either the add or the update endpoint,
 * depending on whether an experience was passed in. On code "200" it returns the server's data as
 * "experience" and finishes.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.Experience;
import com.weldarix.tongxiangbang.service.model.ExperienceJson;

/**
 * 工作经历：有 extra "experience" 时编辑该条，否则为 resume_id 的简历添加一条；保存后把结果以 "experience" 返回
 */
public class PersonWorkExperienceActivity extends BaseActivity {

	private EditText et_company_name, et_profession, et_salary, et_start_time, et_end_time, et_duty;
	private Experience experience;
	private int resume_id;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_work_experience;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setLeftImageResource(R.drawable.btn_back);
		titleBar.setTitleText("工作经历");
		titleBar.setRightText("保存");
		titleBar.setRightTextColor(getResources().getColor(R.color.title_right_text));
		titleBar.setRightClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		et_profession = (EditText) findViewById(R.id.et_profession);
		et_salary = (EditText) findViewById(R.id.et_salary);
		et_start_time = (EditText) findViewById(R.id.et_start_time);
		et_end_time = (EditText) findViewById(R.id.et_end_time);
		et_duty = (EditText) findViewById(R.id.et_duty);
		experience = (Experience) getIntent().getSerializableExtra("experience");
		// The resume ID defaults to 0 when the extra is absent. It is used only in add mode.
		resume_id = getIntent().getIntExtra("resume_id", 0);
		if (experience != null) {
			et_company_name.setText(experience.company_name);
			et_profession.setText(experience.profession);
			et_salary.setText(experience.salary);
			et_start_time.setText(experience.start_time);
			et_end_time.setText(experience.end_time);
			et_duty.setText(experience.duty);
		}
	}

	final void save() {
		String company = et_company_name.getText().toString().trim();
		String profession = et_profession.getText().toString().trim();
		String start = et_start_time.getText().toString().trim();
		String end = et_end_time.getText().toString().trim();
		// Company, profession, start and end are required after trimming. Salary and duty may be
		// empty.
		if (TextUtils.isEmpty(company) || TextUtils.isEmpty(profession) || TextUtils.isEmpty(start)
				|| TextUtils.isEmpty(end)) {
			Toast.makeText(mContext, "信息填写不完整....", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is hidden in both the success and the error callbacks.
		showProgressDialog("正在保存....");
		// In add mode, job_experience_id is null and resume_id comes from the extra. In edit mode,
		// both come from the loaded experience and the resume_id extra is ignored.
		String[][] params = {
				{ "job_experience_id", experience == null ? null : experience.job_experience_id },
				{ "resume_id", experience == null ? String.valueOf(resume_id) : experience.resume_id },
				{ "company_name", company },
				{ "salary", et_salary.getText().toString().trim() },
				{ "profession", profession },
				{ "start_time", start },
				{ "end_time", end },
				{ "duty", et_duty.getText().toString().trim() } };
		// The same parameters go to either endpoint. Only the URL differs between adding and
		// updating.
		String url = experience == null ? AppUrlMaker.addUserJobExperience() : AppUrlMaker.setUserJobExperience();
		UploaddataUtil.dopost(url, params, new DoPostCallback() {
			@Override
			public void callback(String t) {
				hideDialog();
				// The reply is parsed as ExperienceJson. Its data field holds the saved record
				// that is handed back to the caller.
				ExperienceJson json = new Gson().fromJson(t, ExperienceJson.class);
				if ("200".equals(json.getCode())) {
					setResult(RESULT_OK, new Intent().putExtra("experience", json.data));
					finish();
				} else {
					Toast.makeText(mContext, json.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(Exception e) {
				hideDialog();
				Toast.makeText(mContext, "保存失败..请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
