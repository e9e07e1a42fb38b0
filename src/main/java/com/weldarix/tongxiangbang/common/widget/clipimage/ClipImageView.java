/*
 * Shows its image center-cropped and can render the view's current appearance into a new square
 * bitmap.
 */
package com.weldarix.tongxiangbang.common.widget.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 裁剪图片：clip 取出视图中间、边长为视图宽度的正方形（clip_type 1）
 */
public class ClipImageView extends ImageView {

	private int clip_type;

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setClip_type(int clip_type) {
		this.clip_type = clip_type;
	}

	public Bitmap clip() {
		int size = Math.max(1, Math.min(getWidth(), getHeight()));
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The square side is the smaller of width and height, and at least 1. For a 1080x1500
		// view, the canvas shifts up by 210 so that the middle 1080x1080 is drawn.
		canvas.translate(-(getWidth() - size) / 2f, -(getHeight() - size) / 2f);
		draw(canvas);
		return bitmap;
	}
}
