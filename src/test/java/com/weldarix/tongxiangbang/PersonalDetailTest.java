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
		server.call("setUserMoreInfo", "user_id", theirId, "email_data", "linjia@example.com");
		login(me, "secret1");
		PersonalDetailActivity stranger = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", theirId));
		until(() -> "邻家".equals(text(stranger, R.id.tv_username)));
		assertEquals(View.GONE, stranger.findViewById(R.id.tv_telehone_linera).getVisibility());
		assertEquals("添加好友", text(stranger, R.id.btn_add_or_delete_friend));
		click(stranger, R.id.btn_add_or_delete_friend);
		until(() -> "请求已发送...".equals(toast()));

		server.call("agreeHxFriend", "username", them, "friend_username", me);
		PersonalDetailActivity friend = open(PersonalDetailActivity.class, new Intent().putExtra("user_id", theirId));
		until(() -> "删除好友".equals(text(friend, R.id.btn_add_or_delete_friend)));
		assertEquals(View.VISIBLE, friend.findViewById(R.id.tv_telehone_linera).getVisibility());
		assertEquals("linjia@example.com", text(friend, R.id.tv_email));
		click(friend, R.id.btn_send_message);
		Intent chat = nextIntent(friend, ChatActivity.class);
		assertEquals(them, chat.getStringExtra("userId"));
		assertEquals("邻家", chat.getStringExtra("userName"));

		click(friend, R.id.btn_add_or_delete_friend);
		until(() -> "添加好友".equals(text(friend, R.id.btn_add_or_delete_friend)));
		assertFalse(server.state.isFriend(myId, theirId));
	}
}
