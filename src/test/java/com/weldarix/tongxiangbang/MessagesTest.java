/*
 * Tests for the messages tab. They cover unread dots and conversation lists fed by the easemob
 * chat manager, push broadcasts that light dots and open the notice list, system notices shown by
 * CommunicateSetActivity, and groups the chat service has dropped. say sends a chat message as
 * another user and logs out again, so the tested user can log in afterwards. push broadcasts a
 * push-service intent whose custom_content JSON carries the notice type.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMServer;
import com.weldarix.tongxiangbang.biz.communicate.activitys.CommunicatePersonActivity;
import com.weldarix.tongxiangbang.biz.communicate.activitys.CommunicateSetActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactGroupsActivity;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.DeliverStateActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.MyDeliverStateActivity;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.State.Rec;

public class MessagesTest extends AppTest {

	/**
	 * Group messages are addressed to the group's chat id. The logout at the end leaves no chat
	 * session open for the next login.
	 */
	private static void say(String from, String to, String text, boolean group) {
		ChatTest.chatAs(from);
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT, text, to);
		if (group) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		EMChatManager.getInstance().sendMessage(message);
		EMChatManager.getInstance().logout();
	}

	private static void push(String method, String type) {
		// The broadcast is limited to the app's package. custom_content is built by string
		// concatenation, so type "2" gives {"type":"2"}, and a type containing quotes would break
		// the JSON.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.baidu.android.pushservice.action.RECEIVE")
				.setPackage("com.weldarix.tongxiangbang").putExtra("method", method).putExtra("title", "同乡帮")
				.putExtra("description", "新通知").putExtra("custom_content", "{\"type\":\"" + type + "\"}"));
	}

	@Test
	public void conversationsAndTheMessagesTabFollowUnreadMessages() {
		String me = newMobile();
		String myId = newUser(me, "收信人", "5");
		String friend = newMobile();
		String friendId = newUser(friend, "来信人", "5");
		// The friend creates a group, adds the user, and sends one direct and one group message
		// before the user logs in. Both messages are therefore unread at login.
		server.call("createHxGroup", "user_id", friendId, "groupname", "聊天群", "desc", "");
		Rec group = server.state.groups.stream().filter(g -> g.s("groupname").equals("聊天群")).findFirst().get();
		server.call("batchAddHxGroupUser", "admin_id", friendId, "group_id", group.s("group_id"), "user_id", myId);
		say(friend, me, "周末回桐乡吗", false);
		say(friend, group.s("hx_group_id"), "群里说一句", true);

		MainActivity main = login(me, "secret1");
		main.mTabHost.setCurrentTab(2);
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_personal_unread_pointer).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_group_unread_pointer).getVisibility());

		click(main, R.id.communicatefragment_person);
		CommunicatePersonActivity people = next(main, CommunicatePersonActivity.class);
		ListView list = (ListView) people.findViewById(R.id.lv_conversation);
		// Only the direct conversation is in the person list, and its unread count shows "1".
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("周末回桐乡吗", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
		// The sender's name fills in later, so it is waited for, unlike the message text.
		until(() -> "来信人".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()));
		shadowOf(list).performItemClick(0);
		// The chat screen is built from the intent the row click started. setup runs it up to
		// resume, where opening the conversation clears its unread count to 0.
		org.robolectric.android.controller.ActivityController<ChatActivity> chat = org.robolectric.Robolectric
				.buildActivity(ChatActivity.class, nextIntent(people, ChatActivity.class)).setup();
		assertEquals(1, ((ListView) chat.get().findViewById(R.id.list)).getAdapter().getCount());
		assertEquals(0, EMChatManager.getInstance().getConversation(friend, EMConversation.EMConversationType.Chat)
				.getUnreadMsgCount());
		chat.pause().stop().destroy();

		click(main, R.id.communicatefragment_quanzi);
		CommunicatePersonActivity groups = next(main, CommunicatePersonActivity.class);
		ListView groupList = (ListView) groups.findViewById(R.id.lv_conversation);
		View groupRow = groupList.getAdapter().getView(0, null, groupList);
		until(() -> "聊天群".equals(((TextView) groupRow.findViewById(R.id.tv_name)).getText().toString()));

		// with everything read, a message arriving while the tab shows lights the dot through the
		// showPoint broadcast
		MainActivity fresh = open(MainActivity.class);
		fresh.mTabHost.setCurrentTab(2);
		settle();
		assertEquals(View.INVISIBLE, fresh.findViewById(R.id.iv_personal_unread_pointer).getVisibility());
		// The message is created as a send and then given the friend as sender, so it arrives as
		// an incoming message to the user.
		EMMessage incoming = EMMessage.createSendMessage(EMMessage.Type.TXT, "又来一条", me);
		incoming.setFrom(friend);
		EMChatManager.getInstance().sendMessage(incoming);
		settle();
		until(() -> fresh.findViewById(R.id.iv_personal_unread_pointer).getVisibility() == View.VISIBLE);
	}

	@Test
	public void pushesLightTheirDotsAndOpenTheirList() {
		String me = newMobile();
		newUser(me, "收推送", "5");
		MainActivity main = login(me, "secret1");
		settle();
		// still on the first tab: the messages tab catches the push all the same
		push("notification_arrived", "1");
		until(() -> main.findViewById(R.id.iv_personal_xitongtongzhi_unread_pointer).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, main.findViewById(R.id.iv_personal_qiyesixin_unread_pointer).getVisibility());
		push("notification_arrived", "2");
		until(() -> main.findViewById(R.id.iv_personal_qiyesixin_unread_pointer).getVisibility() == View.VISIBLE);

		push("notification_clicked", "2");
		// The lambda can only assign into a final array holder. The activity is started from the
		// application context, so it is read from the application's shadow.
		final Intent[] opened = new Intent[1];
		until(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(CommunicateSetActivity.class.getName(), opened[0].getComponent().getClassName());
		assertEquals(2, opened[0].getIntExtra("start_type", 0));
	}

	@Test
	public void noticesOpenTheirScreensAndAnsweredHunterRequestsStayAnswered() {
		// The boss's job, the hunter request and the resume should yield the boss's two notices.
		// The type "99" record is added straight into the server's push list.
		String bossMobile = newMobile();
		String boss = newUser(bossMobile, "发布人", "5");
		server.call("setCompanyInfo", "user_id", boss, "company_name", "通知厂", "address", "桐乡");
		String jobId = (String) server.call("addJob", "user_id", boss, "job_name", "通知职位", "salary", "2", "city_id", "5",
				"reward", "300").get("data");
		String hunterMobile = newMobile();
		String hunter = newUser(hunterMobile, "猎头", "5");
		server.call("addHunter", "hunter_truename", "猎头", "hunter_id", hunter, "user_id", boss, "job_id", jobId);
		String applicantMobile = newMobile();
		String applicant = newUser(applicantMobile, "求职人", "5");
		server.call("sendResume", "user_id", applicant, "job_id", jobId, "send_truename", "求职人");
		server.state.pushes.add(new Rec().with("push_id", "x" + jobId, "to_user_id", boss, "type", "99", "is_set", "0",
				"description", "新版本的通知", "add_time", "", "from_user_id", "", "job_id", ""));

		login(bossMobile, "secret1");
		CommunicateSetActivity company = open(CommunicateSetActivity.class, new Intent().putExtra("start_type", 2));
		ListView list = ((PullToRefreshListView) company.findViewById(R.id.lv_system_msg)).getRefreshableView();
		until(() -> MeTest.rows(list) == 2);
		int requestRow = -1;
		int sendRow = -1;
		for (int i = 0; i < 2; i++) {
			// getItem takes adapter positions, hence the header offset. Rows are found by notice
			// type, because the test does not fix their order.
			Object item = list.getAdapter().getItem(i + list.getHeaderViewsCount());
			String type = ((com.weldarix.tongxiangbang.service.model.SystemMsg) item).type;
			if ("10".equals(type)) {
				requestRow = i;
			} else if ("6".equals(type)) {
				sendRow = i;
			}
		}
		View request = list.getAdapter().getView(requestRow + list.getHeaderViewsCount(), null, list);
		assertEquals(View.VISIBLE, request.findViewById(R.id.rl_personal_msg_button).getVisibility());
		// Accepting must hide the buttons both on this row and on a freshly built row, so the
		// adapter's data changed too. It also sets the hunter record's status to "1".
		request.findViewById(R.id.btn_attention_positive).performClick();
		until(() -> request.findViewById(R.id.rl_personal_msg_button).getVisibility() == View.GONE);
		assertEquals(View.GONE, list.getAdapter().getView(requestRow + list.getHeaderViewsCount(), null, list)
				.findViewById(R.id.rl_personal_msg_button).getVisibility());
		assertEquals("1", server.state.hunterJobs.stream().filter(h -> h.s("hunter_id").equals(hunter)).findFirst().get()
				.s("status"));

		// Tapping the resume notice opens the delivery state of that applicant for that job.
		tapRow(list, sendRow);
		Intent state = nextIntent(company, DeliverStateActivity.class);
		assertEquals(applicant, state.getStringExtra("user_id"));
		assertEquals(jobId, state.getStringExtra("job_id"));

		// a notice of a type this app does not know opens nothing
		server.state.pushes.removeIf(p -> p.s("to_user_id").equals(boss) && !p.s("type").equals("99"));
		CommunicateSetActivity unknown = open(CommunicateSetActivity.class, new Intent().putExtra("start_type", 1));
		ListView other = ((PullToRefreshListView) unknown.findViewById(R.id.lv_system_msg)).getRefreshableView();
		until(() -> MeTest.rows(other) == 1);
		tapRow(other, 0);
		assertNull(shadowOf(unknown).getNextStartedActivity());

		// Changing the applicant's status should leave the applicant one notice. Tapping it opens
		// MyDeliverStateActivity for the job.
		server.call("setCandidateJobStatus", "user_id", applicant, "job_id", jobId, "id", "2", "status", "1");
		login(applicantMobile, "secret1");
		CommunicateSetActivity system = open(CommunicateSetActivity.class, new Intent().putExtra("start_type", 1));
		ListView notices = ((PullToRefreshListView) system.findViewById(R.id.lv_system_msg)).getRefreshableView();
		until(() -> MeTest.rows(notices) == 1);
		tapRow(notices, 0);
		assertEquals(jobId, nextIntent(system, MyDeliverStateActivity.class).getStringExtra("job_id"));
	}

	@Test
	public void aGroupTheChatServiceNoLongerKnowsShowsAsDissolved() {
		String me = newMobile();
		String myId = newUser(me, "老群员", "5");
		// The group stays in the server's records but is destroyed on the chat service. The list
		// still shows it, and tapping it shows the dissolved toast and starts nothing.
		server.call("createHxGroup", "user_id", myId, "groupname", "旧群", "desc", "");
		Rec group = server.state.groups.stream().filter(g -> g.s("groupname").equals("旧群")).findFirst().get();
		EMServer.destroyGroup(group.s("hx_group_id"));
		login(me, "secret1");
		ContactGroupsActivity groups = open(ContactGroupsActivity.class);
		ListView list = (ListView) groups.findViewById(R.id.listView_groupList);
		until(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		assertEquals("该群组已经解散", toast());
		assertNull(shadowOf(groups).getNextStartedActivity());
	}
}
