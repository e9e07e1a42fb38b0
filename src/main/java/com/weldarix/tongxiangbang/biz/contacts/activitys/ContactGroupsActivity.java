/*
 * Lists the user's chat groups fetched from the hxGroupList endpoint and opens a group chat when a
 * row is tapped. doCreate creates the groups list before initView hands it to the adapter.
 * onResume calls initData each time the screen comes to the front, so the list reloads after
 * creating a group or returning from a chat. When a chat finishes with RESULT_OK and a group_id,
 * onActivityResult drops that group locally. Since onActivityResult runs before onResume, the
 * server reload follows right after.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.adapters.GroupsAdapter;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupListJson;
import com.weldarix.tongxiangbang.service.model.GroupModel;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupsActivity extends BaseActivity implements View.OnClickListener {
	final String TAG = ContactGroupsActivity.class.getSimpleName();

	private TextView textView_makeGroups;
	private ListView groupListView;
	/**
	 * Request code that ties chat results back to onActivityResult.
	 */
	private final int REQUEST_CODE_CHAT = 201;//聊天界面返回

	GroupsAdapter mAdapter;
	List<GroupModel> groups;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_contact_groups;
	}

	@Override
	protected boolean buildTitle(TitleBar bar) {
		bar.setTitleText("我的社群");
		bar.setTitleTextColor(getResources().getColor(R.color.C13));
		bar.setLeftImageResource(R.drawable.topbar_back_btn);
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

		// Must exist before initView, because the adapter keeps this list reference.
		groups = new ArrayList<GroupModel>();

		initView();
		setListener();

	}

	private void initData() {
		showProgressDialog("");
		// 获得群组信息
		UploaddataUtil.dopost(AppUrlMaker.hxGroupList(), new String[][] { { "user_id",
				UserUtils.getUserId(mContext) } }, new DoPostCallback() {
			@Override
			public void onError(Exception ex) {
				ex.printStackTrace();
				
				Toast.makeText(mContext, "获取群组信息失败...", Toast.LENGTH_SHORT).show();
				hideDialog();
			}

			@Override
			public void callback(String t) {
				
				hideDialog();
				Log.i(TAG, "hxGroupList ---> t = " + t);
				if (!TextUtils.isEmpty(t)) {
					I_MutiTypesModel info = new Gson().fromJson(t, I_MutiTypesModel.class);
					// A 200 reply is parsed a second time as GroupListJson. An empty or missing
					// data list keeps the rows already shown instead of clearing them.
					if ("200".equals(info.getCode())) {// success
						GroupListJson glj = new Gson().fromJson(t, GroupListJson.class);
						Log.i(TAG, "hxGroupList ---> glj = " + glj);
						if (glj.data != null && !glj.data.isEmpty()) {
							groups.clear();
							groups.addAll(glj.data);
							mAdapter.notifyDataSetChanged();
						}
					}else if("500".equals(info.getCode())){//no data
						// Code 500 means the user has no groups, so the list is emptied.
						groups.clear();
						mAdapter.notifyDataSetChanged();
					}
				}
			}

		});
	}

	private void initView() {
		textView_makeGroups = (TextView) findViewById(R.id.textView_makeGroups);
		groupListView = (ListView) findViewById(R.id.listView_groupList);
		mAdapter = new GroupsAdapter(mContext, groups);
		groupListView.setAdapter(mAdapter);
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 进入群聊
				EMGroup group = EMGroupManager.getInstance().getGroup(
						groups.get(position).hx_group_id);
				Log.d(TAG, "group==" + groups.get(position).hx_group_id);
				// The group is looked up in the chat SDK's group manager by hx_group_id. A null
				// result is reported as a dissolved group, and no chat is opened.
				if (group == null) {
					Toast.makeText(mContext, "该群组已经解散", Toast.LENGTH_SHORT).show();
				} else {
					// 跳转到聊天界面
					Intent intent = new Intent(mContext,
							ChatActivity.class);
					// Passes chatType 2 with the group id and name. The chat is started for a
					// result so that onActivityResult can drop a group the chat reports back.
					intent.putExtra("chatType", 2);
					intent.putExtra("hx_group_id", groups.get(position).hx_group_id);
					intent.putExtra("groupName", groups.get(position).groupname);
					startActivityForResult(intent, REQUEST_CODE_CHAT);
				}
			}
		});
	}

	private void setListener() {
		textView_makeGroups.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_makeGroups:
			// 创建群组
			startActivity(new Intent(this, ContactMakeGroupsActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i(TAG, "onActivityResult    requestCode = " + requestCode + " ;  resultCode = " + resultCode);
		if (resultCode == RESULT_OK) {//cancel = 0;  ok = -1
			switch (requestCode) {
			case REQUEST_CODE_CHAT://点击group item后转到chat界面返回
				if (data != null) {
					// A missing group_id is null and matches no item, so nothing is removed.
					String exit_gId = data.getStringExtra("group_id");
					Log.i(TAG, "exit_group = "+exit_gId);
					for (GroupModel item : groups) {
						if (item.hx_group_id.equals(exit_gId)) {
							// Breaking right after remove keeps the for-each loop from touching
							// its iterator again, which would throw
							// ConcurrentModificationException.
							groups.remove(item);
							break;
						}
					}
					mAdapter.notifyDataSetChanged();
					
				}
				break;
				
			default:
				break;
			}
		}
	}

	@Override
	public void onResume() {
		// Runs on first show and on every return, so initData reloads from the server and shows
		// the progress dialog each time.
		super.onResume();
		// 读取用户的群组
		initData();
	}

}
