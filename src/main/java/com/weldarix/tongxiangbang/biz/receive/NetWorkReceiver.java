/*
 * Keeps a process-wide flag saying whether the network is connected. Every broadcast this receiver
 * gets, whatever its action, re-reads connectivity through NetWorkUtils and stores the answer in
 * the static connect field for other code to read.
 */
package com.weldarix.tongxiangbang.biz.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldarix.tongxiangbang.common.utils.NetWorkUtils;

/**
 * 收听网络变化的广播
 *
 */
public class NetWorkReceiver extends BroadcastReceiver {
    public static String ACTIONNETWORKISCONNECTED = "com.weldarix";
    // 网络是否链接
    public static String EXTRA_IS_CONNECTED = "isconnect";
    /**
     * Shared static flag that starts as false and changes only when a broadcast reaches onReceive.
     */
    public static boolean connect = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("----action" + intent.getAction());
        connect = NetWorkUtils.isNetWorkConnect();
        System.out.println("我是网络广播--》" + connect);
    }
}
