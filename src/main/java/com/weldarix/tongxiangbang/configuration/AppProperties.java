/*
 * Loads key-value settings once from the app.properties asset, on the first getInstance call, and
 * returns them as strings with a default supplied by the caller.
 */
package com.weldarix.tongxiangbang.configuration;

import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.common.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用程序属性读取类
 */
public class AppProperties {
	
	/** 作为基准的单例对象 */
	private static AppProperties sInstance = null;
	/** 键-值属性集合 */
	private Properties sProperties = null;

	private AppProperties() {
		sProperties = loadProperties("app.properties");
	}

	public static AppProperties getInstance() {
		if (sInstance == null) {
			sInstance = new AppProperties();
		}
		return sInstance;
	}

	/**
	 * 从属性文件中读取属性值.
	 *
	 * @param file 属性文件的名字
	 * @return 含有属性的实例,如果无法读取,返回null
	 */
	private static Properties loadProperties(String file) {
		// p stays null when the asset cannot be opened or read, because the IOException is caught
		// and discarded.
		Properties p = null;
		try {
			Properties config = new Properties();
			InputStream is = AppCtx.getInstance().getAssets().open(file);
			if (is != null) {
				config.load(is);
				IOUtils.close(is);
				p = config;
			}
		} catch (IOException e) {
		}
		return p;
	}

	/**
	 * 从属性文件中获取制定键的文本属性.
	 *
	 * @param key 键
	 * @param dv 默认值
	 * @return 属性文本,如果指定的键不存在,返回默认值
	 */
	public String getString(String key, String dv) {
		String v = sProperties.getProperty(key);
		// Values that are empty or only whitespace count as missing, so a key set to "  " returns
		// dv.
		return (v != null && !v.trim().equals("")) ? v : dv;
	}

}
