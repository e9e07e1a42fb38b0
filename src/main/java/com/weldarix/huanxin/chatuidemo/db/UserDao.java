/*
 * Stores the current chat account's contacts as a serialized list in a per-account file and reads
 * them back as a map keyed by username.
 */
package com.weldarix.huanxin.chatuidemo.db;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.weldarix.tongxiangbang.biz.home.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前聊天用户的联系人列表，保存在本机
 */
public class UserDao {

	private final File file;

	public UserDao(Context context) {
		file = new File(context.getFilesDir(), "contacts_" + EMChatManager.getInstance().getCurrentUser() + ".txt");
	}

	public void saveContactList(List<User> users) {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
			// Overwrites the whole file, so an empty list leaves no stored contacts; write
			// failures are only printed.
			oos.writeObject(new ArrayList<User>(users));
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 以用户名为键；没有时为空
	 */
	@SuppressWarnings("unchecked")
	public Map<String, User> getContactList() {
		Map<String, User> map = new HashMap<String, User>();
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
			for (User user : (List<User>) ois.readObject()) {
				// When usernames repeat, the user read later replaces the earlier one.
				map.put(user.getUsername(), user);
			}
			ois.close();
		} catch (Exception e) {
		}
		// A missing or unreadable file gives an empty map.
		return map;
	}
}
