/*
 * Shows one group's details, loaded from the app server by the chat group id, and lets members
 * rename the group, edit its description or leave it. For the owner, the member grid also ends in
 * an add cell that opens GroupPickContactsActivity. The owner can also long-press to mark
 * removable members, then tap one to remove it. Server calls succeed on code "200". A removal
 * reloads the details, while add and modify results update the page from the data they return.
 * Leaving returns the chat group id under "group_id" and finishes the page.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupDetail;
import com.weldarix.tongxiangbang.service.model.GroupDetailJson;
import com.weldarix.tongxiangbang.service.model.GroupModel;
import com.weldarix.tongxiangbang.service.model.GroupUser;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 群资料：成员、改名、改描述、群主添加和移除成员、退出群。退出后以 "group_id"（环信群 id）返回
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes matched in onActivityResult.
	 */
	private static final int REQUEST_CODE_MODIFY = 1;
	private static final int REQUEST_CODE_ADD_USER = 2;

	/**
	 * The chat SDK's group id, sent by loadDetail; removal and leaving send the server's own
	 * group.group_id instead.
	 */
	private String hx_group_id;
	/**
	 * Null until show runs; the add cell and removal marks appear only after that.
	 */
	private GroupModel group;
	/**
	 * Holds the server's members plus, for the owner, one trailing add cell that the adapter and
	 * click handlers recognise by isAddIcon.
	 */
	private final List<GroupUser> members = new ArrayList<GroupUser>();
	private MemberAdapter adapter;
	private ImageView iv_group_icon;
	private TextView tv_group_name, tv_group_desc;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_group_details;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText("群资料");
		titleBar.setTitleTextColor(getResources().getColor(R.color.title_font_color));
		titleBar.setLeftImageResource(R.drawable.menu_back);
		return true;
	}

	@Override
	protected void doCreate() {
		hx_group_id = getIntent().getStringExtra("hx_group_id");
		iv_group_icon = (ImageView) findViewById(R.id.iv_group_icon);
		tv_group_name = (TextView) findViewById(R.id.tv_group_name);
		tv_group_desc = (TextView) findViewById(R.id.tv_group_desc);
		findViewById(R.id.rl_modify_name).setOnClickListener(this);
		findViewById(R.id.rl_modify_desc).setOnClickListener(this);
		findViewById(R.id.btn_exit_group).setOnClickListener(this);
		GridView gridView = (GridView) findViewById(R.id.gv_members);
		adapter = new MemberAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GroupUser user = members.get(position);
				// Passes both group ids, the owner as admin and the current user; the picker's
				// result comes back to onActivityResult.
				if (user.isAddIcon) {
					Intent intent = new Intent(mContext, GroupPickContactsActivity.class);
					intent.putExtra("start_type", GroupDetailsActivity.class.getSimpleName());
					intent.putExtra("group_id", group.group_id);
					intent.putExtra("hx_group_id", hx_group_id);
					intent.putExtra("admin_id", group.user_id);
					intent.putExtra("user_id", UserUtils.getUserId(mContext));
					startActivityForResult(intent, REQUEST_CODE_ADD_USER);
				} else if (user.isEditMode) {
					// Only members marked by the owner's long press can be removed; a tap on any
					// other member does nothing.
					deleteMember(user);
				}
			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// 群主长按进入移除成员状态，自己不能被移除
				if (isOwner()) {
					for (GroupUser user : members) {
						// Marks last until show replaces the list, after a reload or an add
						// result.
						user.isEditMode = !user.isAddIcon && !UserUtils.getUserId(mContext).equals(user.user_id);
					}
					adapter.notifyDataSetChanged();
				}
				return true;
			}
		});
		loadDetail();
	}

	private boolean isOwner() {
		// Compares the current user's id with the group's owner id, and is false before the group
		// has loaded.
		return group != null && UserUtils.getUserId(mContext).equals(group.user_id);
	}

	final void loadDetail() {
		// Both callbacks close this dialog.
		showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.getConversationGroupUser(), new String[][] { { "hx_group_id", hx_group_id } },
				new DoPostCallback() {
					@Override
					public void callback(String t) {
						hideDialog();
						GroupDetailJson json = new Gson().fromJson(t, GroupDetailJson.class);
						// Any other code, or a missing data block, shows the server's message and
						// leaves the page as it was.
						if ("200".equals(json.getCode()) && json.data != null) {
							show(json.data);
						} else {
							showPromptMessage(json.getMsg());
						}
					}

					@Override
					public void onError(Exception e) {
						hideDialog();
						showPromptMessage("获取群资料失败");
					}
				});
	}

	final void show(GroupDetail detail) {
		// Each load or add result replaces both the group and the whole member list.
		group = detail.group;
		tv_group_name.setText(group.groupname);
		tv_group_desc.setText(group.description);
		// Without an avatar url the layout's icon stays.
		if (!TextUtils.isEmpty(group.avatar)) {
			Picasso.with(mContext).load(group.avatar).into(iv_group_icon);
		}
		members.clear();
		members.addAll(detail.user);
		// The add cell goes last, so server members keep their order and positions.
		if (isOwner()) {
			GroupUser add = new GroupUser();
			add.isAddIcon = true;
			members.add(add);
		}
		adapter.notifyDataSetChanged();
	}

	final void deleteMember(GroupUser user) {
		showProgressDialog("");
		// Sends the owner as admin_id, the server group id and the member's user id.
		UploaddataUtil.dopost(AppUrlMaker.deleteHxGroupUser(), new String[][] { { "admin_id", group.user_id },
				{ "group_id", group.group_id }, { "user_id", user.user_id } }, new DoPostCallback() {
			@Override
			public void callback(String t) {
				hideDialog();
				I_MutiTypesModel model = new Gson().fromJson(t, I_MutiTypesModel.class);
				if ("200".equals(model.getCode())) {
					// On success the whole group reloads, which replaces the member list and its
					// marked entries.
					loadDetail();
				} else {
					showPromptMessage(model.getMsg());
				}
			}

			@Override
			public void onError(Exception e) {
				hideDialog();
				showPromptMessage("移除失败");
			}
		});
	}

	final void exitGroup() {
		showProgressDialog("");
		// Sends the server group id, while the result below reports the chat group id.
		UploaddataUtil.dopost(AppUrlMaker.deleteHxGroup(), new String[][] { { "user_id", UserUtils.getUserId(mContext) },
				{ "group_id", group.group_id } }, new DoPostCallback() {
			@Override
			public void callback(String t) {
				hideDialog();
				I_MutiTypesModel model = new Gson().fromJson(t, I_MutiTypesModel.class);
				if ("200".equals(model.getCode())) {
					// ChatActivity passes this intent on to its own caller.
					setResult(RESULT_OK, new Intent().putExtra("group_id", hx_group_id));
					finish();
				} else {
					showPromptMessage(model.getMsg());
				}
			}

			@Override
			public void onError(Exception e) {
				hideDialog();
				showPromptMessage("退出失败");
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every action here needs the loaded group, so clicks before the first load are ignored.
		if (group == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.rl_modify_name:
		case R.id.rl_modify_desc:
			Intent intent = new Intent(mContext, GroupModifyActivity.class);
			// One page handles both edits, and startType tells it which field to change.
			intent.putExtra("startType", v.getId() == R.id.rl_modify_name ? "modify_name" : "modify_desc");
			intent.putExtra("group", group);
			startActivityForResult(intent, REQUEST_CODE_MODIFY);
			break;
		case R.id.btn_exit_group:
			exitGroup();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled page leaves all state unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_MODIFY) {
			// Only the name and description are redrawn; the avatar and the member grid stay as
			// they are.
			group = (GroupModel) data.getSerializableExtra("data");
			tv_group_name.setText(group.groupname);
			tv_group_desc.setText(group.description);
		} else if (requestCode == REQUEST_CODE_ADD_USER) {
			// The picker returns a full GroupDetail, which is shown the same way as a fresh load.
			show((GroupDetail) data.getSerializableExtra("data"));
		}
	}

	/**
	 * 成员格子：头像和姓名，移除状态下姓名处显示“移除”
	 */
	private class MemberAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return members.size();
		}

		@Override
		public Object getItem(int position) {
			return members.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_group_member, null);
			}
			GroupUser user = members.get(position);
			ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			TextView name = (TextView) convertView.findViewById(R.id.tv_name);
			if (user.isAddIcon) {
				// The add cell gets a plus icon and the "添加" label.
				avatar.setImageResource(R.drawable.img_blue_plus);
				name.setText("添加");
			} else {
				if (!TextUtils.isEmpty(user.avatar)) {
					Picasso.with(mContext).load(user.avatar).into(avatar);
				} else {
					// Reset because a recycled cell may still hold another member's avatar.
					avatar.setImageResource(R.drawable.default_avatar);
				}
				name.setText(user.isEditMode ? "移除" : user.truename);
			}
			return convertView;
		}
	}
}
