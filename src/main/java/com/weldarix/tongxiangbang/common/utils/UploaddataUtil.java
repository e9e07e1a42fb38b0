/*
 * Sends form-encoded POST requests asynchronously and reports each outcome through a
 * DoPostCallback. The static dopost turns an array of key/value pairs into request parameters and
 * posts them with AsyncHttpClient using the HttpConstants timeout. It then routes the response: a
 * 200 body goes to callback.callback as a string, while any other status or any transport failure
 * becomes an Exception passed to callback.onError.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldarix.tongxiangbang.configuration.HttpConstants;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.net.http.impl.GsonRequest;

import org.apache.http.Header;

import java.util.UUID;

public class UploaddataUtil {

	/**
	 * 上传服务器响应错误
	 */
	public static final int UPLOAD_SERVER_ERROR_CODE = 0x003;
    protected static final int WHAT_TO_UPLOAD = 1;
    protected static final int WHAT_UPLOAD_DONE = 2;
    /**
     * 上传成功
     */
	public final int UPLOAD_SUCCESS_CODE =  1;
	/**
	 * 文件不存在
	 */
	public final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
	
	private static final  String TAG="UploadUtil";
	
	/**
	 * Created once when the class loads, so every use within one process shares the same boundary.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString(); //边界标识 随机生成
	private static final String PREFIX = "--";
	private static final String LINE_END = "\r\n";
	private static final String CONTENT_TYPE = "multipart/form-data"; //内容类型

	private int readTimeOut = 30000; //读取超时
	private int connectTimeout = 30000; //超时时间
	
	private int requestTime = 0; 
	
	
	private String CHARSET = "GBK"; //设置编码

	public UploaddataUtil() {}

	/**
	 * 发起Post请求
	 * @param url  请求地址
	 * @param params  参数列表
	 * @param callback  请求结果的回调
	 */
	public static void dopost(final String url, final String[][] params,final DoPostCallback callback) {
		 AsyncHttpClient client = new AsyncHttpClient();
		 // dopost ignores the instance timeout fields.
		 client.setTimeout(HttpConstants.TIME_OUT);
		 final RequestParams requestParams = new RequestParams();
		 if (params != null) {
		 
			 int length = params.length;
			 for (int i = 0; i < length; i++) {
				 String[] pair = params[i];
				 // Only exact pairs are sent: for example {"a"} or {"a","b","c"} is logged as a
				 // warning and skipped, and the other pairs are still posted.
				 if (pair.length != 2) {
					 LogUtils.w(TAG,"you has passed a short wrong url parameter!");
					 continue;
				 }
				 String key = pair[0];
				 String value = pair[1];
				 // An empty or null key drops the pair silently, with no warning.
				 if (!TextUtils.isEmpty(key)) {
				
				 	requestParams.put(key, value);
					}
			 }
		 }
		 Log.i("UploaddataUtil", "sendRequest url = "+url);
		 client.post(url, requestParams, new AsyncHttpResponseHandler() {

			 @Override
			 public void onFailure(int statusCode, Header[] headers,
			         byte[] responseBody, Throwable error) {
	        	// For a transport failure the throwable's message is appended to the status code.
	        	// When this is reached from onSuccess, error is null, so the message holds only
	        	// the code, e.g. "code = 204".
	        	callback.onError(new Exception("code = " + statusCode + (error == null ? "" : error.getMessage())));
	        	
	         }
			 @Override
			 public void onSuccess(int statusCode, Header[] headers,
			         byte[] responseBody) {
				 Log.i("UploaddataUtil", "sendRequest url = "+url+";result  = "+GsonRequest.parseUnicode(new String(responseBody)));
				 // Only exactly 200 counts as success; other statuses such as 201 are sent to
				 // onFailure and then to onError.
				 if (statusCode == 200) {
					 // Decoded with the platform default charset.
					 String result = new String(responseBody);
					 callback.callback(result);
				 } else {
					 onFailure(statusCode, headers, responseBody, null);
				 }
		     }
	 });
}
}
