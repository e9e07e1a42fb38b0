// Stand-in for the app's HTTP backend (see README): profiles, uploads, resumes, applications,
// settings, hidden companies, feedback and the contacts book.
package stubserver;

import com.easemob.chat.EMServer;

import java.util.ArrayList;
import java.util.List;

import stubserver.State.Rec;

class People {
	static void register(StubServer s) {
		State st = s.state;
		s.on("setUserMoreInfo", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			if (u == null) {
				return StubServer.fail("202", "用户不存在");
			}
			for (String k : new String[] { "truename", "gender", "birth_year", "hometown", "mobile_data", "email_data",
					"city_id", "company", "profession_name", "status" }) {
				if (r.get(k) != null) {
					u.put(k, r.get(k));
				}
			}
			return StubServer.reply("200", "保存成功", st.userJson(u));
		});
		s.on("detailUserMoreInfo", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			return u == null ? StubServer.fail("202", "用户不存在") : StubServer.ok(st.userJson(u));
		});
		s.on("uploadAvatar", r -> upload(st, r, "avatar"));
		s.on("uploadLogo", r -> upload(st, r, "logo"));
		s.on("uploadLicense", r -> upload(st, r, "license"));
		s.on("uploadHxGroupLogo", r -> upload(st, r, "group"));
		s.on("detailResume", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			if (u == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			Rec resume = st.resumes.get(u.s("user_id"));
			return StubServer.ok(new Rec().with("resume", new Rec().with("resume_id", resume.s("resume_id"), "user_id",
					u.s("user_id"), "description", resume.s("description")), "user", st.userJson(u), "education",
					education(st, resume), "expect_job", expectJob(st, resume), "job_experience", resume.get("experiences")));
		});
		s.on("setUserExpectJob", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			if (r.get("salary", "-1").equals("-1") || r.get("trade_id", "0").equals("0")
					|| r.get("profession_id", "0").equals("0") || r.get("city_id", "0").equals("0")) {
				return StubServer.fail("201", "信息不完整");
			}
			resume.with("salary", r.get("salary"), "trade_id", r.get("trade_id"), "profession_id", r.get("profession_id"),
					"city_id", r.get("city_id"));
			return StubServer.reply("200", "保存成功", expectJob(st, resume));
		});
		s.on("setUserEducation", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			resume.with("school_name", r.get("school_name", ""), "position", r.get("position", ""), "degree",
					r.get("degree", "0"), "graduate", r.get("graduate", ""));
			st.users.get(resume.s("user_id")).put("school_name", r.get("school_name", ""));
			return StubServer.reply("200", "保存成功", education(st, resume));
		});
		s.on("setUserDescription", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			resume.put("description", r.get("description", ""));
			return StubServer.reply("200", "保存成功", "");
		});
		s.on("addUserJobExperience", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			if (experiences(resume).size() >= 5) {
				return StubServer.fail("201", "最多添加5条工作经历");
			}
			Rec e = experience(new Rec().with("job_experience_id", st.newId(), "resume_id", resume.s("resume_id")), r);
			experiences(resume).add(e);
			return StubServer.reply("200", "保存成功", e);
		});
		s.on("setUserJobExperience", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			for (Rec e : resume == null ? new ArrayList<Rec>() : experiences(resume)) {
				if (e.s("job_experience_id").equals(r.get("job_experience_id"))) {
					return StubServer.reply("200", "保存成功", experience(e, r));
				}
			}
			return StubServer.fail("202", "该工作经历不存在");
		});
		s.on("deleteUserJobExperience", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume != null) {
				experiences(resume).removeIf(e -> e.s("job_experience_id").equals(r.get("job_experience_id")));
			}
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("refreshResume", r -> {
			Rec resume = resume(st, r.get("resume_id", ""));
			if (resume == null) {
				return StubServer.fail("202", "该简历不存在");
			}
			resume.put("refresh", String.valueOf(System.currentTimeMillis()));
			return StubServer.reply("200", "刷新成功", "");
		});
		s.on("showUserInfo", r -> {
			Rec u = st.users.get(r.get("user_id", ""));
			if (u == null) {
				return StubServer.fail("202", "用户不存在");
			}
			List<Rec> hunting = new ArrayList<>();
			for (Rec h : st.hunterJobs) {
				Rec job = st.jobs.get(h.s("job_id"));
				if (h.s("hunter_id").equals(u.s("user_id")) && "1".equals(h.s("status")) && job != null) {
					Rec row = st.jobJson(job);
					row.put("hunter_id", h.s("hunter_id"));
					row.put("hunter_job_id", h.s("hunter_job_id"));
					hunting.add(row);
				}
			}
			return StubServer.ok(new Rec().with("user", st.userJson(u), "hunter_job", hunting, "is_friend",
					st.isFriend(r.get("my_user_id", ""), u.s("user_id")) ? "1" : "0"));
		});
		s.on("addHxFriendTest", r -> {
			Rec me = st.userByMobile(r.get("username", ""));
			Rec other = st.userByMobile(r.get("friend_username", ""));
			if (me == null || other == null) {
				return StubServer.fail("201", "用户不存在");
			}
			if (me == other) {
				return StubServer.fail("201", "不能添加自己为好友");
			}
			if (st.isFriend(me.s("user_id"), other.s("user_id"))) {
				return StubServer.fail("201", "你们已经是好友了");
			}
			return StubServer.reply("200", "可以添加", "");
		});
		s.on("deleteHxFriend", r -> {
			Rec me = st.userByMobile(r.get("username", ""));
			Rec other = st.userByMobile(r.get("friend_username", ""));
			if (me == null || other == null || !st.isFriend(me.s("user_id"), other.s("user_id"))) {
				return StubServer.fail("201", "你们还不是好友");
			}
			st.friends.removeIf(f -> f.s("user_id").equals(me.s("user_id")) && f.s("friend_user_id").equals(other.s("user_id"))
					|| f.s("user_id").equals(other.s("user_id")) && f.s("friend_user_id").equals(me.s("user_id")));
			EMServer.deleteContact(me.s("mobile"), other.s("mobile"));
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("sendJobList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec send : st.sends) {
				if (send.s("user_id").equals(r.get("user_id"))) {
					Rec row = st.jobJson(st.jobs.get(send.s("job_id")));
					row.put("step", step(send));
					row.put("step_value", "99".equals(step(send)) ? "不合适" : st.stages.get(Integer.parseInt(step(send)) - 1));
					rows.add(0, row);
				}
			}
			List<Rec> page = State.page(rows, r.page());
			return page.isEmpty() ? StubServer.reply("500", "没有更多了", page) : StubServer.ok(page);
		});
		s.on("sendJobStatus", r -> {
			Rec send = send(st, r.get("user_id", ""), r.get("job_id", ""));
			if (send == null) {
				return StubServer.fail("202", "没有投递记录");
			}
			Rec u = st.users.get(send.s("user_id"));
			List<Rec> steps = new ArrayList<>();
			for (int k = 1; k <= stages(send); k++) {
				String status = send.s("step" + k);
				if ("1".equals(status)) {
					steps.add(new Rec().with("add_time", send.s("add_time" + k), "step", "1", "step_value", st.stages.get(k - 1)));
				} else if (!status.isEmpty()) {
					steps.add(new Rec().with("add_time", send.s("add_time" + k), "step", "0", "step_value",
							st.stages.get(k - 1) + ("0".equals(status) ? "未通过" : "中")));
					break;
				}
			}
			return StubServer.ok(new Rec().with("user", new Rec().with("user_id", u.s("user_id"), "truename", u.s("truename"),
					"avatar", u.s("avatar"), "gender", State.genderName(u.s("gender")), "company", u.s("company"), "profession_name",
					u.s("profession_name"), "hometown", u.s("hometown"), "hometown_value", State.name(st.areas, u.s("hometown"))),
					"send", steps));
		});
		s.on("option", r -> {
			Rec o = st.options.get(r.get("user_id", ""));
			return o == null ? StubServer.fail("202", "用户不存在") : StubServer.ok(o);
		});
		s.on("editOption", r -> {
			Rec o = st.options.get(r.get("user_id", ""));
			if (o == null) {
				return StubServer.fail("202", "用户不存在");
			}
			for (String k : new String[] { "is_receive_message", "is_search", "is_hide_company", "scope" }) {
				if (r.get(k) != null) {
					o.put(k, r.get(k));
				}
			}
			return StubServer.reply("200", "保存成功", o);
		});
		s.on("hideCompanyList", r -> {
			List<Rec> list = hidden(st, r.get("user_id", ""));
			return list.isEmpty() ? StubServer.reply("500", "没有屏蔽的公司", list) : StubServer.ok(list);
		});
		s.on("addHideCompany", r -> {
			String me = r.get("user_id", "");
			if (r.get("company", "").isEmpty()) {
				return StubServer.fail("500", "请输入公司名称");
			}
			if (hidden(st, me).size() >= 5) {
				return StubServer.fail("401", "最多屏蔽5家公司");
			}
			st.hideCompanies.add(new Rec().with("id", st.newId(), "user_id", me, "company", r.get("company")));
			return StubServer.reply("200", "添加成功", hidden(st, me));
		});
		s.on("deleteHideCompany", r -> {
			st.hideCompanies.removeIf(h -> h.s("id").equals(r.get("id")) && h.s("user_id").equals(r.get("user_id")));
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("feedback", r -> {
			if (r.get("content", "").isEmpty()) {
				return StubServer.fail("201", "请输入反馈内容");
			}
			st.feedbacks.add(new Rec().with("user_id", r.get("user_id"), "email", r.get("email"), "content", r.get("content")));
			return StubServer.reply("200", "感谢您的反馈", "");
		});
		s.on("contacts", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec> list = new ArrayList<>();
			for (Rec u : st.users.values()) {
				String rel = st.relation(me, u);
				if (!"0".equals(rel)) {
					list.add(new Rec().with("user_id", u.s("user_id"), "avatar", u.s("avatar"), "truename", u.s("truename"),
							"hometown", State.name(st.areas, u.s("hometown")), "mobile", u.s("mobile"), "company",
							u.s("company"), "relation", rel));
				}
			}
			return StubServer.ok(list);
		});
	}

	private static Object upload(State st, StubServer.Req r, String what) {
		byte[] img = r.files.get("img");
		String me = r.get("user_id", "");
		if (img == null || img.length == 0 || !st.users.containsKey(me)) {
			return StubServer.fail("201", "上传失败");
		}
		String file = what + st.newId() + ".png";
		st.files.put(file, img);
		String url = r.base + "/files/" + file;
		if ("avatar".equals(what)) {
			st.users.get(me).put("avatar", url);
		} else if ("group".equals(what)) {
			for (Rec g : st.groups) {
				if (g.s("group_id").equals(r.get("group_id"))) {
					g.put("avatar", url);
				}
			}
		} else {
			st.company(me).put(what, url);
		}
		return StubServer.reply("200", "上传成功", url);
	}

	static Rec resume(State st, String resumeId) {
		for (Rec resume : st.resumes.values()) {
			if (resume.s("resume_id").equals(resumeId)) {
				return resume;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static List<Rec> experiences(Rec resume) {
		return (List<Rec>) resume.get("experiences");
	}

	private static Rec experience(Rec e, StubServer.Req r) {
		for (String k : new String[] { "company_name", "salary", "profession", "start_time", "end_time", "duty" }) {
			e.put(k, r.get(k, ""));
		}
		return e;
	}

	private static Rec education(State st, Rec resume) {
		return new Rec().with("education_id", resume.s("education_id"), "resume_id", resume.s("resume_id"), "school_name",
				resume.s("school_name"), "position", resume.s("position"), "degree", resume.s("degree"), "degree_value",
				resume.s("school_name").isEmpty() ? "" : State.at(st.degrees, resume.s("degree")), "graduate", resume.s("graduate"));
	}

	private static Rec expectJob(State st, Rec resume) {
		return new Rec().with("expect_job_id", resume.s("expect_job_id"), "resume_id", resume.s("resume_id"), "salary",
				resume.s("salary"), "trade_id", resume.s("trade_id"), "profession_id", resume.s("profession_id"), "city_id",
				resume.s("city_id"), "salary_value", State.at(st.salaries, resume.s("salary")), "trade_id_value",
				State.name(st.trades, resume.s("trade_id")), "profession_id_value", State.name(st.professions,
						resume.s("profession_id")), "city_id_value", State.name(st.areas, resume.s("city_id")));
	}

	private static List<Rec> hidden(State st, String userId) {
		List<Rec> list = new ArrayList<>();
		for (Rec h : st.hideCompanies) {
			if (h.s("user_id").equals(userId)) {
				list.add(new Rec().with("id", h.s("id"), "company", h.s("company")));
			}
		}
		return list;
	}

	/** A new resume for a new user: empty, but found by talent search from now on. */
	static Rec newResume(State st, String userId) {
		return new Rec().with("resume_id", st.newId(), "user_id", userId, "description", "", "expect_job_id", st.newId(),
				"education_id", st.newId(), "refresh", System.currentTimeMillis(), "experiences", new ArrayList<Rec>());
	}

	/**
	 * An application: stage 1 (投递简历) passed, stage 2 waiting. Through a hunter it has a sixth
	 * stage (打赏) and a reward fee for the hunter.
	 */
	static void newSend(State st, String userId, Rec job, Rec hunterJob) {
		Rec send = new Rec().with("send_id", st.newId(), "user_id", userId, "job_id", job.s("job_id"), "hunter_job_id",
				hunterJob == null ? "" : hunterJob.s("hunter_job_id"), "step1", "1", "add_time1", State.now(), "step2", "-1",
				"add_time2", State.now());
		st.sends.add(send);
		if (hunterJob != null) {
			st.fees.add(new Rec().with("hunter_fee_id", st.newId(), "hunter_id", hunterJob.s("hunter_id"), "hunter_job_id",
					hunterJob.s("hunter_job_id"), "job_id", job.s("job_id"), "send_id", send.s("send_id"), "send_user_id", userId,
					"publish_user_id", job.s("user_id"), "reward", job.s("reward"), "status", "-1"));
		}
	}

	static Rec send(State st, String userId, String jobId) {
		for (Rec send : st.sends) {
			if (send.s("user_id").equals(userId) && send.s("job_id").equals(jobId)) {
				return send;
			}
		}
		return null;
	}

	static int stages(Rec send) {
		return send.s("hunter_job_id").isEmpty() ? 5 : 6;
	}

	/** The last stage passed, 1 to 5, or 99 once a stage failed. */
	static String step(Rec send) {
		int passed = 0;
		for (int k = 1; k <= stages(send); k++) {
			if ("0".equals(send.s("step" + k)) && k <= 5) {
				return "99";
			}
			if ("1".equals(send.s("step" + k))) {
				passed = k;
			}
		}
		return String.valueOf(Math.min(5, passed));
	}
}
