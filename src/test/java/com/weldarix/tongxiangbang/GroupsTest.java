/*
 * Tests making a group and managing it from its details screen, checking the group's server record
 * alongside the chat service's copy. group returns the first server record with the given name, or
 * null, and members reads that record's list of member ids. The returned record is the server's
 * live one, so later renames and member changes show up in it without fetching again.
 */
package com.weldarix.tongxiangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.weldarix.tongxiangbang.biz.contacts.activitys.AlertDialog;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ChatActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.ContactMakeGroupsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.GroupDetailsActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.GroupModifyActivity;
import com.weldarix.tongxiangbang.biz.contacts.activitys.GroupPickContactsActivity;
import com.weldarix.tongxiangbang.biz.person.activitys.CompleteInfomationPhotoEditActivity;

import org.junit.Test;

import java.util.List;

import stubserver.State.Rec;

public class GroupsTest extends AppTest {

	private static Rec group(String name) {
		return server.state.groups.stream().filter(g -> g.s("groupname").equals(name)).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	private static List<String> members(Rec g) {
		return (List<String>) g.get("members");
	}

	@Test
	public void makingAGroupPicksMembersUploadsItsPictureAndOpensItsChat() throws Exception {
		String me = newMobile();
		String myId = newUser(me, "群主", "5");
		String friend = newMobile();
		String friendId = newUser(friend, "群友", "4");
		server.call("agreeHxFriend", "username", me, "friend_username", friend);
		login(me, "secret1");
		ContactMakeGroupsActivity make = open(ContactMakeGroupsActivity.class);
		// Tapping the title's right text with no name shows an alert screen instead of going on;
		// the alert's OK button finishes it.
		click(make, R.id.title_right_text);
		AlertDialog alert = next(make, AlertDialog.class);
		assertEquals("群名称不能为空", text(alert, R.id.alert_message));
		click(alert, R.id.btn_ok);
		assertTrue(alert.isFinishing());
		type(make, R.id.et_group_name, "桐乡老乡群");
		type(make, R.id.et_group_introduction, "在外的桐乡人");
		click(make, R.id.title_right_text);
		GroupPickContactsActivity pick = next(make, GroupPickContactsActivity.class);
		// By the time the member picker opens, the group already exists on the server under this
		// user and on the chat service.
		Rec group = group("桐乡老乡群");
		assertEquals(myId, group.s("user_id"));
		assertTrue(EMGroupManager.getInstance().getGroup(group.s("hx_group_id")) != null);

		click(pick, R.id.ll_btn_upload_group_icon);
		popup().findViewById(R.id.camera).performClick();
		// The camera answer writes an image where the intent asked, and the crop screen's confirm
		// then uploads it. Afterwards the group's avatar path lies under /files/group.
		takePhoto(pick);
		CompleteInfomationPhotoEditActivity crop = forResult(pick, CompleteInfomationPhotoEditActivity.class);
		click(crop, R.id.title_right_text);
		returnResult(crop, pick);
		assertTrue(group.s("avatar").contains("/files/group"));

		ListView friends = (ListView) pick.findViewById(R.id.list);
		until(() -> friends.getAdapter().getCount() == 1);
		shadowOf(friends).performItemClick(0);
		click(pick, R.id.title_right_text);
		// Confirming the picked friend opens the group's chat and adds the friend both on the
		// server, by user id, and on the chat service, by mobile.
		Intent chat = nextIntent(pick, ChatActivity.class);
		assertEquals(group.s("hx_group_id"), chat.getStringExtra("hx_group_id"));
		assertTrue(members(group).contains(friendId));
		assertTrue(EMGroupManager.getInstance().getGroup(group.s("hx_group_id")).getMembers().contains(friend));
	}

	@Test
	public void groupDetailsRenameAddRemoveAndExitTheGroupList() {
		String me = newMobile();
		String myId = newUser(me, "管理员", "5");
		String[] people = { newMobile(), newMobile() };
		String[] ids = { newUser(people[0], "成员甲", "4"), newUser(people[1], "成员乙", "4") };
		for (String p : people) {
			server.call("agreeHxFriend", "username", me, "friend_username", p);
		}
		// The group is set up on the server with its creator and one member, ids[0], while
		// people[1] stays outside it as a friend.
		server.call("createHxGroup", "user_id", myId, "groupname", "同事群", "desc", "");
		Rec group = group("同事群");
		server.call("batchAddHxGroupUser", "admin_id", myId, "group_id", group.s("group_id"), "user_id", ids[0]);
		login(me, "secret1");

		ContactGroupsActivity groups = open(ContactGroupsActivity.class);
		ListView list = (ListView) groups.findViewById(R.id.listView_groupList);
		until(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		ChatActivity chat = forResult(groups, ChatActivity.class);
		assertEquals("同事群", text(chat, R.id.title_text));
		click(chat, R.id.title_right_image);
		GroupDetailsActivity details = forResult(chat, GroupDetailsActivity.class);
		GridView grid = (GridView) details.findViewById(R.id.gv_members);
		// The grid starts with three cells for the admin and one member. Adding a member raises
		// the count to four, and removing one lowers it back to three.
		until(() -> grid.getAdapter().getCount() == 3);

		click(details, R.id.rl_modify_name);
		GroupModifyActivity modify = forResult(details, GroupModifyActivity.class);
		type(modify, R.id.et_content, "新同事群");
		click(modify, R.id.title_right_text);
		returnResult(modify, details);
		assertEquals("新同事群", text(details, R.id.tv_group_name));
		assertEquals("新同事群", group.s("groupname"));

		shadowOf(grid).performItemClick(2);
		GroupPickContactsActivity pick = forResult(details, GroupPickContactsActivity.class);
		ListView candidates = (ListView) pick.findViewById(R.id.list);
		// The single candidate is people[1], whom the test then finds among the members.
		until(() -> candidates.getAdapter().getCount() == 1);
		shadowOf(candidates).performItemClick(0);
		click(pick, R.id.title_right_text);
		returnResult(pick, details);
		until(() -> grid.getAdapter().getCount() == 4);
		assertTrue(members(group).contains(ids[1]));

		// A long press on cell 1 switches the grid to removal and relabels that cell 移除; tapping
		// it then removes ids[0].
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 0);
		assertEquals("移除", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_name)).getText().toString());
		shadowOf(grid).performItemClick(1);
		until(() -> grid.getAdapter().getCount() == 3);
		assertFalse(members(group).contains(ids[0]));

		// Exiting finishes the details screen and then the chat, with each result handed back in
		// turn. The group list then empties, and the group is gone from the server and from the
		// chat service.
		click(details, R.id.btn_exit_group);
		returnResult(details, chat);
		returnResult(chat, groups);
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(group("新同事群") == null);
		assertTrue(EMGroupManager.getInstance().getGroup(group.s("hx_group_id")) == null);
	}
}
