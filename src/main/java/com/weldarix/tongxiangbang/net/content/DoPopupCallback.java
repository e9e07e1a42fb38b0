/*
 * Contract for a popup's outcome: the chosen string through callback, or the failure through
 * onError.
 */
package com.weldarix.tongxiangbang.net.content;

/**
 * 弹出窗口选择结果回调
 */
public interface DoPopupCallback {

	void callback(String t);

	void onError(Exception e);
}
