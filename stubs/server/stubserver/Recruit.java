// Stand-in for the app's HTTP backend (see README): company data, promotion and verification,
// position management, applicants and their stages, hunters and reward fees.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.State.Rec;

class Recruit {
	static void register(StubServer s) {
		State st = s.state;
		s.on("setCompanyInfo", r -> {
			if (!st.users.containsKey(r.get("user_id", "")) || r.get("company_name", "").isEmpty()
					|| r.get("address", "").isEmpty()) {
				return StubServer.fail("201", "请填写企业名称和地址");
			}
			st.company(r.get("user_id")).with("company_name", r.get("company_name"), "address", r.get("address"),
					"description", r.get("description", ""));
			return StubServer.reply("200", "保存成功", st.companyJson(r.get("user_id")));
		});
		s.on("getCompanyInfo", r -> st.users.containsKey(r.get("user_id", ""))
				? StubServer.ok(st.companyJson(r.get("user_id"))) : StubServer.fail("202", "用户不存在"));
		s.on("setCompanyPromote", r -> {
			Rec c = st.users.containsKey(r.get("user_id", "")) ? st.company(r.get("user_id")) : null;
			String status = r.get("status", "");
			if (c == null || !"234".contains(c.s("status")) || !"3".equals(status) && !"4".equals(status)) {
				return StubServer.fail("201", "企业认证通过后才能推广");
			}
			c.put("status", "3".equals(status) ? "6" : "7");
			return StubServer.reply("200", "已提交，等待审核", st.companyJson(r.get("user_id")));
		});
		s.on("setCompanyVerify", r -> {
			if (!st.users.containsKey(r.get("user_id", "")) || r.get("register_num", "").isEmpty()) {
				return StubServer.fail("201", "请填写正确注册号");
			}
			st.company(r.get("user_id")).with("register_num", r.get("register_num"), "status", "5");
			return StubServer.reply("200", "已提交，等待审核", st.companyJson(r.get("user_id")));
		});
		s.on("jobList", r -> {
			String me = r.get("user_id", "");
			boolean applied = "2".equals(r.get("type"));
			return list(State.page(Positions.jobs(st, new StubServer.Req(), j -> j.s("user_id").equals(me)
					&& (!applied || !st.sendsOf(j.s("job_id")).isEmpty())), r.page()));
		});
		s.on("refreshJob", r -> {
			Rec job = own(st, r);
			if (job == null) {
				return StubServer.fail("500", "该职位不存在");
			}
			job.with("update_time", State.today(), "ts", System.currentTimeMillis());
			return StubServer.reply("200", "刷新成功", "");
		});
		s.on("deleteJob", r -> {
			Rec job = own(st, r);
			if (job == null) {
				return StubServer.fail("500", "该职位不存在");
			}
			st.jobs.remove(job.s("job_id"));
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("candidateList", r -> candidates(st, r, send -> true));
		s.on("myHunterCandidateList", r -> candidates(st, r, send -> !send.s("hunter_job_id").isEmpty()));
		s.on("hunterCandidateList", r -> candidates(st, r, send -> send.s("hunter_job_id").equals(r.get("hunter_job_id"))));
		s.on("candidateJobStatus", r -> status(st, r, false));
		// 猎人一方看到的联系人是职位的发布者
		s.on("hunterCandidateJobStatus", r -> status(st, r, true));
		s.on("setCandidateJobStatus", r -> {
			Rec send = People.send(st, r.get("user_id", ""), r.get("job_id", ""));
			int k = Integer.parseInt(r.get("id", "0"));
			String status = r.get("status", "");
			if (send == null || !"-1".equals(send.s("step" + k)) || !"0".equals(status) && !"1".equals(status)) {
				return StubServer.fail("201", "无法修改该状态");
			}
			send.with("step" + k, status, "add_time" + k, State.now());
			if ("1".equals(status) && k < People.stages(send)) {
				send.with("step" + (k + 1), "-1", "add_time" + (k + 1), State.now());
			}
			Rec job = st.jobs.get(send.s("job_id"));
			String stage = st.stages.get(k - 1);
			st.push(send.s("user_id"), job.s("user_id"), "8", "你投递的职位" + job.s("job_name") + "：" + stage
					+ ("1".equals(status) ? "通过" : "未通过"), "job_id", job.s("job_id"));
			Rec fee = fee(st, send);
			if (fee != null && "1".equals(status) && (k == 5 || k == 6)) {
				fee.put("status", k == 5 ? "0" : "1");
				if (k == 6) {
					st.push(fee.s("hunter_id"), job.s("user_id"), "12", "职位" + job.s("job_name") + "的赏金已发放，请确认");
				}
			}
			return status(st, r, false);
		});
		s.on("myHunterJobList", r -> {
			List<Rec> rows = State.page(Positions.jobs(st, new StubServer.Req(),
					j -> j.s("user_id").equals(r.get("user_id")) && !j.s("reward").isEmpty() && !"0".equals(j.s("reward"))),
					r.page());
			// 只数经猎人推荐的投递，同推荐人才列表
			for (Rec row : rows) {
				row.put("deliver", count(st.sendsOf(row.s("job_id")), send -> !send.s("hunter_job_id").isEmpty()));
			}
			return list(rows);
		});
		s.on("hunterList", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec> rows = new ArrayList<>();
			for (Rec h : hunterJobs(st, h -> h.s("user_id").equals(r.get("user_id")))) {
				Rec hunter = st.users.get(h.s("hunter_id"));
				rows.add(new Rec().with("id", h.s("hunter_job_id"), "user_id", h.s("user_id"), "hunter_id", h.s("hunter_id"),
						"avatar", hunter.s("avatar"), "truename", hunter.s("truename"), "profession_name",
						hunter.s("profession_name"), "company", hunter.s("company"), "relation", st.relation(me, hunter)));
			}
			return list(State.page(rows, r.page()));
		});
		s.on("deleteHunter", r -> {
			st.hunterJobs.removeIf(h -> h.s("hunter_job_id").equals(r.get("id")) && h.s("user_id").equals(r.get("user_id")));
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("hunterJobList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec h : hunterJobs(st, h -> h.s("hunter_id").equals(r.get("user_id")))) {
				Rec row = st.jobJson(st.jobs.get(h.s("job_id")));
				row.put("hunter_job_id", h.s("hunter_job_id"));
				row.put("deliver", count(st.sends, send -> send.s("hunter_job_id").equals(h.s("hunter_job_id"))));
				rows.add(row);
			}
			return list(State.page(rows, r.page()));
		});
		s.on("hunterCompanyList", r -> {
			List<Rec> rows = new ArrayList<>();
			for (Rec h : hunterJobs(st, h -> h.s("hunter_id").equals(r.get("user_id")))) {
				Rec c = st.companyJson(h.s("user_id"));
				rows.add(new Rec().with("id", h.s("hunter_job_id"), "user_id", h.s("user_id"), "hunter_job_id",
						h.s("hunter_job_id"), "company_name", c.s("company_name"), "logo", c.s("logo"), "address", c.s("address"),
						"status", c.s("status"), "status_value", State.at(java.util.Arrays.asList(State.STATUS_NAMES), c.s("status"))));
			}
			return list(State.page(rows, r.page()));
		});
		s.on("deleteHunterCompany", r -> {
			st.hunterJobs.removeIf(h -> h.s("hunter_job_id").equals(r.get("id")) && h.s("hunter_id").equals(r.get("user_id")));
			return StubServer.reply("200", "删除成功", "");
		});
		s.on("hunterFeeList", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec> rows = new ArrayList<>();
			for (Rec fee : st.fees) {
				if (fee.s("hunter_id").equals(r.get("user_id"))) {
					Rec sent = st.users.get(fee.s("send_user_id"));
					Rec publisher = st.users.get(fee.s("publish_user_id"));
					Rec row = new Rec();
					row.putAll(fee);
					row.with("truename", sent.s("truename"), "avatar", sent.s("avatar"), "company", sent.s("company"),
							"profession_name", sent.s("profession_name"), "relation", st.relation(me, sent), "publish_truename",
							publisher.s("truename"), "publish_user_mobile", publisher.s("mobile"));
					rows.add(row);
				}
			}
			return list(rows);
		});
		s.on("applyHunterFee", r -> {
			Rec fee = feeById(st, r.get("hunter_fee_id", ""));
			if (fee == null || "-1".equals(fee.s("status"))) {
				return StubServer.fail("201", "被推荐人还未录用");
			}
			if ("2".equals(fee.s("status"))) {
				return StubServer.fail("201", "赏金已发放");
			}
			st.push(fee.s("publish_user_id"), fee.s("hunter_id"), "12", "赏金猎人申请职位的赏金");
			return StubServer.reply("200", "申请已提交", "");
		});
		s.on("confirmHunterFee", r -> {
			Rec fee = feeById(st, r.get("hunter_fee_id", ""));
			if (fee == null || !"1".equals(fee.s("status"))) {
				return StubServer.fail("201", "企业还未发放赏金");
			}
			fee.put("status", "2");
			return StubServer.reply("200", "确认成功", "");
		});
	}

