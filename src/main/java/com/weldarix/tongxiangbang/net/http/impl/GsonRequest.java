package com.weldarix.tongxiangbang.net.http.impl;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.weldarix.tongxiangbang.configuration.HttpConstants;
import com.weldarix.tongxiangbang.net.content.AppCallback;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Volley 请求，返回的 JSON 用 Gson 解析为 clazz；回调在主线程执行，callback 可为 null
 */
public class GsonRequest<T> extends Request<T> {

	private final Class<T> clazz;
	private final Map<String, String> params;
	private final AppCallback<T> callback;

	public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
			final AppCallback<T> callback) {
		// The error listener has to be passed to super, so it closes over the callback parameter;
		// the field is not assigned until after super returns.
		super(method, url, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (callback != null) {
					callback.onError(error);
				}
			}
		});
		this.clazz = clazz;
		this.params = params;
		this.callback = callback;
		// Replaces Volley's default retry policy with a TIME_OUT initial timeout in ms,
		// RETRY_TIMES retries and a backoff multiplier of 1f. Volley adds timeout × multiplier
		// after each attempt, so the timeout doubles on every retry.
		setRetryPolicy(new DefaultRetryPolicy(HttpConstants.TIME_OUT, HttpConstants.RETRY_TIMES, 1f));
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley form-encodes this map into the POST body; GETs built by HttpClientProxy pass null
		// here.
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			// The cache entry is derived from the response headers.
			return Response.success(new Gson().fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any failure here, such as malformed JSON or an unknown charset name, becomes a
			// ParseError, which Volley sends to the error listener.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		if (callback != null) {
			callback.callback(response);
		}
	}

	/**
	 * 把 \\uXXXX 转义还原为字符
	 */
	public static String parseUnicode(String str) {
		if (str == null) {
			return null;
		}
		Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(str);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// quoteReplacement keeps a decoded '$' or '\' from being read by appendReplacement as
			// a group reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
