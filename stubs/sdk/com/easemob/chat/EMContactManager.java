// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	EMContactListener listener;

	public static EMContactManager getInstance() {
		return instance;
	}

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	/** Sends a friend request from the signed-in user. */
	public void addContact(String username, String reason) throws EaseMobException {
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null || !EMServer.isUser(username)) {
			throw new EaseMobException("no such user: " + username);
		}
		EMServer.invite(me, username, reason);
	}

	public void acceptInvitation(String username) throws EaseMobException {
		String me = EMChatManager.getInstance().getCurrentUser();
		if (me == null) {
			throw new EaseMobException("not logged in");
		}
		EMServer.accept(me, username);
	}

	public List<String> getContactUserNames() {
		return EMServer.contactsOf(EMChatManager.getInstance().getCurrentUser());
	}
}
