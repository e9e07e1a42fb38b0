/*
 * Holds the shared network timeout of 15000 milliseconds and one retry.
 */
package com.weldarix.tongxiangbang.net.config;

public interface HttpConstants {
    /** 超时时间 单位毫秒 */
    public static final int TIME_OUT = 15 * 1000;
    /** 超时后重连次数 */
    public static final int RETRY_TIMES = 1;
}
