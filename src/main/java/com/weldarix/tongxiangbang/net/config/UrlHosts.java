/*
 * Supplies the server host by reading APP_MAIN_ADDRESS from the shared AppProperties instance,
 * passing an empty string as the default, on each call.
 */
package com.weldarix.tongxiangbang.net.config;

import com.weldarix.tongxiangbang.configuration.AppProperties;

public final class UrlHosts {

	public static String getHttpMainAddress() {
		return getString("APP_MAIN_ADDRESS", "");

	}
	
	
    private static String getString(String key, String defaultValue) {
        return AppProperties.getInstance().getString(key, defaultValue);
    }
}
