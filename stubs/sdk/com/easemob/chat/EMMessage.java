// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

import java.util.UUID;

/** One chat message; its body is the text, or the path of a file. */
public class EMMessage {
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	String msgId = UUID.randomUUID().toString();
	String from;
	String to;
	String text;
	Type type = Type.TXT;
	ChatType chatType = ChatType.Chat;
	Direct direct = Direct.SEND;
	long msgTime = System.currentTimeMillis();

	/**
	 * A message from the signed-in user to a user or, with setChatType(GroupChat), a group; for
	 * files the body is the file's path.
	 */
	public static EMMessage createSendMessage(Type type, String body, String to) {
		EMMessage message = new EMMessage();
		message.from = EMChatManager.getInstance().getCurrentUser();
		message.to = to;
		message.type = type;
		message.text = body;
		return message;
	}

	EMMessage copyFor(Direct direct) {
		EMMessage copy = new EMMessage();
		copy.msgId = msgId;
		copy.from = from;
		copy.to = to;
		copy.text = text;
		copy.type = type;
		copy.chatType = chatType;
		copy.msgTime = msgTime;
		copy.direct = direct;
		return copy;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getText() {
		return text;
	}

	public Type getType() {
		return type;
	}

	public Direct direct() {
		return direct;
	}

	public long getMsgTime() {
		return msgTime;
	}
}
