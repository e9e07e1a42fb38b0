/*
 * Exercises the contacts tab and the screens it leads to. Users, friendships and follows are set
 * up directly on the test server, and the checks are then made through the screens; befriend
 * records a friendship on the server without any screen. The first test sends a friend request
 * from one user and accepts it as the other, after that user logs in on the same phone. The second
 * pages, opens and deletes friends, lists second-degree friends, and checks the empty and
 * null-reply cases. The third checks where each contacts row leads, and follows and unfollows
 * companies, including an unfollow the server refuses.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactAddFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactCompanyActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactMakeGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactNewFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactOneFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactTwoFriendsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.PickContactNoCheckboxActivity;
import com.weldarix.tongxiangbang.biz.home.activitys.MainActivity;
import com.weldarix.tongxiangbang.biz.person.recruit.activitys.PersonPositionManageActivity;
import com.weldarix.tongxiangbang.common.widget.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ContactsTest extends AppTest {

	private static void befriend(String mobile, String otherMobile) {
		server.call("agreeHxFriend", "username", mobile, "friend_username", otherMobile);
	}

	@Test
	public void aFriendRequestReachesTheOtherUserWhoAcceptsIt() {
		String aMobile = newMobile();
		String a = newUser(aMobile, "申请人", "5");
		String bMobile = newMobile();
		String b = newUser(bMobile, "被加人", "4");
		MainActivity main = login(aMobile, "secret1");
		// Tab 3 shows the contacts page; settle lets its loads finish before the add button is
		// tapped.
		main.mTabHost.setCurrentTab(3);
		settle();
		click(main, R.id.iv_new_contact);
		popup().findViewById(R.id.popupwindow_appeal_textview2).performClick();
		ContactAddFriendsActivity add = next(main, ContactAddFriendsActivity.class);
		type(add, R.id.et_search, bMobile);
		click(add, R.id.btn_search);
		ListView found = (ListView) add.findViewById(R.id.listView_addfriends);
		until(() -> found.getAdapter().getCount() == 1);
		View row = found.getAdapter().getView(0, null, found);
		assertEquals("被加人", ((TextView) row.findViewById(R.id.text_view_search_addfriends_name)).getText().toString());
		row.findViewById(R.id.btn_add_friends_add_friend).performClick();
		until(() -> "请求已发送...".equals(toast()));

		// the other user logs in on this phone: the request arrives, counted and notified
		MainActivity theirs = login(bMobile, "secret1");
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The request is announced under notification id 341, whose intent opens the new-friends
		// screen. The same saved intent is reused below to open that screen.
		until(() -> shadowOf(notifications).getNotification(341) != null);
		Notification notification = shadowOf(notifications).getNotification(341);
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ContactNewFriendsActivity.class.getName(), opens.getComponent().getClassName());
		theirs.mTabHost.setCurrentTab(3);
		settle();
		TextView count = (TextView) theirs.findViewById(R.id.contactsfragment_newfriends_count);
		assertEquals("1", count.getText().toString());
		assertEquals(View.VISIBLE, count.getVisibility());

		ContactNewFriendsActivity requests = open(ContactNewFriendsActivity.class, opens);
		ListView list = (ListView) requests.findViewById(R.id.listview_newfriend);
		assertEquals(1, list.getAdapter().getCount());
		View request = list.getAdapter().getView(0, null, list);
		request.findViewById(R.id.btn_agree).performClick();
		// Agreeing must make the two users friends on the server and add the requester to the chat
		// service's contacts; the row's button then reads 已同意.
		until(() -> server.state.isFriend(a, b));
		until(() -> EMContactManager.getInstance().getContactUserNames().contains(aMobile));
		assertEquals("已同意", ((Button) list.getAdapter().getView(0, null, list).findViewById(R.id.btn_agree)).getText().toString());
		// A fresh home screen shows no pending count once the only request has been handled.
		MainActivity again = open(MainActivity.class);
		again.mTabHost.setCurrentTab(3);
		settle();
		assertEquals(View.GONE, again.findViewById(R.id.contactsfragment_newfriends_count).getVisibility());
	}

	@Test
	public void friendListsPageOpenChatsAndDeleteAndSecondDegreeComesFromFriends() throws Exception {
		String me = newMobile();
		String myId = newUser(me, "我自己", "5");
		// Eleven friends is one more than the first page shows, so loadMore must fetch the
		// eleventh.
		String[] friends = new String[11];
		for (int i = 0; i < 11; i++) {
			friends[i] = newMobile();
			newUser(friends[i], "一度" + i, "4");
			befriend(me, friends[i]);
		}
		String far = newMobile();
		newUser(far, "二度好友", "4");
		befriend(friends[0], far);
		// Only friends[10] becomes a chat contact, so after that friend is deleted the forward
		// picker is expected to offer nobody.
		ChatTest.chatContacts(friends[10], me);
		login(me, "secret1");

		ContactOneFriendsActivity one = open(ContactOneFriendsActivity.class, new Intent().putExtra("start_type", 1));
		ListView list = ((PullToRefreshListView) one.findViewById(R.id.oneFriend_listView)).getRefreshableView();
		until(() -> MeTest.rows(list) == 10);
		loadMore(list);
		until(() -> MeTest.rows(list) == 11);
		tapRow(list, 0);
		Intent chat = nextIntent(one, ChatActivity.class);
		assertEquals(friends[0], chat.getStringExtra("userId"));
		// A friend row opens a one-to-one chat keyed by the friend's mobile, with chatType 1.
		assertEquals(1, chat.getIntExtra("chatType", 0));

		// The header count plus 10 is the eleventh data row, friends[10]. Confirming the dialog
		// deletes that friend from the list and on the server.
		list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount() + 10, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_submmit).performClick();
		until(() -> MeTest.rows(list) == 10);
		assertFalse(server.state.isFriend(myId, server.state.userByMobile(friends[10]).s("user_id")));
		// the forward picker no longer offers the deleted friend
		assertEquals(0, ((ListView) open(PickContactNoCheckboxActivity.class).findViewById(R.id.list)).getAdapter().getCount());

		ContactOneFriendsActivity two = open(ContactOneFriendsActivity.class, new Intent().putExtra("start_type", 2));
		ListView second = ((PullToRefreshListView) two.findViewById(R.id.oneFriend_listView)).getRefreshableView();
		// far is a friend of friends[0] only, so it is the single second-degree row.
		until(() -> MeTest.rows(second) == 1);
		assertEquals("二度好友", ((TextView) second.getAdapter().getView(second.getHeaderViewsCount(), null, second)
				.findViewById(R.id.tv_name)).getText().toString());
		assertFalse(open(ContactTwoFriendsActivity.class).isFinishing());

		String lonely = newMobile();
		newUser(lonely, "孤单", "4");
		login(lonely, "secret1");
		ContactOneFriendsActivity none = open(ContactOneFriendsActivity.class, new Intent().putExtra("start_type", 1));
		// A user with no friends gets contactfragment_relative made visible.
		until(() -> none.findViewById(R.id.contactfragment_relative).getVisibility() == View.VISIBLE);
		// From here the server answers the friend-list request with null, and the newly opened
		// screen must not leave its latest dialog showing.
		stubserver.Faults.answer("hxOneFriendsList", r -> null);
		ContactOneFriendsActivity empty = open(ContactOneFriendsActivity.class, new Intent().putExtra("start_type", 1));
		settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void contactsTabRowsAndFollowedCompanies() {
		String me = newMobile();
		String myId = newUser(me, "关注者", "5");
		String[] jobs = new String[2];
		for (int i = 0; i < 2; i++) {
			// Each job call creates a new recruiter, so the user follows two different companies.
			jobs[i] = HomeTest.job("关注职位" + i, "9", "5", "5", "2", "");
			server.call("addFollow", "truename", "关注者", "user_id", myId, "follow_user_id",
					server.state.jobs.get(jobs[i]).s("user_id"));
		}
		MainActivity main = login(me, "secret1");
		main.mTabHost.setCurrentTab(3);
		settle();
		int[] rows = { R.id.contactsfragment_newfriends, R.id.contactsfragment_goodfriends,
				R.id.contactsfragment_bestfriends, R.id.contactsfragment_groups, R.id.contactsfragment_company };
		Class<?>[] screens = { ContactNewFriendsActivity.class, ContactOneFriendsActivity.class,
				ContactOneFriendsActivity.class, ContactGroupsActivity.class, ContactCompanyActivity.class };
		for (int i = 0; i < rows.length; i++) {
			click(main, rows[i]);
			@SuppressWarnings("unchecked")
			Intent intent = nextIntent(main, (Class<? extends Activity>) screens[i]);
			// The two friend rows open the same screen and differ only by start_type, which equals
			// the row index, 1 or 2.
			if (i == 1 || i == 2) {
				assertEquals(i, intent.getIntExtra("start_type", 0));
			}
		}
		click(main, R.id.iv_new_contact);
		popup().findViewById(R.id.popupwindow_appeal_textview3).performClick();
		nextIntent(main, ContactMakeGroupsActivity.class);

		ContactCompanyActivity companies = open(ContactCompanyActivity.class);
		ListView list = (ListView) companies.findViewById(R.id.listView_contact_fragment_company);
		until(() -> MeTest.rows(list) == 2);
		tapRow(list, 0);
		Intent positions = nextIntent(companies, PersonPositionManageActivity.class);
		// Tapping a followed company opens its position list, marked as coming from meCompany, for
		// the first job's recruiter.
		assertEquals("meCompany", positions.getStringExtra("from"));
		assertEquals(server.state.jobs.get(jobs[0]).s("user_id"), positions.getStringExtra("follow_user_id"));
		// The list is laid out at 320 by 480 before swiping, so its rows have positions for the
		// swipe to hit.
		list.layout(0, 0, 320, 480);
		// While deleteFollow is refused with code 201, the swipe must show 删除失败 and keep both
		// rows. After restore, the same swipe removes one row and leaves one follow for this user
		// on the server.
		stubserver.Faults.refuse("deleteFollow", "201", "取消关注失败");
		MeTest.swipeDelete(list, 0);
		until(() -> "删除失败".equals(toast()));
		assertEquals(2, MeTest.rows(list));
		stubserver.Faults.restore();
		MeTest.swipeDelete(list, 0);
		until(() -> MeTest.rows(list) == 1);
		assertTrue(server.state.follows.stream().filter(f -> f.s("user_id").equals(myId)).count() == 1);
	}
}
