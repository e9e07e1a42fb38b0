package com.weldarix.tongxiangbang.configuration;

public interface BuildConfig {
	/** 控制程序运行的模式,true 为调试模式,false为生产环境,默认为调试模式 */
	public static boolean DEBUG = true;
}
