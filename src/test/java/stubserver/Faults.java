package stubserver;

import java.util.HashMap;
import java.util.Map;

/** Makes the stand-in server answer an action otherwise for one test: no body, an error reply, or a failed request. */
public final class Faults {
	private static final Map<String, StubServer.Action> saved = new HashMap<>();

	/** A reply of null sends an empty body; a reply that throws fails the request. */
	public static void answer(String action, StubServer.Action reply) {
		StubServer server = StubServer.running();
		saved.putIfAbsent(action, server.actions.get(action));
		server.actions.put(action, reply);
	}

	/** An error reply: a code other than 200, a message and no data. */
	public static void refuse(String action, String code, String msg) {
		answer(action, r -> StubServer.fail(code, msg));
	}

	public static void fail(String action) {
		answer(action, r -> {
			throw new IllegalStateException("down");
		});
	}

	public static void restore() {
		StubServer.running().actions.putAll(saved);
		saved.clear();
	}
}
