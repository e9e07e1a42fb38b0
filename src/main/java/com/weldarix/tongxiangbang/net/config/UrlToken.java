/*
 * Reads APP_MAIN_TOKEN from the shared AppProperties instance, passing an empty string as the
 * default, on each call.
 */
package com.weldarix.tongxiangbang.net.config;

import com.weldarix.tongxiangbang.configuration.AppProperties;

public final class UrlToken {

    public static String getHttpMainToken() {
        return getString("APP_MAIN_TOKEN", "");

    }
    private static String getString(String key, String defaultValue) {
        return AppProperties.getInstance().getString(key, defaultValue);
    }
}
