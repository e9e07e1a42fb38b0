/*
 * Static helpers for photos: decoding a file at a reduced power-of-two sample size, turning a
 * bitmap upright from the file's EXIF orientation, and re-encoding a bitmap as JPEG at falling
 * quality until it fits a size limit.
 */
package com.weldarix.tongxiangbang.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class BitmapUtils {

	/**
	 * 按宽高上限缩小采样读取图片
	 */
	public static Bitmap getBitmapCompressed(Context context, String path, float width, float height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while halving once more would still reach either limit. For a
		// 4000x3000 file with limits 800x800, the sample goes 1, 2, 4 and stops, because 4000/8 =
		// 500 and 3000/8 = 375 are both below 800, giving a 1000x750 bitmap.
		while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 按照片的 EXIF 方向旋转图片
	 */
	public static Bitmap getRotateBitmap(String path, Bitmap bitmap) {
		int degree = 0;
		try {
			int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations are handled. Any other orientation value, or a file
			// whose EXIF cannot be read, leaves degree at 0 and returns the input bitmap
			// unchanged.
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degree = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degree = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degree = 270;
			}
		} catch (IOException e) {
		}
		if (degree == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 压缩为不超过 maxKb 的 JPEG 数据后重新解码
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, long maxKb) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Quality drops by 10 per round from 100 and never goes below 10, so the result can still
		// exceed maxKb. Sizes are compared in whole kilobytes, so 100 KB plus 1023 bytes still
		// counts as 100.
		while (out.size() / 1024 > maxKb && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		byte[] bytes = out.toByteArray();
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
