// Stand-in for the app's HTTP backend (see README): the home page, news, positions and their search.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.State.Rec;

class Positions {
	static void register(StubServer s) {
		State st = s.state;
		s.on("main", r -> {
			List<Rec> ads = new ArrayList<>();
			for (Map<String, Object> n : st.news) {
				ads.add(new Rec().with("ad_id", n.get("news_id"), "thumb", r.base + n.get("thumb"), "add_time",
						n.get("add_time"), "title", n.get("title"), "news_id", n.get("news_id"), "update_time", n.get("update_time")));
			}
			return StubServer.ok(new Rec().with("ad", ads, "hot_profession", hot(st, st.professions, "profession_id"),
					"hot_trade", hot(st, st.trades, "trade_id")));
		});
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
