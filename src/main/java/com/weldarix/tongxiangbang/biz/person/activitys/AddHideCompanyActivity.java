/*
 * Adds a company name to the user's blocked-company list. The caller passes the current list as
 * the "black_list" extra. The Save button in the title bar runs addHideCompany, which trims the
 * input, rejects an empty name or one already in the list, and then posts the user id and the name
 * to the server. A 200 reply returns the server's list as the activity result and closes the
 * screen. A 500 or 401 reply, or a request error, shows a message and keeps the screen open.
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
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.HideComanyjsonUser;
import com.weldarix.tongxiangbang.service.model.HideCompanyUserModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 屏蔽企业
 * 
 *
 */
public class AddHideCompanyActivity extends BaseActivity {
	private EditText editText_add_hide_company;
	/**
	 * May be null if the caller passed no extra; addHideCompany checks for this before scanning.
	 */
	private  ArrayList<HideCompanyUserModel> black_list;
	/**
	 * Set on each Save press to the trimmed input; this is the value sent to the server.
	 */
	private String company;

	private void initView(){
		this.editText_add_hide_company = ((EditText)findViewById(R.id.editText_add_hide_company));
	}

	@Override
	protected boolean buildTitle(TitleBar mTitleBar) {
		mTitleBar.setTitleText("屏蔽企业");
		mTitleBar.setTitleTextColor(getResources().getColor(R.color.tongxiangbang_title_color));
		mTitleBar.setBackgroundResource(R.color.white);
		mTitleBar.setLeftImageResource(R.drawable.personal_return);
		mTitleBar.setLeftImageClick(new View.OnClickListener() {
			public void onClick(View view) {
				AddHideCompanyActivity.this.finish();
			}
		});
		mTitleBar.setRightText("保存");
		mTitleBar.setRightTextColor(getResources().getColor(R.color.tongxiangbang_title_color));
		mTitleBar.setRightClick(new View.OnClickListener() {
			public void onClick(View view) {
				AddHideCompanyActivity.this.addHideCompany();
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		// Read before the views are set up; only the duplicate check uses it.
		this.black_list = getIntent().getParcelableArrayListExtra("black_list");
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tongxiang_add_hide_company;
	}

	/**
	 * Runs only from the title bar's Save button.
	 */
	final void addHideCompany() {
		this.company = editText_add_hide_company.getText().toString().trim();
		if (TextUtils.isEmpty(this.company)) {
			// An empty or all-space name is rejected before any request.
			Toast.makeText(this.mContext, "请填写需要屏蔽的公司名称", Toast.LENGTH_SHORT).show();
			return;
		}
		// 已在屏蔽列表中的公司不再重复提交
		if ((black_list!=null)&&(!black_list.isEmpty())) {
			Iterator<HideCompanyUserModel> iterator = this.black_list.iterator();

			while (iterator.hasNext()) {
				HideCompanyUserModel hideCompany = iterator.next();
				// Exact, case-sensitive match on the trimmed input, so "Acme" does not match an
				// entry "acme".
				if (this.company.equals(hideCompany.company)) {
					Toast.makeText(this.mContext, "请不要添加已经屏蔽的企业", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}


			// Both callback and onError hide this dialog, so it closes whether the request
			// succeeds or fails.
			showProgressDialog("正在加载...");
			UploaddataUtil.dopost(AppUrlMaker.addHideCompany(),new String[][] {
					{ "user_id", UserUtils.getUser(this.mContext).getUser_id() }, { "company", this.company } }, new DoPostCallback() {
				public void callback(String t) {
					hideDialog();
					System.out.println("---t="+t);
					HideComanyjsonUser mHideCompanyjsonUser = new Gson().fromJson(t,HideComanyjsonUser.class);
					ArrayList<HideCompanyUserModel> data = mHideCompanyjsonUser.getData();
					// Adding "" turns the code into a string, so 200 compares as "200". A code
					// other than 200, 500 or 401 closes the dialog, shows nothing and leaves the
					// screen open.
					if ("200".equals(mHideCompanyjsonUser.getCode() + "")) {
						Intent intent = new Intent();
						// The result carries the list the server sends back under "company".
						intent.putParcelableArrayListExtra("company",data);
						AddHideCompanyActivity.this.setResult(RESULT_OK,intent);
						AddHideCompanyActivity.this.finish();
					} else if ("500".equals(mHideCompanyjsonUser.getCode() + "")) {
						AddHideCompanyActivity.this.showPromptMessage("添加失败！");
					} else if ("401".equals(mHideCompanyjsonUser.getCode() + "")) {
						// This message states a limit of five blocked companies.
						AddHideCompanyActivity.this.showPromptMessage("最多可以屏蔽五家公司！");
					}
				}

				public void onError(Exception e) {
					hideDialog();
					AddHideCompanyActivity.this.showPromptMessage("添加失败！");
				}

		});

	}

}
