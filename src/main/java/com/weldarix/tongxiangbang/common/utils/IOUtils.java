/*
 * Closes a stream or other Closeable, doing nothing for null and discarding any IOException thrown
 * by close.
 */
package com.weldarix.tongxiangbang.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO 工具类
 */
public class IOUtils {

	/**
	 * 关闭流，忽略关闭时的异常
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
