package com.weldarix.tongxiangbang.net.config;

import com.weldarix.tongxiangbang.configuration.AppProperties;

public final class UrlToken {

    public static String getHttpMainAddress() {
        // Despite the method name, this reads the APP_MAIN_TOKEN key, not the host address.
        return getString("APP_MAIN_TOKEN", "");

    }
    private static String getString(String key, String defaultValue) {
        return AppProperties.getInstance().getString(key, defaultValue);
    }
}
