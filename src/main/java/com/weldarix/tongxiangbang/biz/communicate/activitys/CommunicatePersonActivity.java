/*
 * Lists chat conversations of one type, given by the "start_type" extra. GroupChat gets the group
 * title; any other value gets the personal title and lists conversations of that type. The list is
 * rebuilt from the SDK on every resume and keeps only conversations that hold at least one
 * message. A tap opens ChatActivity with the extras it reads for single or group chat. Each row
 * shows the raw id until the nickname or, for groups, the server's group name arrives, plus the
 * last message and an unread badge.
 */
package com.weldarix.tongxiangbang.biz.communicate.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.GroupInfoJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：start_type 为单聊或群聊，显示对方（群）名、最后一条消息和未读数，点击进入聊天
 */
public class CommunicatePersonActivity extends BaseActivity {

	private EMConversationType type;
	private final List<EMConversation> conversations = new ArrayList<EMConversation>();
	private ConversationAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_communicate_person;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		// type is set only here, and onResume filters by it.
		type = (EMConversationType) getIntent().getSerializableExtra("start_type");
		// Any value other than GroupChat, including a missing extra, gets the personal title.
		titleBar.setTitleText(type == EMConversationType.GroupChat ? "社群消息" : "人脉消息");
		titleBar.setLeftImageResource(R.drawable.top_back);
		return true;
	}

	@Override
	protected void doCreate() {
		ListView listView = (ListView) findViewById(R.id.lv_conversation);
		adapter = new ConversationAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EMConversation conversation = conversations.get(position);
				Intent intent = new Intent(mContext, ChatActivity.class);
				// Groups pass their id as "hx_group_id" and single chats pass the partner as
				// "userId", matching what ChatActivity.doCreate reads for each chatType.
				if (conversation.isGroup()) {
					intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
					intent.putExtra("hx_group_id", conversation.getUserName());
				} else {
					intent.putExtra("chatType", ChatActivity.CHATTYPE_SINGLE);
					intent.putExtra("userId", conversation.getUserName());
				}
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on every resume, so new conversations and changed unread counts show after
		// returning from a chat.
		conversations.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations of another type, or with no messages, are left out.
			if (conversation.getType() == type && conversation.getMsgCount() > 0) {
				conversations.add(conversation);
			}
		}
		adapter.notifyDataSetChanged();
	}

	final void setGroupInfo(String hxGroupId, final TextView name, final ImageView avatar) {
		// Sends one request per call, and getView calls this for every group row it binds, so
		// scrolling repeats the requests.
		UploaddataUtil.dopost(AppUrlMaker.getConversationGroup(), new String[][] { { "group_id", hxGroupId } },
				new DoPostCallback() {
					@Override
					public void callback(String t) {
						GroupInfoJson json = new Gson().fromJson(t, GroupInfoJson.class);
						// Without a data block the row keeps the group id as its name.
						if (json.data != null) {
							name.setText(json.data.groupname);
							// Without an avatar url the default avatar set in getView stays.
							if (!TextUtils.isEmpty(json.data.avatar)) {
								Picasso.with(mContext).load(json.data.avatar).into(avatar);
							}
						}
					}

					@Override
					public void onError(Exception e) {
					}
				});
	}

	private class ConversationAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return conversations.size();
		}

		@Override
		public Object getItem(int position) {
			return conversations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_conversation, null);
			}
			EMConversation conversation = conversations.get(position);
			TextView name = (TextView) convertView.findViewById(R.id.tv_name);
			ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			// Reset first, because convertView may be a recycled row still showing another
			// conversation's avatar.
			avatar.setImageResource(R.drawable.default_avatar);
			// The raw id shows at once and is replaced when the asynchronous lookup finishes.
			name.setText(conversation.getUserName());
			if (conversation.isGroup()) {
				setGroupInfo(conversation.getUserName(), name, avatar);
			} else {
				UserUtils.setUserNick(conversation.getUserName(), name);
				UserUtils.setUserAvatar(mContext, conversation.getUserName(), avatar);
			}
			// Text messages show their body; any other type shows the video placeholder.
			EMMessage last = conversation.getLastMessage();
			((TextView) convertView.findViewById(R.id.tv_message)).setText(last.getType() == EMMessage.Type.TXT ? last.getText() : "[视频]");
			TextView unread = (TextView) convertView.findViewById(R.id.tv_unread);
			unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
			// A zero count hides the badge instead of showing 0.
			unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
