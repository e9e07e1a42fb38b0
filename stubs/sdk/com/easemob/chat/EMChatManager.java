// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Map;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private volatile String currentUser;
	private EMMessageListener messageListener;

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Checks the user against the chat service; the callback runs on the main thread. */
	public void login(final String username, final String password, final EMCallBack callback) {
		EMServer.post(new Runnable() {
			@Override
			public void run() {
				if (EMServer.checkPassword(username, password)) {
					currentUser = username;
					callback.onSuccess();
					EMServer.deliver(username);
				} else {
					callback.onError(-1005, "invalid user or password");
				}
			}
		});
	}

	public void logout() {
		currentUser = null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	/** Conversations are kept by the chat service here, so there is nothing to load. */
	public void loadAllConversations() {
	}

	/** The signed-in user's conversations by user name or group id; empty when signed out. */
	public Map<String, EMConversation> getAllConversations() {
		String user = currentUser;
		return user == null ? new java.util.HashMap<String, EMConversation>() : EMServer.conversationsOf(user);
	}

	public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
		return EMServer.conversation(currentUser, id, type);
	}

	public void sendMessage(EMMessage message) {
		EMServer.send(message);
	}

	public synchronized void setMessageListener(EMMessageListener listener) {
		messageListener = listener;
	}

	synchronized void notifyMessage(EMMessage message) {
		if (messageListener != null) {
			messageListener.onMessage(message);
		}
	}
}
