// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** Groups are kept by the chat service here, so there is nothing to load. */
	public void loadAllGroups() {
	}

	/** The group with this id, or null when the chat service does not know it. */
	public EMGroup getGroup(String groupId) {
		return EMServer.group(groupId);
	}
}
