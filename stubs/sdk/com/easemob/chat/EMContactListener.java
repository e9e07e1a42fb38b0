// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

public interface EMContactListener {
	void onContactInvited(String username, String reason);

	void onContactAgreed(String username);
}
