// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

import java.io.Serializable;

/** A chat contact: its chat user name and a nick that falls back to that name. */
public class EMContact implements Serializable {
	protected String username;
	protected String nick;

	public EMContact() {
	}

	public EMContact(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick == null ? username : nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
