// Stand-in for the app's HTTP backend (see README): the actions the app calls, on the JDK's HTTP
// server, computed from the state kept in memory and seeded from seed.json beside this file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
	public static final int PORT = 18765;
	private static StubServer running;

	/** One request: its form and query fields, uploaded files and the address the app used. */
	public static class Req {
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		String base;

		String get(String key) {
			return p.get(key);
		}

		String get(String key, String dv) {
			String v = p.get(key);
			return v == null || v.isEmpty() ? dv : v;
		}

		int page() {
			return Math.max(1, Integer.parseInt(get("page", "1")));
		}
	}

	public interface Action {
		Object handle(Req req);
	}

	public final State state;
	final Map<String, Action> actions = new HashMap<>();
	private final HttpServer http;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	StubServer(int port) throws IOException {
		state = new State();
		Accounts.register(this);
		Positions.register(this);
		People.register(this);
		Recruit.register(this);
		Contacts.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
	}

	/** Starts the server once for this process and returns it; later calls return the same one. */
	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			running = new StubServer(PORT);
		}
		return running;
	}

	static synchronized StubServer running() {
		return running;
	}

	public static void main(String[] args) throws IOException {
		new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("stand-in server on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT) + "/index.php?");
	}

	/** Runs one action directly, as another device of the app would reach it. */
	@SuppressWarnings("unchecked")
	public Map<String, Object> call(String action, String... kv) {
		Req req = new Req();
		req.base = "http://127.0.0.1:" + http.getAddress().getPort();
		for (int i = 0; i < kv.length; i += 2) {
			req.p.put(kv[i], kv[i + 1]);
		}
		synchronized (state) {
			return (Map<String, Object>) actions.get(action).handle(req);
		}
	}

	void on(String action, Action handler) {
		actions.put(action, handler);
	}

	static Map<String, Object> reply(String code, String msg, Object data) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("code", code);
		m.put("msg", msg);
		m.put("data", data);
		return m;
	}

	static Map<String, Object> ok(Object data) {
		return reply("200", "成功", data);
	}

	static Map<String, Object> fail(String code, String msg) {
		return reply(code, msg, null);
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				byte[] file = state.files.get(path.substring(7));
				send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
				return;
			}
			Req req = new Req();
			req.base = "http://" + ex.getRequestHeaders().getFirst("Host");
			parseForm(ex.getRequestURI().getRawQuery(), req);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), req);
			}
			Action action = actions.get(req.get("a"));
			Object result;
			if (action == null) {
				result = fail("404", "unknown action " + req.get("a"));
			} else {
				synchronized (state) {
					result = action.handle(req);
				}
			}
			send(ex, 200, result == null ? new byte[0] : gson.toJson(result).getBytes(StandardCharsets.UTF_8),
					"application/json; charset=utf-8");
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
		}
	}

	private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parseForm(String text, Req req) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				req.p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Req req) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
			String name = m.find() ? m.group(1) : "";
			if (headers.contains("filename=")) {
				req.files.put(name, content);
			} else {
				req.p.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
