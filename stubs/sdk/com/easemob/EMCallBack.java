// Stand-in for the Easemob chat SDK (com.easemob): a small in-process replacement, see README.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
