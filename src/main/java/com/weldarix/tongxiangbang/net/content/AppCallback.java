/*
 * Contract for a request's outcome: the typed result through callback, or the failure through
 * onError.
 */
package com.weldarix.tongxiangbang.net.content;

/**
 * 请求结果回调，结果已解析为 T
 */
public interface AppCallback<T> {

	void callback(T t);

	void onError(Exception e);
}
