// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob.chat;

/** Told of each message that reaches the signed-in user. */
public interface EMMessageListener {
	void onMessage(EMMessage message);
}
