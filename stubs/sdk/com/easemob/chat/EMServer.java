// Stand-in for the Easemob chat SDK (com.easemob): the chat service's own side, kept in this
// process. The app's backend (the stand-in server) registers chat users and groups here, as the
// real backend does through the chat service's REST API; the SDK classes read and write it.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMServer {
	interface Event {
		void fire(EMContactListener listener);
	}

	private static final Map<String, String> passwords = new HashMap<String, String>();
	private static final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
	private static final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
	private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private static final Map<String, List<Event>> pending = new HashMap<String, List<Event>>();

	public static synchronized void registerUser(String username, String password) {
		passwords.put(username, password);
	}

	public static synchronized void createGroup(String groupId, String groupName, String owner) {
		groups.put(groupId, new EMGroup(groupName, owner));
	}

	public static synchronized void renameGroup(String groupId, String groupName) {
		EMGroup group = groups.get(groupId);
		if (group != null) {
			group.setGroupName(groupName);
		}
	}

	public static synchronized void addGroupMember(String groupId, String username) {
		EMGroup group = groups.get(groupId);
		if (group != null) {
			synchronized (group) {
				group.members.add(username);
			}
		}
	}

	public static synchronized void removeGroupMember(String groupId, String username) {
		EMGroup group = groups.get(groupId);
		if (group != null) {
			synchronized (group) {
				group.members.remove(username);
			}
		}
	}

	public static synchronized void destroyGroup(String groupId) {
		groups.remove(groupId);
	}

	static synchronized boolean checkPassword(String username, String password) {
		return password != null && password.equals(passwords.get(username));
	}

	static synchronized boolean isUser(String username) {
		return passwords.containsKey(username);
	}

	static synchronized EMGroup group(String groupId) {
		return groups.get(groupId);
	}

	static synchronized List<String> contactsOf(String username) {
		Set<String> set = contacts.get(username);
		return set == null ? new ArrayList<String>() : new ArrayList<String>(set);
	}

	static synchronized Map<String, EMConversation> conversationsOf(String username) {
		Map<String, EMConversation> map = conversations.get(username);
		if (map == null) {
			map = new LinkedHashMap<String, EMConversation>();
			conversations.put(username, map);
		}
		return map;
	}

	static synchronized EMConversation conversation(String owner, String id, EMConversation.EMConversationType type) {
		Map<String, EMConversation> map = conversationsOf(owner);
		EMConversation conversation = map.get(id);
		if (conversation == null) {
			conversation = new EMConversation(id, type);
			map.put(id, conversation);
		}
		return conversation;
	}

	/** Keeps the message in the sender's conversation and delivers it to each receiver's. */
	static synchronized void send(final EMMessage message) {
		boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
		EMConversation.EMConversationType type = group ? EMConversation.EMConversationType.GroupChat
				: EMConversation.EMConversationType.Chat;
		conversation(message.getFrom(), message.getTo(), type).addMessage(message, false);
		List<String> receivers = new ArrayList<String>();
		if (group) {
			EMGroup g = groups.get(message.getTo());
			if (g != null) {
				receivers.addAll(g.getMembers());
			}
			receivers.remove(message.getFrom());
		} else {
			receivers.add(message.getTo());
		}
		for (String receiver : receivers) {
			final EMMessage received = message.copyFor(EMMessage.Direct.RECEIVE);
			conversation(receiver, group ? message.getTo() : message.getFrom(), type).addMessage(received, true);
			if (receiver.equals(EMChatManager.getInstance().getCurrentUser())) {
				post(new Runnable() {
					@Override
					public void run() {
						EMChatManager.getInstance().notifyMessage(received);
					}
				});
			}
		}
	}

	static synchronized void invite(final String from, String to, final String reason) {
		queue(to, new Event() {
			@Override
			public void fire(EMContactListener listener) {
				listener.onContactInvited(from, reason);
			}
		});
	}

	static synchronized void accept(final String username, final String inviter) {
		befriend(username, inviter);
		befriend(inviter, username);
		queue(inviter, new Event() {
			@Override
			public void fire(EMContactListener listener) {
				listener.onContactAgreed(username);
			}
		});
	}

	/** Ends the chat contact on both sides, as the backend does when a friendship ends. */
	public static synchronized void deleteContact(String username, String friend) {
		for (String[] pair : new String[][] { { username, friend }, { friend, username } }) {
			Set<String> set = contacts.get(pair[0]);
			if (set != null) {
				set.remove(pair[1]);
			}
		}
	}

	private static void befriend(String username, String friend) {
		Set<String> set = contacts.get(username);
		if (set == null) {
			set = new LinkedHashSet<String>();
			contacts.put(username, set);
		}
		set.add(friend);
	}

	private static void queue(String username, Event event) {
		List<Event> list = pending.get(username);
		if (list == null) {
			list = new ArrayList<Event>();
			pending.put(username, list);
		}
		list.add(event);
		if (username.equals(EMChatManager.getInstance().getCurrentUser())) {
			deliver(username);
		}
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/** Hands the events waiting for this user to the contact listener, on the main thread. */
	static synchronized void deliver(String username) {
		final List<Event> list = pending.remove(username);
		if (list == null) {
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				EMContactListener listener = EMContactManager.getInstance().listener;
				for (Event event : list) {
					if (listener != null) {
						event.fire(listener);
					}
				}
			}
		});
	}
}
