// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

public class EMChat {
	private static final EMChat instance = new EMChat();
	public static EMChat getInstance() {
		return instance;
	}

	public void setAppInited() {
	}
}
