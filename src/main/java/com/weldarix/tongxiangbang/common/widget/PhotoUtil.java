/*
 * Writes a bitmap as a full-quality PNG file, creating missing folders first; write failures are
 * only printed.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class PhotoUtil {

	/**
	 * 以 PNG 保存到 dir/name，目录不存在时创建；recycle 为 true 时保存后回收图片
	 */
	public static void saveBitmap(String dir, String name, Bitmap bitmap, boolean recycle) {
		File folder = new File(dir);
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Recycling happens whether or not the write succeeded, so a caller passing true must not
		// use the bitmap afterwards.
		if (recycle) {
			bitmap.recycle();
		}
	}
}
