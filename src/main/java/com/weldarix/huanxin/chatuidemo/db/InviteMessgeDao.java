/*
 * Keeps friend requests as one serialized list in a file named after the current chat account, so
 * each account has its own requests. Every change reads the whole list, edits it and writes it all
 * back.
 */
package com.weldarix.huanxin.chatuidemo.db;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.weldarix.huanxin.chatuidemo.domain.InviteMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前聊天用户收到的好友申请，保存在本机
 */
public class InviteMessgeDao {

	private final File file;

	public InviteMessgeDao(Context context) {
		// The account name is read once here, so a DAO built before an account switch keeps using
		// the old file.
		file = new File(context.getFilesDir(), "invite_" + EMChatManager.getInstance().getCurrentUser() + ".txt");
	}

	/**
	 * 保存申请；同一人的旧申请被替换
	 */
	public void saveMessage(InviteMessage message) {
		List<InviteMessage> list = getMessagesList();
		// Walking backwards keeps the indexes valid while removing. For example, two older entries
		// from the same sender are both dropped.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getFrom().equals(message.getFrom())) {
				list.remove(i);
			}
		}
		// Inserting at index 0 keeps the newest request first.
		list.add(0, message);
		save(list);
	}

	public void updateMessage(String from, InviteMessage.InviteMesageStatus status) {
		List<InviteMessage> list = getMessagesList();
		// Every request from that sender gets the new status; if none match, the list is written
		// back unchanged.
		for (InviteMessage message : list) {
			if (message.getFrom().equals(from)) {
				message.setStatus(status);
			}
		}
		save(list);
	}

	/**
	 * 最新的在前；没有时为空列表
	 */
	@SuppressWarnings("unchecked")
	public List<InviteMessage> getMessagesList() {
		List<InviteMessage> list = new ArrayList<InviteMessage>();
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
			list.addAll((List<InviteMessage>) ois.readObject());
			ois.close();
		} catch (Exception e) {
		}
		return list;
	}

	private void save(List<InviteMessage> list) {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
			// The copy makes the stored object an ArrayList, which getMessagesList casts back to a
			// List.
			oos.writeObject(new ArrayList<InviteMessage>(list));
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
