// Stand-in for the Baidu push service (com.baidu.android.pushservice), see README.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;
}
