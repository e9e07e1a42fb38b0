// Stand-in for the app's HTTP backend (see README): friends, followed companies, groups and notices.
package stubserver;

import com.easemob.chat.EMServer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.State.Rec;

class Contacts {
	static void register(StubServer s) {
		State st = s.state;
		s.on("hxOneFriendsList", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec> rows = new ArrayList<>();
			for (String id : friendsOf(st, r.get("user_id", ""))) {
				rows.add(friend(st, me, st.users.get(id)));
			}
			return Recruit.list(State.page(rows, r.page()));
		});
		s.on("hxTwoFriendsList", r -> {
			String me = r.get("user_id", "");
			Set<String> first = friendsOf(st, me);
			Set<String> second = new LinkedHashSet<>();
			for (String id : first) {
				second.addAll(friendsOf(st, id));
			}
			second.removeAll(first);
			second.remove(me);
			List<Rec> rows = new ArrayList<>();
			for (String id : second) {
				rows.add(friend(st, st.users.get(me), st.users.get(id)));
			}
			return Recruit.list(State.page(rows, r.page()));
		});
		s.on("searchHxUser", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			String keyword = r.get("keyword", "");
			List<Rec> rows = new ArrayList<>();
			for (Rec u : st.users.values()) {
				if (u != me && !keyword.isEmpty() && (u.s("mobile").equals(keyword) || u.s("truename").contains(keyword))
						&& !"1".equals(st.options.get(u.s("user_id")).s("is_search"))) {
					Rec row = st.userJson(u);
					row.put("username", u.s("mobile"));
					row.put("nickname", u.s("truename"));
					row.put("gender", row.get("gender_value"));
					row.put("hometown", row.get("hometown_value"));
					row.put("relation", st.relation(me, u));
					rows.add(row);
				}
			}
			return rows.isEmpty() ? StubServer.reply("500", "没有找到该用户", rows) : StubServer.ok(rows);
		});
		s.on("agreeHxFriend", r -> {
			Rec me = st.userByMobile(r.get("username", ""));
			Rec other = st.userByMobile(r.get("friend_username", ""));
			if (me == null || other == null || me == other) {
				return StubServer.fail("201", "用户不存在");
			}
			if (!st.isFriend(me.s("user_id"), other.s("user_id"))) {
				st.friends.add(new Rec().with("friend_id", st.newId(), "user_id", me.s("user_id"), "friend_user_id", other.s("user_id")));
				st.friends.add(new Rec().with("friend_id", st.newId(), "user_id", other.s("user_id"), "friend_user_id", me.s("user_id")));
				st.push(other.s("user_id"), me.s("user_id"), "5", me.s("truename") + "同意了你的好友申请");
			}
			return StubServer.reply("200", "已添加好友", "");
		});
		s.on("followList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec f : st.follows) {
				if (f.s("user_id").equals(r.get("user_id"))) {
					Rec c = st.companyJson(f.s("follow_user_id"));
					rows.add(new Rec().with("follow_id", f.s("follow_id"), "follow_user_id", f.s("follow_user_id"), "company_name",
							c.s("company_name"), "logo", c.s("logo"), "address", c.s("address"), "status", c.s("status"),
							"status_value", State.at(java.util.Arrays.asList(State.STATUS_NAMES), c.s("status"))));
				}
			}
			return Recruit.list(State.page(rows, r.page()));
		});
		s.on("deleteFollow", r -> {
			st.follows.removeIf(f -> f.s("follow_id").equals(r.get("follow_id")) && f.s("user_id").equals(r.get("user_id")));
			return StubServer.reply("200", "已取消关注", "");
		});
		s.on("hxGroupList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec g : st.groups) {
				if (members(g).contains(r.get("user_id"))) {
					rows.add(group(st, g));
				}
			}
			return Recruit.list(rows);
		});
		s.on("createHxGroup", r -> {
			Rec owner = st.users.get(r.get("user_id", ""));
			if (owner == null || r.get("groupname", "").isEmpty()) {
				return StubServer.fail("201", "创建失败");
			}
			Rec g = new Rec().with("group_id", st.newId(), "hx_group_id", "hx" + st.newId(), "user_id", owner.s("user_id"),
					"groupname", r.get("groupname"), "description", r.get("desc", ""), "avatar", "", "add_time", State.now(),
					"members", new ArrayList<String>());
			members(g).add(owner.s("user_id"));
			st.groups.add(g);
			EMServer.createGroup(g.s("hx_group_id"), g.s("groupname"), owner.s("mobile"));
			return StubServer.reply("200", "创建成功", group(st, g));
		});
		s.on("batchAddHxGroupUserList", r -> {
			Rec g = groupById(st, r.get("group_id", ""));
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec> rows = new ArrayList<>();
			for (String id : friendsOf(st, r.get("user_id", ""))) {
				if (g != null && !members(g).contains(id)) {
					rows.add(friend(st, me, st.users.get(id)));
				}
			}
			return StubServer.ok(rows);
		});
		s.on("batchAddHxGroupUser", r -> {
			Rec g = groupById(st, r.get("group_id", ""));
			if (g == null || !g.s("user_id").equals(r.get("admin_id"))) {
				return StubServer.fail("201", "只有群主可以添加成员");
			}
			for (String id : r.get("user_id", "").split(",")) {
				if (st.users.containsKey(id) && !members(g).contains(id)) {
					members(g).add(id);
					EMServer.addGroupMember(g.s("hx_group_id"), st.users.get(id).s("mobile"));
				}
			}
			return StubServer.reply("200", "添加成功", detail(st, g));
		});
		s.on("getConversationGroupUser", r -> {
			Rec g = groupByHx(st, r.get("hx_group_id", ""));
			return g == null ? StubServer.fail("202", "该群组已经解散") : StubServer.ok(detail(st, g));
		});
		s.on("getConversationGroup", r -> {
			Rec g = groupByHx(st, r.get("group_id", ""));
			return g == null ? StubServer.fail("202", "该群组已经解散")
					: StubServer.ok(new Rec().with("avatar", g.s("avatar"), "group_id", g.s("hx_group_id"), "groupname", g.s("groupname")));
		});
		s.on("editHxGroup", r -> {
			Rec g = groupById(st, r.get("group_id", ""));
			if (g == null || !g.s("user_id").equals(r.get("user_id")) || r.get("groupname", "").isEmpty()) {
				return StubServer.fail("201", "只有群主可以修改");
			}
			g.with("groupname", r.get("groupname"), "description", r.get("desc", ""));
			EMServer.renameGroup(g.s("hx_group_id"), g.s("groupname"));
			return StubServer.reply("200", "修改成功", group(st, g));
		});
		s.on("deleteHxGroupUser", r -> {
			Rec g = groupById(st, r.get("group_id", ""));
			String id = r.get("user_id", "");
			if (g == null || !g.s("user_id").equals(r.get("admin_id")) || id.equals(g.s("user_id"))) {
				return StubServer.fail("201", "只有群主可以移除成员");
			}
			members(g).remove(id);
			if (st.users.containsKey(id)) {
				EMServer.removeGroupMember(g.s("hx_group_id"), st.users.get(id).s("mobile"));
			}
			return StubServer.reply("200", "移除成功", "");
		});
		s.on("deleteHxGroup", r -> {
			Rec g = groupById(st, r.get("group_id", ""));
			String me = r.get("user_id", "");
			if (g == null || !members(g).contains(me)) {
				return StubServer.fail("201", "你不在该群中");
			}
			if (g.s("user_id").equals(me)) {
				st.groups.remove(g);
				EMServer.destroyGroup(g.s("hx_group_id"));
				return StubServer.reply("200", "群已解散", "");
			}
			members(g).remove(me);
			EMServer.removeGroupMember(g.s("hx_group_id"), st.users.get(me).s("mobile"));
			return StubServer.reply("200", "已退出该群", "");
		});
		s.on("pushList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec p : st.pushes) {
				if (p.s("to_user_id").equals(r.get("user_id")) && category(p.s("type")).equals(r.get("type"))) {
					rows.add(p);
				}
			}
			return StubServer.ok(State.page(rows, r.page()));
		});
		s.on("agreeHunter", r -> {
			Rec push = null;
			for (Rec p : st.pushes) {
				if (p.s("push_id").equals(r.get("push_id")) && p.s("to_user_id").equals(r.get("user_id"))) {
					push = p;
				}
			}
			if (push == null || !"0".equals(push.s("is_set"))) {
				return StubServer.fail("201", "该申请已处理");
			}
			push.put("is_set", "1");
			boolean agree = "1".equals(r.get("type"));
			for (Rec h : st.hunterJobs) {
				if (h.s("hunter_id").equals(r.get("hunter_id")) && h.s("job_id").equals(push.s("job_id")) && "0".equals(h.s("status"))) {
					h.put("status", agree ? "1" : "2");
				}
			}
			st.push(r.get("hunter_id"), r.get("user_id"), "11", agree ? "企业同意了你的悬赏申请" : "企业拒绝了你的悬赏申请");
			return StubServer.reply("200", agree ? "已同意" : "已拒绝", "");
		});
	}

	/** The list a notice shows in: "2" 企业消息 or "1" 系统通知. */
	static String category(String type) {
		return java.util.Arrays.asList("2", "3", "6", "7", "10", "14").contains(type) ? "2" : "1";
	}

	static Set<String> friendsOf(State st, String userId) {
		Set<String> set = new LinkedHashSet<>();
		for (Rec f : st.friends) {
			if (f.s("user_id").equals(userId)) {
				set.add(f.s("friend_user_id"));
			}
		}
		return set;
	}

	private static Rec friend(State st, Rec me, Rec u) {
		return new Rec().with("truename", u.s("truename"), "avatar", u.s("avatar"), "hometown",
				State.name(st.areas, u.s("hometown")), "profession_name", u.s("profession_name"), "company", u.s("company"),
				"gender", State.genderName(u.s("gender")), "friend_user_id", u.s("user_id"), "friend_id", u.s("user_id"),
				"friend_username", u.s("mobile"), "relation", st.relation(me, u));
	}

	@SuppressWarnings("unchecked")
	static List<String> members(Rec g) {
		return (List<String>) g.get("members");
	}

	private static Rec groupById(State st, String id) {
		for (Rec g : st.groups) {
			if (g.s("group_id").equals(id)) {
				return g;
			}
		}
		return null;
	}

	private static Rec groupByHx(State st, String hxId) {
		for (Rec g : st.groups) {
			if (g.s("hx_group_id").equals(hxId)) {
				return g;
			}
		}
		return null;
	}

	private static Rec group(State st, Rec g) {
		Rec row = new Rec();
		row.putAll(g);
		row.remove("members");
		row.with("username", st.users.get(g.s("user_id")).s("mobile"), "affiliations_count", members(g).size(), "membersonly",
				"0", "allowinvites", "0", "maxusers", "200", "is_public", "0");
		return row;
	}

	private static Rec detail(State st, Rec g) {
		List<Rec> users = new ArrayList<>();
		for (String id : members(g)) {
			Rec u = st.users.get(id);
			users.add(new Rec().with("group_user_id", id, "user_id", id, "truename", u.s("truename"), "avatar", u.s("avatar"),
					"mobile", u.s("mobile")));
		}
		return new Rec().with("group", group(st, g), "user", users);
	}
}
