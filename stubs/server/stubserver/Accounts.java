// Stand-in for the app's HTTP backend (see README): accounts, codes, the option trees, push binding.
package stubserver;

import com.easemob.chat.EMServer;

import java.util.Random;

import stubserver.State.Rec;

class Accounts {
	private static final Random random = new Random();

	static void register(StubServer s) {
		State st = s.state;
		s.on("code", r -> {
			String code = String.valueOf(100000 + random.nextInt(900000));
			st.codes.put(r.get("mobile"), code);
			// 短信的替身：验证码打印在服务器控制台上，不回给客户端
			System.out.println("SMS to " + r.get("mobile") + ": " + code);
			return StubServer.reply("200", "验证码已发送", new Rec());
		});
		s.on("verifyCode", r -> {
			String code = st.codes.get(r.get("mobile"));
			return code != null && code.equals(r.get("code")) ? StubServer.reply("200", "验证成功", null)
					: StubServer.fail("201", "验证码错误");
		});
		s.on("register", r -> {
			String mobile = r.get("mobile", "");
			if (mobile.isEmpty() || r.get("password", "").isEmpty()) {
				return StubServer.fail("202", "手机号和密码不能为空");
			}
			if (st.userByMobile(mobile) != null) {
				return StubServer.fail("201", "该手机号已注册");
			}
			String id = st.newId();
			Rec u = new Rec().with("user_id", id, "mobile", mobile, "password", r.get("password"), "hx_password",
					Long.toHexString(random.nextLong()), "channel_id", r.get("channel_id"), "complete", "0", "status", "0");
			st.users.put(id, u);
			st.resumes.put(id, People.newResume(st, id));
			st.options.put(id, new Rec().with("option_id", st.newId(), "user_id", id, "is_hide_company", "0", "scope",
					"0", "is_search", "0", "is_receive_message", "0"));
			EMServer.registerUser(mobile, u.s("hx_password"));
			return StubServer.reply("200", "注册成功", account(st, u));
		});
		s.on("login", r -> {
			Rec u = st.userByMobile(r.get("mobile", ""));
			if (u == null) {
				return StubServer.fail("202", "该手机号未注册");
			}
			if (!u.s("password").equals(r.get("password"))) {
				return StubServer.fail("203", "密码错误");
			}
			if (r.get("channel_id") != null) {
				u.put("channel_id", r.get("channel_id"));
			}
			return "1".equals(u.s("complete")) ? StubServer.reply("200", "登录成功", account(st, u))
					: StubServer.reply("201", "请完善个人信息", account(st, u));
		});
		s.on("resetPassword", r -> {
			Rec u = st.userByMobile(r.get("mobile", ""));
			if (u == null) {
				return StubServer.fail("202", "该手机号未注册");
			}
			if (r.get("password", "").isEmpty() || !r.get("password").equals(r.get("confirm_password"))) {
				return StubServer.fail("204", "两次输入的密码不一致");
			}
			u.put("password", r.get("password"));
			return StubServer.reply("200", "密码已重置", account(st, u));
		});
		s.on("setUserInfo", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			if (u == null) {
				return StubServer.fail("202", "用户不存在");
			}
			for (String k : new String[] { "truename", "gender", "birth_year", "hometown", "city_id", "mobile_data" }) {
				u.put(k, r.get(k, ""));
			}
			u.put("complete", "1");
			return StubServer.reply("200", "保存成功", st.userJson(u));
		});
		s.on("area", r -> tree(st.areas, r));
		s.on("trade", r -> tree(st.trades, r));
		s.on("profession", r -> tree(st.professions, r));
		s.on("bindChannelId", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			if (u != null) {
				u.put("channel_id", "1".equals(r.get("type")) ? r.get("channel_id") : "");
			}
			return StubServer.ok(null);
		});
		s.on("getConversationUser", r -> {
			String name = r.get("user_id", "");
			Rec u = st.userByMobile(name);
			return StubServer.ok(new Rec().with("user_id", u == null ? "" : u.s("user_id"), "avatar",
					u == null ? "" : u.s("avatar"), "truename", u == null ? name : u.s("truename"), "username", name));
		});
	}

	/** The user, the company and the chat account, as login and registration answer. */
	static Rec account(State st, Rec u) {
		return new Rec().with("user", st.userJson(u), "company", st.companyJson(u.s("user_id")), "hx_user",
				new Rec().with("user_id", u.s("user_id"), "username", u.s("mobile"), "password", u.s("hx_password")));
	}

	/** A whole option tree; paged callers get it on page 1 only. */
	private static Object tree(java.util.List<java.util.Map<String, Object>> tree, StubServer.Req r) {
		return StubServer.ok(r.page() == 1 ? tree : new java.util.ArrayList<>());
	}
}
