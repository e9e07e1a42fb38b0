// Stand-in for the app's HTTP backend (see README): everything the server holds, in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
	/** A record: field name to value (String, or a nested record or list). */
	@SuppressWarnings("serial")
	public static class Rec extends LinkedHashMap<String, Object> {
		public String s(String key) {
			Object v = get(key);
			return v == null ? "" : String.valueOf(v);
		}

		public Rec with(Object... kv) {
			for (int i = 0; i < kv.length; i += 2) {
				put((String) kv[i], kv[i + 1] == null || kv[i + 1] instanceof List || kv[i + 1] instanceof Map ? kv[i + 1] : String.valueOf(kv[i + 1]));
			}
			return this;
		}
	}

	public final List<Map<String, Object>> areas, trades, professions, news;
	public final List<String> salaries, degrees, states, stages;
	public final Map<String, byte[]> files = new LinkedHashMap<>();
	public final Map<String, String> codes = new LinkedHashMap<>();
	/** Users, keyed by user_id; each user's company, resume and settings are kept beside. */
	public final Map<String, Rec> users = new LinkedHashMap<>();
	public final Map<String, Rec> companies = new LinkedHashMap<>();
	public final Map<String, Rec> resumes = new LinkedHashMap<>();
	public final Map<String, Rec> options = new LinkedHashMap<>();
	public final Map<String, Rec> jobs = new LinkedHashMap<>();
	public final List<Rec> follows = new ArrayList<>();
	public final List<Rec> hunterJobs = new ArrayList<>();
	public final List<Rec> sends = new ArrayList<>();
	public final List<Rec> fees = new ArrayList<>();
	public final List<Rec> hideCompanies = new ArrayList<>();
	public final List<Rec> friends = new ArrayList<>();
	public final List<Rec> groups = new ArrayList<>();
	public final List<Rec> pushes = new ArrayList<>();
	public final List<Rec> feedbacks = new ArrayList<>();
	private int nextId = 1;

	@SuppressWarnings("unchecked")
	State() throws IOException {
		try (Reader reader = new FileReader("stubs/server/seed.json", java.nio.charset.StandardCharsets.UTF_8)) {
			Map<String, Object> seed = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {
			}.getType());
			areas = (List<Map<String, Object>>) seed.get("areas");
			trades = (List<Map<String, Object>>) seed.get("trades");
			professions = (List<Map<String, Object>>) seed.get("professions");
			news = (List<Map<String, Object>>) seed.get("news");
			salaries = (List<String>) seed.get("salaries");
			degrees = (List<String>) seed.get("degrees");
			states = (List<String>) seed.get("states");
			stages = (List<String>) seed.get("stages");
		}
		for (int i = 0; i < news.size(); i++) {
			Map<String, Object> item = news.get(i);
			item.put("news_id", String.valueOf(i + 1));
			item.put("add_time", today());
			item.put("update_time", today());
			String file = "news" + (i + 1) + ".png";
			files.put(file, Png.solid((String) item.remove("color")));
			item.put("thumb", "/files/" + file);
		}
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** The name of a tree item by id, or "" when none has it. */
	@SuppressWarnings("unchecked")
	public static String name(List<Map<String, Object>> tree, String id) {
		for (Map<String, Object> item : tree) {
			if (String.valueOf(item.get("id")).equals(id)) {
				return (String) item.get("name");
			}
			String found = name((List<Map<String, Object>>) item.get("child"), id);
			if (!found.isEmpty()) {
				return found;
			}
		}
		return "";
	}

	static String at(List<String> list, String index) {
		try {
			return list.get(Integer.parseInt(index));
		} catch (RuntimeException e) {
			return "";
		}
	}

	public Rec userByMobile(String mobile) {
		for (Rec u : users.values()) {
			if (u.s("mobile").equals(mobile)) {
				return u;
			}
		}
		return null;
	}

	/** A user as the app reads one, with the display values filled in. */
	Rec userJson(Rec u) {
		Rec r = new Rec();
		for (String k : new String[] { "user_id", "mobile", "truename", "gender", "birth_year", "hometown", "avatar",
				"city_id", "company", "profession_name", "school_name", "status", "mobile_data", "email_data" }) {
			r.put(k, u.s(k));
		}
		r.put("password", "");
		r.put("gender_value", genderName(u.s("gender")));
		r.put("hometown_value", name(areas, u.s("hometown")));
		r.put("city_id_value", name(areas, u.s("city_id")));
		r.put("status_value", at(states, u.s("status")));
		return r;
	}

	static String genderName(String gender) {
		return "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "保密";
	}

	/**
	 * How a user stands to me: "1" 老乡 (same hometown), "2" 同事 (same company), "3" 同学 (same
	 * school), "4" 好友 (friends), "0" none.
	 */
	String relation(Rec me, Rec other) {
		if (me == null || other == null || me == other) {
			return "0";
		}
		if (!me.s("hometown").isEmpty() && me.s("hometown").equals(other.s("hometown"))) {
			return "1";
		}
		if (!me.s("company").isEmpty() && me.s("company").equals(other.s("company"))) {
			return "2";
		}
		if (!me.s("school_name").isEmpty() && me.s("school_name").equals(other.s("school_name"))) {
			return "3";
		}
		return isFriend(me.s("user_id"), other.s("user_id")) ? "4" : "0";
	}

	public boolean isFriend(String userId, String otherId) {
		for (Rec f : friends) {
			if (f.s("user_id").equals(userId) && f.s("friend_user_id").equals(otherId)) {
				return true;
			}
		}
		return false;
	}

	public Rec company(String userId) {
		Rec c = companies.get(userId);
		if (c == null) {
			c = new Rec().with("company_name", "", "logo", "", "description", "", "address", "", "status", "1", "register_num", "");
			companies.put(userId, c);
		}
		return c;
	}

	static final String[] STATUS_NAMES = { "", "未认证", "认证通过", "会员", "名企", "认证审核中", "会员审核中", "名企审核中" };

	/** The company part the app reads. */
	Rec companyJson(String userId) {
		Rec c = company(userId);
		return new Rec().with("company_name", c.s("company_name"), "logo", c.s("logo"), "description", c.s("description"),
				"address", c.s("address"), "status", c.s("status"));
	}

	/** A job as the lists read it. */
	Rec jobJson(Rec job) {
		Rec c = company(job.s("user_id"));
		Rec r = new Rec();
		for (String k : new String[] { "job_id", "user_id", "job_name", "salary", "city_id", "update_time", "trade_id",
				"profession_id", "reward" }) {
			r.put(k, job.s(k));
		}
		r.put("salary_value", at(salaries, job.s("salary")));
		r.put("city_id_value", name(areas, job.s("city_id")));
		r.put("deliver", String.valueOf(sendsOf(job.s("job_id")).size()));
		r.put("logo", c.s("logo"));
		r.put("company_name", c.s("company_name"));
		r.put("status", c.s("status"));
		r.put("status_value", at(java.util.Arrays.asList(STATUS_NAMES), c.s("status")));
		return r;
	}

	List<Rec> sendsOf(String jobId) {
		List<Rec> list = new ArrayList<>();
		for (Rec s : sends) {
			if (s.s("job_id").equals(jobId)) {
				list.add(s);
			}
		}
		return list;
	}

	/** One page of ten; empty past the end. */
	static <T> List<T> page(List<T> all, int page) {
		int from = (page - 1) * 10;
		return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + 10)));
	}

	/** A notice for one user; category "1" 系统通知 or "2" 企业消息. */
	void push(String toUserId, String fromUserId, String type, String description, Object... extra) {
		Rec from = users.get(fromUserId);
		Rec p = new Rec().with("push_id", newId(), "from_user_id", fromUserId, "to_user_id", toUserId, "description",
				description, "type", type, "is_set", "0", "add_time", now(), "from_user_avatar",
				from == null ? "" : from.s("avatar"), "from_user_name", from == null ? "" : from.s("truename"), "job_id", "",
				"news_id", "", "news_title", "", "news_thumb", "", "news_description", "").with(extra);
		pushes.add(0, p);
	}
}
