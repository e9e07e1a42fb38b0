/*
 * Shows the user's contacts in a list. The list starts with an empty adapter, and the user_id is
 * posted to the contacts endpoint. A "200" reply with data hands that data to the adapter. Any
 * other reply shows the server's message, and a network error shows a fixed one. The progress
 * dialog is hidden on every path.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.widget.ListView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.person.adapter.Person_ContactAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.ContactsJsonModel;
import com.weldarix.tongxiangbang.service.model.ContactsModel;

import java.util.ArrayList;

/**
 * 我的人脉通讯录
 */
public class Person_ContactActivity extends BaseActivity {

	private Person_ContactAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_person_contact;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText("通讯录");
		titleBar.setTitleTextColor(getResources().getColor(R.color.tongxiangbang_title_color));
		titleBar.setLeftImageResource(R.drawable.personal_return);
		return true;
	}

	@Override
	protected void doCreate() {
		ListView listView = (ListView) findViewById(R.id.listView_person_contact);
		// The adapter starts empty so the list is attached before the reply arrives.
		adapter = new Person_ContactAdapter(this, new ArrayList<ContactsModel>());
		listView.setAdapter(adapter);
		showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.contacts(), new String[][] { { "user_id", UserUtils.getUserId(this) } },
				new DoPostCallback() {
					@Override
					public void callback(String t) {
						hideDialog();
						ContactsJsonModel model = new Gson().fromJson(t, ContactsJsonModel.class);
						// A "200" code with null data also falls to the else branch and shows the
						// server's message.
						if ("200".equals(model.getCode()) && model.getData() != null) {
							adapter.adddata(model.getData());
						} else {
							showPromptMessage(model.getMsg());
						}
					}

					@Override
					public void onError(Exception e) {
						hideDialog();
						showPromptMessage("获取失败");
					}
				});
	}
}
