/*
 * Checks phone numbers and email addresses with regular expressions that must match the whole
 * string; null input returns false.
 */
package com.weldarix.tongxiangbang.common.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

	/**
	 * 是否为手机号：1 开头、第二位为 3-9 的 11 位数字
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}

	/**
	 * 是否为邮箱地址
	 */
	public static boolean checkEmail(String email) {
		// The domain needs at least one dot, so a bare host name after the @ fails.
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
