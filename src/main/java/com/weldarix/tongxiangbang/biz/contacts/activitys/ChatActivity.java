/*
 * Shows and sends the messages of one conversation, single or group, chosen by the "chatType"
 * extra read in buildTitle. doCreate then resolves the partner or group id and the title, and
 * fetches the SDK conversation. refresh copies that conversation's messages into the list and
 * clears its unread count. It runs on create, on resume, after a send or delete, and whenever a
 * "showPoint" broadcast arrives while the page is resumed. Long-pressing a message opens
 * ContextMenu, whose result code chooses copy, delete or forward; forwarding picks a contact and
 * sends the message there as a single chat. A successful result from GroupDetailsActivity is
 * passed back to this page's caller before the page finishes.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页：chatType 1 为单聊（userId、userName），2 为群聊（hx_group_id、groupName）。
 * 长按消息弹出菜单（复制、删除、转发）；群聊可进入群资料，退出群后把 "group_id" 返回给上一页
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * CommunicatePersonActivity puts these same values into the "chatType" extra.
	 */
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	/**
	 * Each page started for a result has its own request code, so onActivityResult can tell them
	 * apart.
	 */
	private static final int REQUEST_CODE_CONTEXT_MENU = 3;
	private static final int REQUEST_CODE_GROUP_DETAIL = 21;
	private static final int REQUEST_CODE_SELECT_VIDEO = 23;
	private static final int REQUEST_CODE_SELECT_USER_FOR_FORWARD = 29;
	/**
	 * Codes that ContextMenu returns for the chosen action. They differ from RESULT_OK (-1) and
	 * RESULT_CANCELED (0).
	 */
	private static final int RESULT_CODE_COPY = 1;
	private static final int RESULT_CODE_DELETE = 2;
	private static final int RESULT_CODE_FORWARD = 3;

	private int chatType;
	/**
	 * The partner's user id or the group id; every send from this page goes to it.
	 */
	private String toChatUsername;
	private EMConversation conversation;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private MessageAdapter adapter;
	private EditText et_sendmessage;
	/**
	 * Holds the message between the menu result and the contact picker's result.
	 */
	private EMMessage forwardMessage;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refresh();
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		// A missing extra means single chat; doCreate relies on the value set here.
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		titleBar.setLeftImageResource(R.drawable.top_back);
		if (chatType == CHATTYPE_GROUP) {
			titleBar.setRightImageResource(R.drawable.to_group_details_normal);
			titleBar.setRightClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivityForResult(new Intent(mContext, GroupDetailsActivity.class).putExtra("hx_group_id",
							toChatUsername), REQUEST_CODE_GROUP_DETAIL);
				}
			});
		}
		return true;
	}

	@Override
	protected void doCreate() {
		if (chatType == CHATTYPE_GROUP) {
			toChatUsername = getIntent().getStringExtra("hx_group_id");
			String groupName = getIntent().getStringExtra("groupName");
			EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
			// An empty groupName falls back to the SDK's group name when that group is known. For
			// example, no groupName and no known group sets a null title.
			mTitleBar.setTitleText(TextUtils.isEmpty(groupName) && group != null ? group.getGroupName() : groupName);
			conversation = EMChatManager.getInstance().getConversation(toChatUsername, EMConversation.EMConversationType.GroupChat);
		} else {
			toChatUsername = getIntent().getStringExtra("userId");
			String userName = getIntent().getStringExtra("userName");
			if (TextUtils.isEmpty(userName)) {
				// Without a passed name, the title is filled in asynchronously from the user's
				// nickname.
				UserUtils.setUserNick(toChatUsername, (TextView) mTitleBar.findViewById(R.id.title_text));
			} else {
				mTitleBar.setTitleText(userName);
			}
			conversation = EMChatManager.getInstance().getConversation(toChatUsername, EMConversation.EMConversationType.Chat);
		}
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(this);
		findViewById(R.id.btn_video).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new MessageAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext, ContextMenu.class);
				// The message type's ordinal and the row position go to ContextMenu; the position
				// comes back in the result and picks the message.
				intent.putExtra("type", messages.get(position).getType().ordinal());
				intent.putExtra("position", position);
				startActivityForResult(intent, REQUEST_CODE_CONTEXT_MENU);
				return true;
			}
		});
		refresh();
	}

	/**
	 * 重新读取会话中的消息，并把未读数清零
	 */
	final void refresh() {
		// Clearing the count here means opening or refreshing the chat marks every message read.
		conversation.resetUnreadMsgCount();
		messages.clear();
		messages.addAll(conversation.getAllMessages());
		adapter.notifyDataSetChanged();
	}

	/**
	 * group only changes the chat type, so the recipient must then be a group id.
	 */
	final void send(EMMessage.Type type, String body, String to, boolean group) {
		EMMessage message = EMMessage.createSendMessage(type, body, to);
		if (group) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		EMChatManager.getInstance().sendMessage(message);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			// Input that is empty after trimming is ignored and stays in the box.
			String content = et_sendmessage.getText().toString().trim();
			if (!TextUtils.isEmpty(content)) {
				send(EMMessage.Type.TXT, content, toChatUsername, chatType == CHATTYPE_GROUP);
				et_sendmessage.setText("");
				// Refreshing right away makes the sent message appear.
				refresh();
			}
			break;
		case R.id.btn_video:
			startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked first and only on data being present, so the menu's result codes are never
		// mistaken for RESULT_OK.
		if (requestCode == REQUEST_CODE_CONTEXT_MENU && data != null) {
			int position = data.getIntExtra("position", -1);
			// Guards against the message list having changed while the menu was open.
			if (position < 0 || position >= messages.size()) {
				return;
			}
			EMMessage message = messages.get(position);
			if (resultCode == RESULT_CODE_COPY) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// Copies the message text as plain text.
				clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getText()));
			} else if (resultCode == RESULT_CODE_DELETE) {
				// Removes the message from the SDK conversation by its id, then reloads the list.
				conversation.removeMessage(message.getMsgId());
				refresh();
			} else if (resultCode == RESULT_CODE_FORWARD) {
				forwardMessage = message;
				startActivityForResult(new Intent(mContext, PickContactNoCheckboxActivity.class),
						REQUEST_CODE_SELECT_USER_FOR_FORWARD);
			}
		} else if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_SELECT_USER_FOR_FORWARD && forwardMessage != null) {
				// Always sent as a single chat to the picked username, reusing the original type
				// and text.
				send(forwardMessage.getType(), forwardMessage.getText(), data.getStringExtra("username"), false);
				Toast.makeText(mContext, "已转发", Toast.LENGTH_SHORT).show();
			} else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
				// The body is the chosen file path, which MessageAdapter later shortens to its
				// file name.
				send(EMMessage.Type.VIDEO, data.getStringExtra("path"), toChatUsername, chatType == CHATTYPE_GROUP);
				refresh();
			} else if (requestCode == REQUEST_CODE_GROUP_DETAIL) {
				// 已退出该群
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered on each resume and removed on pause, so broadcast refreshes
		// run only while the page is visible. The two calls must stay paired, because
		// unregistering a receiver that is not registered throws.
		registerReceiver(receiver, new IntentFilter("showPoint"));
		refresh();
	}

	@Override
	protected void onPause() {
		unregisterReceiver(receiver);
		super.onPause();
	}

	/**
	 * 消息行：发送者、内容和时间
	 */
	private class MessageAdapter extends BaseAdapter {
		/**
		 * Formats as month-day and 24-hour time, with no year.
		 */
		private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.row_message, null);
			}
			// A video row shows the placeholder plus the file name from the stored path, so
			// "/x/y/clip.mp4" becomes "[视频] clip.mp4"; other types show their text.
			EMMessage message = messages.get(position);
			TextView nick = (TextView) convertView.findViewById(R.id.tv_nick);
			// Own messages show a fixed "我" instead of the account name.
			if (message.direct() == EMMessage.Direct.SEND) {
				nick.setText("我");
			} else {
				nick.setText(message.getFrom());
				// The raw sender id shows until the nickname lookup replaces it.
				UserUtils.setUserNick(message.getFrom(), nick);
			}
			((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(message.getType() == EMMessage.Type.VIDEO
					? "[视频] " + new File(message.getText()).getName() : message.getText());
			((TextView) convertView.findViewById(R.id.tv_time)).setText(format.format(new Date(message.getMsgTime())));
			return convertView;
		}
	}
}
