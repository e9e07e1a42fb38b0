/*
 * Contract for a POST request's outcome: the server's raw text through callback, or the failure
 * through onError.
 */
package com.weldarix.tongxiangbang.net.content;

/**
 * POST 请求回调，结果为服务器返回的原文
 */
public interface DoPostCallback {

	void callback(String t);

	void onError(Exception e);
}