	/** A page of rows: "200", or "500" with [] when there are none. */
	static Object list(List<Rec> rows) {
		return rows.isEmpty() ? StubServer.reply("500", "没有更多了", rows) : StubServer.ok(rows);
	}

	private static Rec own(State st, StubServer.Req r) {
		Rec job = st.jobs.get(r.get("job_id", ""));
		return job != null && job.s("user_id").equals(r.get("user_id")) ? job : null;
	}

	/** How many of the applications pass the test, as the lists' "deliver" reads it. */
	private static String count(List<Rec> sends, Predicate<Rec> test) {
		int n = 0;
		for (Rec send : sends) {
			n += test.test(send) ? 1 : 0;
		}
		return String.valueOf(n);
	}

	static List<Rec> hunterJobs(State st, Predicate<Rec> test) {
		List<Rec> list = new ArrayList<>();
		for (Rec h : st.hunterJobs) {
			if ("1".equals(h.s("status")) && st.jobs.containsKey(h.s("job_id")) && test.test(h)) {
				list.add(h);
			}
		}
		return list;
	}

	private static Rec fee(State st, Rec send) {
		for (Rec fee : st.fees) {
			if (fee.s("send_id").equals(send.s("send_id"))) {
				return fee;
			}
		}
		return null;
	}

