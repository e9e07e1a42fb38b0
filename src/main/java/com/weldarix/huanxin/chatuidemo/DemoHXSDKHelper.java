/*
 * Adds the app's chat state on top of the base helper: a contact map loaded lazily from local
 * storage and cached, the current user's profile, and the SDK listeners. A friend request is
 * stored through InviteMessgeDao, raises the unread count of the "item_new_friends" entry and
 * sends a notification. An accepted request adds a contact and rewrites the stored list. Every
 * incoming message sends the sticky "showPoint" broadcast that ChatActivity listens for.
 */
package com.weldarix.huanxin.chatuidemo;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessageListener;
import com.weldarix.huanxin.applib.controller.HXSDKHelper;
import com.weldarix.huanxin.chatuidemo.db.InviteMessgeDao;
import com.weldarix.huanxin.chatuidemo.db.UserDao;
import com.weldarix.huanxin.chatuidemo.domain.InviteMessage;
import com.weldarix.tongxiangbang.biz.contacts.util.MyNotificationManager;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.common.utils.UserUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 应用的环信帮助类：联系人列表、当前用户资料和 SDK 的监听
 */
public class DemoHXSDKHelper extends HXSDKHelper {

	private Map<String, User> contactList;
	private final UserProfileManager userProManager = new UserProfileManager();

	public Map<String, User> getContactList() {
		// Reads from disk only on first use; later calls return the same cached map, including
		// entries the listeners added, until setContactList replaces it.
		if (contactList == null) {
			contactList = new UserDao(appContext).getContactList();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public UserProfileManager getUserProfileManager() {
		return userProManager;
	}

	@Override
	protected void initListener() {
		EMContactManager.getInstance().setContactListener(new EMContactListener() {

			@Override
			public void onContactInvited(String username, String reason) {
				// 保存申请，新朋友未读数加一，并发通知
				new InviteMessgeDao(appContext).saveMessage(new InviteMessage(username, reason));
				// This entry exists only if something put it into the map; without it the request
				// is still saved and the notification still goes out.
				User newFriends = getContactList().get("item_new_friends");
				if (newFriends != null) {
					newFriends.setUnreadMsgCount(newFriends.getUnreadMsgCount() + 1);
				}
				MyNotificationManager.sendNotification(username + " 请求加你为好友", false);
			}

			@Override
			public void onContactAgreed(String username) {
				getContactList().put(username, new User(username));
				// The whole cached map is written, so after this write the file holds the same
				// users as memory.
				new UserDao(appContext).saveContactList(new ArrayList<User>(getContactList().values()));
			}
		});
		EMChatManager.getInstance().setMessageListener(new EMMessageListener() {
			@Override
			public void onMessage(EMMessage message) {
				// 通知消息页刷新未读红点
				appContext.sendStickyBroadcast(new Intent("showPoint"));
			}
		});
	}

	/**
	 * 当前登录用户的资料
	 */
	public class UserProfileManager {
		public User getCurrentUserInfo() {
			// Joins the chat account name from the SDK with the nickname and avatar of the app's
			// stored login user.
			User user = new User(EMChatManager.getInstance().getCurrentUser());
			com.weldarix.tongxiangbang.service.model.User me = UserUtils.getUser(appContext);
			user.setNick(me.getTruename());
			user.setAvatar(me.getAvatar());
			return user;
		}
	}
}
