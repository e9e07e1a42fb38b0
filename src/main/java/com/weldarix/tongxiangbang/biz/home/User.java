/*
 * A chat contact that extends the Easemob contact with an unread-message count, a header string
 * and an avatar URL. These are held in plain fields with getters and setters.
 */
package com.weldarix.tongxiangbang.biz.home;

import com.easemob.chat.EMContact;

/**
 * 聊天联系人
 */
public class User extends EMContact {
	private static final long serialVersionUID = 1L;
	private int unreadMsgCount;
	private String header;
	private String avatar;

	public User() {
	}

	/**
	 * The username is passed to the Easemob contact base class.
	 */
	public User(String username) {
		super(username);
	}

	public int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public void setUnreadMsgCount(int unreadMsgCount) {
		this.unreadMsgCount = unreadMsgCount;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
