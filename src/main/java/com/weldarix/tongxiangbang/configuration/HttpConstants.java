/*
 * Collects the HTTP timeout (15000), the retry count (1), and remote method name strings.
 */
package com.weldarix.tongxiangbang.configuration;

public interface HttpConstants {
	
	/** 超时时间 */
	int TIME_OUT = 15000;	
	/** 超时重试次数 */
	int RETRY_TIMES = 1;

	String METHOD_GET_PROJECTS = "getProjects";
	String METHOD_GET_UNITS = "getUnits";
	String METHOD_GET_CHECK_ITEMS = "getCheckItems";
	String METHOD_GET_REPORT_CHECK = "getReportCheck";
	String METHOD_GET_CHECK_RECORD = "getCheckRecord";
	/**
	 * The two insert method names start with a capital letter.
	 */
	String METHOD_INSERT_REPORT_CHECK = "InsertReportCheck";
	String METHOD_INSERT_CHECK_RECORD = "InsertCheckRecord";
	
	
}
