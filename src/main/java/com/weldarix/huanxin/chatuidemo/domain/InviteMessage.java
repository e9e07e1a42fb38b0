/*
 * A serializable friend request holding the sender, their message and a status that starts as
 * invited and can later be set to agreed.
 */
package com.weldarix.huanxin.chatuidemo.domain;

import java.io.Serializable;

/**
 * 好友申请
 */
public class InviteMessage implements Serializable {
	/**
	 * InviteMessgeDao writes these objects to disk, and a stored file must match this id to be
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	public enum InviteMesageStatus {
		BEINVITEED, AGREED
	}

	private String from;
	private String reason;
	private InviteMesageStatus status = InviteMesageStatus.BEINVITEED;

	public InviteMessage(String from, String reason) {
		this.from = from;
		this.reason = reason;
	}

	public String getFrom() {
		return from;
	}

	public String getReason() {
		return reason;
	}

	public InviteMesageStatus getStatus() {
		return status;
	}

	public void setStatus(InviteMesageStatus status) {
		this.status = status;
	}
}