	private static Rec feeById(State st, String id) {
		for (Rec fee : st.fees) {
			if (fee.s("hunter_fee_id").equals(id)) {
				return fee;
			}
		}
		return null;
	}

	/** An applicant as the candidate lists read one. */
	static Rec applicant(State st, Rec send) {
		Rec u = st.users.get(send.s("user_id"));
		Rec row = new Rec();
		row.putAll(send);
		row.putAll(st.userJson(u));
		row.put("step", People.step(send));
		return row;
	}

	private static Object candidates(State st, StubServer.Req r, Predicate<Rec> test) {
		List<Rec> rows = new ArrayList<>();
		for (Rec send : st.sendsOf(r.get("job_id", ""))) {
			if (test.test(send)) {
				rows.add(applicant(st, send));
			}
		}
		return list(State.page(rows, r.page()));
	}

	/** The stages of an application, up to the first one not passed. */
	private static Object status(State st, StubServer.Req r, boolean publisher) {
		Rec send = People.send(st, r.get("user_id", ""), r.get("job_id", ""));
		if (send == null) {
			return StubServer.fail("202", "没有投递记录");
		}
		List<Rec> items = new ArrayList<>();
		for (int k = 1; k <= People.stages(send); k++) {
			String status = send.s("step" + k);
			if (status.isEmpty()) {
				break;
			}
			items.add(new Rec().with("id", k, "name", st.stages.get(k - 1), "status", status, "time_value", send.s("add_time" + k)));
			if (!"1".equals(status)) {
				break;
			}
		}
		Rec hunter = null;
		for (Rec h : st.hunterJobs) {
			if (h.s("hunter_job_id").equals(send.s("hunter_job_id"))) {
				Rec u = st.users.get(h.s(publisher ? "user_id" : "hunter_id"));
				hunter = new Rec().with("user_id", u.s("user_id"), "truename", u.s("truename"), "mobile", u.s("mobile"), "reward",
						st.jobs.get(send.s("job_id")).s("reward"));
			}
		}
		return StubServer.ok(new Rec().with("send", items, "send_user", applicant(st, send), "user", hunter, "is_hunter",
				hunter == null ? "0" : "1"));
	}
}
