// Stand-in for the app's HTTP backend (see README): the home page, news, positions, their search,
// publishing, following, applying and hunting.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.State.Rec;

class Positions {
	/** How old a job may be for each "time" choice, in days. */
	private static final int[] DAYS = { 1, 3, 7, 30, 90 };

	static void register(StubServer s) {
		State st = s.state;
		s.on("main", r -> {
			List<Rec> ads = new ArrayList<>();
			for (Map<String, Object> n : st.news.subList(0, Math.min(3, st.news.size()))) {
				ads.add(new Rec().with("ad_id", n.get("news_id"), "thumb", r.base + n.get("thumb"), "add_time",
						n.get("add_time"), "title", n.get("title"), "news_id", n.get("news_id"), "update_time", n.get("update_time")));
			}
			return StubServer.ok(new Rec().with("ad", ads, "hot_profession", hot(st, st.professions, "profession_id"),
					"hot_trade", hot(st, st.trades, "trade_id")));
		});
		s.on("newsList", r -> {
			List<Rec> list = new ArrayList<>();
			for (Map<String, Object> n : State.page(st.news, r.page())) {
				Rec item = new Rec();
				item.putAll(n);
				item.put("thumb", r.base + n.get("thumb"));
				item.remove("html");
				list.add(item);
			}
			return StubServer.ok(list);
		});
		s.on("detailNews", r -> {
			for (Map<String, Object> n : st.news) {
				if (n.get("news_id").equals(r.get("news_id"))) {
					Rec item = new Rec();
					item.putAll(n);
					item.put("thumb", r.base + n.get("thumb"));
					return StubServer.ok(item);
				}
			}
			return StubServer.fail("500", "该动态不存在");
		});
		s.on("searchJob", r -> {
			String name = r.get("job_name", "");
			List<Rec> all = jobs(st, r, j -> j.s("job_name").contains(name));
			List<Rec> page = State.page(all, r.page());
			Rec data = new Rec().with("total", all.size(), "data", page);
			return page.isEmpty() ? StubServer.reply("500", "没有找到职位", data) : StubServer.ok(data);
		});
		s.on("detailJob", r -> {
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null) {
				return StubServer.fail("500", "该职位不存在");
			}
			Rec poster = st.users.get(job.s("user_id"));
			String me = r.get("current_user_id", "");
			Rec hunterJob = null;
			for (Rec h : st.hunterJobs) {
				if (h.s("hunter_job_id").equals(r.get("hunter_job_id", "")) && "1".equals(h.s("status"))) {
					hunterJob = new Rec().with("job_id", h.s("job_id"), "deliver", st.sendsOf(h.s("job_id")).size(),
							"hunter_id", h.s("hunter_id"), "hunter_job_id", h.s("hunter_job_id"));
				}
			}
			Rec other = new Rec().with("is_follow", follow(st, me, job.s("user_id")) == null ? "0" : "1", "truename",
					poster.s("truename"), "user_id", poster.s("user_id"), "username", poster.s("mobile"));
			return StubServer.ok(new Rec().with("company", st.companyJson(job.s("user_id")), "hunter_job", hunterJob, "job",
					detail(st, job), "other", other));
		});
		s.on("getJob", r -> {
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null || !job.s("user_id").equals(r.get("user_id"))) {
				return StubServer.fail("500", "该职位不存在");
			}
			return StubServer.ok(new Rec().with("company", st.companyJson(job.s("user_id")), "job", detail(st, job)));
		});
		s.on("addJob", r -> {
			if (!st.users.containsKey(r.get("user_id", ""))) {
				return StubServer.fail("202", "用户不存在");
			}
			Rec job = new Rec().with("job_id", st.newId(), "user_id", r.get("user_id"), "add_time", State.today());
			st.jobs.put(job.s("job_id"), fill(job, r));
			return StubServer.reply("200", "发布成功", job.s("job_id"));
		});
		s.on("editJob", r -> {
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null || !job.s("user_id").equals(r.get("user_id"))) {
				return StubServer.fail("500", "该职位不存在");
			}
			fill(job, r);
			return StubServer.reply("200", "修改成功", job.s("job_id"));
		});
		s.on("addFollow", r -> {
			String me = r.get("user_id", "");
			String poster = r.get("follow_user_id", "");
			if (me.equals(poster) || !st.users.containsKey(poster)) {
				return StubServer.fail("401", "不能关注自己");
			}
			if (follow(st, me, poster) != null) {
				return StubServer.fail("402", "已关注");
			}
			st.follows.add(new Rec().with("follow_id", st.newId(), "user_id", me, "follow_user_id", poster));
			st.push(poster, me, "7", r.get("truename", "") + "关注了你的企业");
			return StubServer.reply("200", "关注成功", "");
		});
		s.on("sendResume", r -> {
			String me = r.get("user_id", "");
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null || !st.users.containsKey(me)) {
				return StubServer.fail("500", "该职位不存在");
			}
			if (job.s("user_id").equals(me)) {
				return StubServer.fail("202", "不能投递自己发布的职位");
			}
			for (Rec send : st.sendsOf(job.s("job_id"))) {
				if (send.s("user_id").equals(me)) {
					return StubServer.fail("201", "已投递过该职位");
				}
			}
			Rec hunterJob = null;
			for (Rec h : st.hunterJobs) {
				if (h.s("hunter_job_id").equals(r.get("hunter_job_id", "")) && "1".equals(h.s("status"))
						&& h.s("job_id").equals(job.s("job_id"))) {
					hunterJob = h;
				}
			}
			People.newSend(st, me, job, hunterJob);
			st.push(job.s("user_id"), me, "6", r.get("send_truename", "") + "投递了职位" + job.s("job_name"), "job_id",
					job.s("job_id"));
			return StubServer.reply("200", "投递成功", "");
		});
		s.on("addHunter", r -> {
			String hunter = r.get("hunter_id", "");
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null || !st.users.containsKey(hunter)) {
				return StubServer.fail("500", "该职位不存在");
			}
			if (job.s("user_id").equals(hunter)) {
				return StubServer.fail("201", "不能申请自己发布的职位");
			}
			for (Rec h : st.hunterJobs) {
				if (h.s("hunter_id").equals(hunter) && h.s("job_id").equals(job.s("job_id"))) {
					return StubServer.fail("202", "已申请过该职位的悬赏");
				}
			}
			Rec h = new Rec().with("hunter_job_id", st.newId(), "hunter_id", hunter, "job_id", job.s("job_id"), "user_id",
					job.s("user_id"), "status", "0", "update_time", State.today());
			st.hunterJobs.add(h);
			st.push(job.s("user_id"), hunter, "10", r.get("hunter_truename", "") + "申请成为职位" + job.s("job_name") + "的赏金猎人",
					"job_id", job.s("job_id"));
			return StubServer.reply("200", "申请已提交，等待企业同意", "");
		});
		s.on("shareJob", r -> {
			Rec job = st.jobs.get(r.get("job_id", ""));
			if (job == null) {
				return StubServer.fail("500", "该职位不存在");
			}
			job.put("share", String.valueOf(Integer.parseInt(job.s("share").isEmpty() ? "0" : job.s("share")) + 1));
			return StubServer.reply("200", "分享成功", "");
		});
		s.on("searchContactsJob", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			List<Rec[]> rows = new ArrayList<>();
			for (Rec job : jobs(st, r, j -> true)) {
				Rec poster = st.users.get(job.s("user_id"));
				if (!"0".equals(st.relation(me, poster))) {
					rows.add(new Rec[] { contactJob(st, job, null), person(st, me, poster) });
				}
				for (Rec h : st.hunterJobs) {
					Rec hunter = st.users.get(h.s("hunter_id"));
					if (h.s("job_id").equals(job.s("job_id")) && "1".equals(h.s("status")) && !"0".equals(st.relation(me, hunter))) {
						rows.add(new Rec[] { contactJob(st, job, h), person(st, me, hunter) });
					}
				}
			}
			List<Rec> jobs = new ArrayList<>();
			List<Rec> users = new ArrayList<>();
			for (Rec[] row : State.page(rows, r.page())) {
				jobs.add(row[0]);
				users.add(row[1]);
			}
			Rec data = new Rec().with("job", jobs, "user", users);
			return jobs.isEmpty() ? StubServer.reply("500", "没有更多了", data) : StubServer.ok(data);
		});
		s.on("searchHunterJob", r -> recommend(st, r, j -> !j.s("reward").isEmpty() && !"0".equals(j.s("reward"))));
		s.on("searchCustomJob", r -> {
			Rec resume = st.resumes.get(r.get("user_id", ""));
			String want = resume == null ? "" : resume.s("profession_id");
			return recommend(st, r, j -> want.isEmpty() || want.equals(j.s("profession_id")));
		});
		s.on("searchCompanyJob", r -> recommend(st, r, j -> "234".contains(st.company(j.s("user_id")).s("status"))));
		s.on("searchNearbyJob", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			String city = r.get("city_id", me == null ? "" : me.s("city_id"));
			return recommend(st, r, j -> j.s("city_id").equals(city));
		});
		s.on("searchResume", r -> {
			Rec me = st.users.get(r.get("user_id", ""));
			String relation = r.get("relation", "-1");
			String city = r.get("city_id", "");
			String profession = r.get("profession_id", "");
			long since = since(r.get("time", "-1"));
			List<Rec> rows = new ArrayList<>();
			for (Rec u : st.users.values()) {
				Rec resume = st.resumes.get(u.s("user_id"));
				String rel = st.relation(me, u);
				if ("0".equals(rel) || !"1".equals(u.s("complete"))
						|| !"-1".equals(relation) && !String.valueOf(Integer.parseInt(relation) + 1).equals(rel)
						|| !city.isEmpty() && !city.equals(u.s("city_id"))
						|| !profession.isEmpty() && !profession.equals(resume.s("profession_id"))
						|| Long.parseLong(resume.s("refresh").isEmpty() ? "0" : resume.s("refresh")) < since) {
					continue;
				}
				Rec row = st.userJson(u);
				row.put("resume_id", resume.s("resume_id"));
				row.put("relation", rel);
				rows.add(row);
			}
			List<Rec> page = State.page(rows, r.page());
			return page.isEmpty() ? StubServer.reply("500", "没有更多了", page) : StubServer.ok(page);
		});
	}

	/** The earliest time a "time" choice accepts; 0 when none is chosen. */
	static long since(String time) {
		int t = Integer.parseInt(time.isEmpty() ? "-1" : time);
		return t < 0 || t >= DAYS.length ? 0 : System.currentTimeMillis() - DAYS[t] * 86400000L;
	}

	/** Jobs that pass the list filters and test, newest first. */
	static List<Rec> jobs(State st, StubServer.Req r, Predicate<Rec> test) {
		String city = r.get("city_id", "");
		String trade = r.get("trade_id", "");
		String profession = r.get("profession_id", "");
		String salary = r.get("salary", "-1");
		long since = since(r.get("time", "-1"));
		List<Rec> list = new ArrayList<>();
		for (Rec job : st.jobs.values()) {
			if ((city.isEmpty() || city.equals(job.s("city_id"))) && (trade.isEmpty() || trade.equals(job.s("trade_id")))
					&& (profession.isEmpty() || profession.equals(job.s("profession_id")))
					&& ("-1".equals(salary) || salary.equals(job.s("salary"))) && Long.parseLong(job.s("ts")) >= since
					&& test.test(job)) {
				list.add(job);
			}
		}
		list.sort(Comparator.comparing((Rec j) -> -Long.parseLong(j.s("ts"))).thenComparing(j -> -Integer.parseInt(j.s("job_id"))));
		List<Rec> rows = new ArrayList<>();
		for (Rec job : list) {
			rows.add(st.jobJson(job));
		}
		return rows;
	}

	private static Object recommend(State st, StubServer.Req r, Predicate<Rec> test) {
		List<Rec> page = State.page(jobs(st, r, test), r.page());
		for (Rec row : page) {
			row.put("hunter_id", "0");
			row.put("hunter_job_id", "0");
		}
		return StubServer.reply("200", page.isEmpty() ? "没有找到职位" : "成功", page);
	}

	private static Rec contactJob(State st, Rec job, Rec hunterJob) {
		Rec row = st.jobJson(job);
		row.put("hunter_id", hunterJob == null ? "0" : hunterJob.s("hunter_id"));
		row.put("hunter_job_id", hunterJob == null ? "0" : hunterJob.s("hunter_job_id"));
		return row;
	}

	private static Rec person(State st, Rec me, Rec u) {
		return new Rec().with("user_id", u.s("user_id"), "truename", u.s("truename"), "avatar", u.s("avatar"), "relation",
				st.relation(me, u));
	}

	static Rec follow(State st, String userId, String followUserId) {
		for (Rec f : st.follows) {
			if (f.s("user_id").equals(userId) && f.s("follow_user_id").equals(followUserId)) {
				return f;
			}
		}
		return null;
	}

	/** Every field a job has, with the display values. */
	static Rec detail(State st, Rec job) {
		Rec r = new Rec();
		r.putAll(job);
		r.remove("ts");
		r.put("is_reward", job.s("reward").isEmpty() || "0".equals(job.s("reward")) ? "0" : "1");
		r.put("trade_id_value", State.name(st.trades, job.s("trade_id")));
		r.put("profession_id_value", State.name(st.professions, job.s("profession_id")));
		r.put("salary_value", State.at(st.salaries, job.s("salary")));
		r.put("city_id_value", State.name(st.areas, job.s("city_id")));
		return r;
	}

	/** Copies the form fields of addJob and editJob into the job and marks it as new. */
	private static Rec fill(Rec job, StubServer.Req r) {
		for (String k : new String[] { "job_name", "trade_id", "profession_id", "city_id", "salary", "address", "contacts",
				"contacts_mobile", "contacts_email", "reward", "reward_description", "duty" }) {
			if (r.get(k) != null) {
				job.put(k, r.get(k));
			}
		}
		return job.with("update_time", State.today(), "ts", System.currentTimeMillis());
	}

	/** The leaves of a tree that most jobs name, six at most, in tree order among equals. */
	@SuppressWarnings("unchecked")
	static List<Rec> hot(State st, List<Map<String, Object>> tree, String key) {
		List<Rec> leaves = new ArrayList<>();
		for (Map<String, Object> top : tree) {
			for (Map<String, Object> leaf : (List<Map<String, Object>>) top.get("child")) {
				int count = 0;
				for (Rec job : st.jobs.values()) {
					if (job.s(key).equals(leaf.get("id"))) {
						count++;
					}
				}
				leaves.add(new Rec().with(key, leaf.get("id"), "name", leaf.get("name"), "listorder", count, "is_delete", "0",
						"add_time", State.today()));
			}
		}
		leaves.sort(Comparator.comparing((Rec l) -> -Integer.parseInt(l.s("listorder"))));
		return new ArrayList<>(leaves.subList(0, Math.min(6, leaves.size())));
	}
}
