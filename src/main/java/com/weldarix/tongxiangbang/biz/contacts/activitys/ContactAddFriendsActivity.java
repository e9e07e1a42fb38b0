/*
 * Searches the app server for users by name or phone number and lists them through
 * AddfriendsAdapter, which shares this activity's result list. A reply replaces the old results; a
 * network error keeps them.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.AddfriendsAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.AddfriendUserModel;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友：按姓名或手机号搜索用户，结果行上可加为好友
 */
public class ContactAddFriendsActivity extends BaseActivity {

	private EditText et_search;
	private final List<AddfriendUserModel> users = new ArrayList<AddfriendUserModel>();
	private AddfriendsAdapter adapter;

	/** 搜索结果 */
	static class SearchJson extends I_MutiTypesModel {
		/**
		 * Gson fills this from the reply's data field, and it may be null.
		 */
		List<AddfriendUserModel> data;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact_add_friends;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText("添加好友");
		titleBar.setTitleTextColor(getResources().getColor(R.color.schooltext));
		titleBar.setLeftImageResource(R.drawable.top_back);
		return true;
	}

	@Override
	protected void doCreate() {
		et_search = (EditText) findViewById(R.id.et_search);
		ListView listView = (ListView) findViewById(R.id.listView_addfriends);
		// The adapter keeps this same list, so clearing or filling it and then notifying is
		// enough.
		adapter = new AddfriendsAdapter(this, users);
		listView.setAdapter(adapter);
		findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
	}

	final void search() {
		String keyword = et_search.getText().toString().trim();
		// Empty or whitespace-only input shows a prompt and sends no request.
		if (TextUtils.isEmpty(keyword)) {
			showPromptMessage("请输入姓名或手机号");
			return;
		}
		showProgressDialog("正在搜索...");
		// Sends the current user's id and the trimmed keyword.
		UploaddataUtil.dopost(AppUrlMaker.getsearchfriendsUrl(),
				new String[][] { { "user_id", UserUtils.getUserId(this) }, { "keyword", keyword } }, new DoPostCallback() {
					@Override
					public void callback(String t) {
						hideDialog();
						SearchJson json = new Gson().fromJson(t, SearchJson.class);
						// Cleared before the code check, so an unsuccessful reply leaves an empty
						// list as well as the server's message.
						users.clear();
						if ("200".equals(json.getCode()) && json.data != null) {
							users.addAll(json.data);
						} else {
							showPromptMessage(json.getMsg());
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Exception e) {
						// On a network error the previous results stay in place.
						hideDialog();
						showPromptMessage("搜索失败");
					}
				});
	}
}
