/*
 * Checks the personal detail screen of another user as seen by the logged-in user. The first test
 * walks the friend cycle: a stranger's phone row is hidden and the button offers adding. Once the
 * stub server records the friendship, a fresh screen shows the contact row and email and opens a
 * chat with the other user's mobile and name. Removing the friend flips the button back and clears
 * the server's friendship. The second test covers an unknown user id and an empty delete reply. In
 * both, the progress dialog must close and the screen must stay as it was.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;

import org.junit.Test;

public class PersonalDetailTest extends AppTest {

	@Test
	public void friendsSeeContactsAndCanBeAddedRemovedAndMessaged() {
		String me = newMobile();
		String myId = newUser(me, "小华", "5");
		String them = newMobile();
		String theirId = newUser(them, "邻家", "5");
		// The email is written directly through the stub server so the friend view can be checked
		// against it.
		server.call("setUserMoreInfo", "user_id", theirId, "email_data", "linjia@example.com");
		login(me, "secret1");
		PersonalDetailActivity stranger = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", theirId));
		until(() -> "邻家".equals(text(stranger, R.id.tv_username)));
		assertEquals(View.GONE, stranger.findViewById(R.id.tv_telehone_linera).getVisibility());
		assertEquals("添加好友", text(stranger, R.id.btn_add_or_delete_friend));
		click(stranger, R.id.btn_add_or_delete_friend);
		until(() -> "请求已发送...".equals(toast()));

		// The friendship is agreed on the server side by the other user, so a new screen is
		// opened: the earlier one was loaded before the friendship existed.
		server.call("agreeHxFriend", "username", them, "friend_username", me);
		PersonalDetailActivity friend = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", theirId));
		until(() -> "删除好友".equals(text(friend, R.id.btn_add_or_delete_friend)));
		assertEquals(View.VISIBLE, friend.findViewById(R.id.tv_telehone_linera).getVisibility());
		assertEquals("linjia@example.com", text(friend, R.id.tv_email));
		click(friend, R.id.btn_send_message);
		Intent chat = nextIntent(friend, ChatActivity.class);
		// The chat is keyed by the other user's mobile, not their user id.
		assertEquals(them, chat.getStringExtra("userId"));
		assertEquals("邻家", chat.getStringExtra("userName"));

		click(friend, R.id.btn_add_or_delete_friend);
		until(() -> "添加好友".equals(text(friend, R.id.btn_add_or_delete_friend)));
		assertFalse(server.state.isFriend(myId, theirId));
	}

	@Test
	public void aProfileThatDoesNotLoadOrAnEmptyReplyEndsTheWait() {
		String me = newMobile();
		newUser(me, "小林", "5");
		String them = newMobile();
		String theirId = newUser(them, "阿明", "5");
		login(me, "secret1");
		// An id the stub server has no user for, so the profile load fails.
		PersonalDetailActivity unknown = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", "999999"));
		until(() -> "获取信息失败...".equals(toast()));
		// With no profile loaded, both buttons must do nothing: no activity starts and no dialog
		// is left showing.
		click(unknown, R.id.btn_send_message);
		click(unknown, R.id.btn_add_or_delete_friend);
		settle();
		assertEquals(null, org.robolectric.Shadows.shadowOf(unknown).getNextStartedActivity());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

		server.call("agreeHxFriend", "username", them, "friend_username", me);
		PersonalDetailActivity friend = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", theirId));
		until(() -> "删除好友".equals(text(friend, R.id.btn_add_or_delete_friend)));
		// An empty reply to the delete call must end in the failure toast, close the dialog and
		// keep the button on its remove label.
		stubserver.Faults.answer("deleteHxFriend", r -> null);
		click(friend, R.id.btn_add_or_delete_friend);
		until(() -> "操作失败...".equals(toast()));
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertEquals("删除好友", text(friend, R.id.btn_add_or_delete_friend));
	}
}
