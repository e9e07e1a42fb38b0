// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
	private String groupName;
	final Set<String> members = new LinkedHashSet<String>();

	EMGroup(String groupName, String owner) {
		this.groupName = groupName;
		members.add(owner);
	}

	public String getGroupName() {
		return groupName;
	}

	void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}
}
