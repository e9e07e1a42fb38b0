/*
 * Sends a GET or a form POST to one fixed url through a Volley RequestQueue shared by every
 * instance. Each call is wrapped in a GsonRequest, which parses the reply into the caller's class
 * and passes it to the AppCallback. Parameters arrive as name/value pairs, and any pair with a
 * null value is dropped. The shared queue is tied to an application context and is rebuilt when a
 * call brings a different one.
 */
package com.weldarix.tongxiangbang.net.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.weldarix.tongxiangbang.net.content.AppCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求代理：GET 或 POST 到 url，结果用 Gson 解析为 T 后交给回调
 */
public class HttpClientProxy<T> {

	/**
	 * Shared by all instances and type arguments, and touched only inside the synchronized queue
	 * method.
	 */
	private static RequestQueue requestQueue;
	private static Context queueContext;
	private final String url;

	public HttpClientProxy(String url) {
		this.url = url;
	}

	/**
	 * GET，参数追加在 url 已有的查询串后；null 值的参数不发送
	 */
	public void doGetJson(Context context, Class<T> clazz, String[][] params, AppCallback<T> callback) {
		StringBuilder sb = new StringBuilder(url);
		if (params != null) {
			for (String[] pair : params) {
				if (pair[1] != null) {
					// Only the value is URL-encoded. For example, url "a?x=1" with the pair
					// {"page", "2"} becomes "a?x=1&page=2".
					sb.append('&').append(pair[0]).append('=').append(encode(pair[1]));
				}
			}
		}
		queue(context).add(new GsonRequest<T>(Request.Method.GET, sb.toString(), clazz, null, callback));
	}

	/**
	 * POST 表单；null 值的参数不发送
	 */
	public void doPostJson(Context context, Class<T> clazz, String[][] params, AppCallback<T> callback) {
		Map<String, String> form = new HashMap<String, String>();
		if (params != null) {
			for (String[] pair : params) {
				if (pair[1] != null) {
					// A repeated name keeps only its last non-null value, because the map
					// overwrites earlier entries.
					form.put(pair[0], pair[1]);
				}
			}
		}
		queue(context).add(new GsonRequest<T>(Request.Method.POST, url, clazz, form, callback));
	}

	private static synchronized RequestQueue queue(Context context) {
		// The contexts are compared by identity, so the queue is rebuilt only when a different
		// application context object arrives, and the old queue is stopped first.
		if (requestQueue == null || queueContext != context.getApplicationContext()) {
			if (requestQueue != null) {
				requestQueue.stop();
			}
			queueContext = context.getApplicationContext();
			requestQueue = Volley.newRequestQueue(queueContext);
		}
		return requestQueue;
	}

	private static String encode(String value) {
		try {
			// Java guarantees UTF-8 support, so the fallback that returns the raw value is not
			// expected to run.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
