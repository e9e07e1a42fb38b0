/*
 * Drives the chat screen end to end against the test server and the chat service. chatAs signs a
 * chat account in with the password the server stored for it. chatContacts uses chatAs to accept a
 * contact request and then logs out, so every such setup call must run before login(me) signs the
 * tested user in. The test sends one message and walks the long-press menu through copy, forward
 * and delete, checking the list, the clipboard and the chat service's conversations. It ends by
 * opening the image grid.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContextMenu;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ImageGridActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.PickContactNoCheckboxActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChatTest extends AppTest {

	/** Signs the chat account in, as the user's other phone would. */
	static void chatAs(String mobile) {
		// A one-element array lets the anonymous callback set the flag that the wait loop reads.
		// onError leaves the flag false, so a failed sign-in ends as the wait's 15-second timeout.
		boolean[] done = new boolean[1];
		EMChatManager.getInstance().login(mobile, server.state.userByMobile(mobile).s("hx_password"), new EMCallBack() {
			@Override
			public void onSuccess() {
				done[0] = true;
			}

			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		until(() -> done[0]);
	}

	/** Makes two chat accounts contacts, as accepting a request on the other phone does. */
	static void chatContacts(String mobile, String other) throws Exception {
		chatAs(mobile);
		EMContactManager.getInstance().acceptInvitation(other);
		// Logging out leaves no chat user signed in, so the later login through the login screen
		// is what signs the tested account in.
		EMChatManager.getInstance().logout();
	}

	private static void menu(ChatActivity chat, ListView list, int position, String action) {
		// The long-press listener is called directly with a null view and id 0; forResult then
		// picks up the menu screen it starts for a result.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		ContextMenu menu = forResult(chat, ContextMenu.class);
		// Each child of the menu's content view is searched for the action's label, and the first
		// match in each child is clicked. returnResult then waits for the menu to finish and hands
		// its result back to the chat.
		for (int i = 0; i < ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildCount(); i++) {
			android.view.View root = ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(i);
			java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
			root.findViewsWithText(found, action, android.view.View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty()) {
				found.get(0).performClick();
			}
		}
		returnResult(menu, chat);
	}

	@Test
	public void aChatShowsSendsCopiesForwardsAndDeletesMessages() throws Exception {
		String me = newMobile();
		newUser(me, "甲方", "5");
		String peer = newMobile();
		newUser(peer, "乙方", "5");
		String third = newMobile();
		newUser(third, "丙方", "5");
		chatContacts(peer, me);
		chatContacts(third, me);
		login(me, "secret1");

		ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", peer));
		until(() -> "乙方".equals(text(chat, R.id.title_text)));
		type(chat, R.id.et_sendmessage, "你好，在吗");
		click(chat, R.id.btn_send);
		ListView list = (ListView) chat.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("你好，在吗", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_chatcontent))
				.getText().toString());
		assertEquals(1, EMChatManager.getInstance().getConversation(peer, EMConversation.EMConversationType.Chat).getMsgCount());

		menu(chat, list, 0, "复制");
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("你好，在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		menu(chat, list, 0, "转发");
		PickContactNoCheckboxActivity pick = forResult(chat, PickContactNoCheckboxActivity.class);
		ListView contacts = (ListView) pick.findViewById(R.id.list);
		assertEquals(2, contacts.getAdapter().getCount());
		// The test does not fix the order of the picker's two contacts, so the row to tap is found
		// by username to forward to the third user.
		int row = ((com.weldarix.tongxiangbang.biz.home.User) contacts.getAdapter().getItem(0)).getUsername().equals(third) ? 0 : 1;
		shadowOf(contacts).performItemClick(row);
		returnResult(pick, chat);
		EMMessage forwarded = EMChatManager.getInstance().getConversation(third, EMConversation.EMConversationType.Chat)
				.getLastMessage();
		assertEquals("你好，在吗", forwarded.getText());

		menu(chat, list, 0, "删除");
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, EMChatManager.getInstance().getConversation(peer, EMConversation.EMConversationType.Chat).getMsgCount());

		// This only checks that the image grid opens and has content once its loading has settled.
		click(chat, R.id.btn_video);
		ImageGridActivity grid = forResult(chat, ImageGridActivity.class);
		settle();
		assertTrue(grid.findViewById(android.R.id.content) != null);
	}
}
