/*
 * Mutable holder for one swipe-menu entry: the Context it was built with, plus a background
 * Drawable, a width and an icon int, all filled in through setters.
 */
package com.weldarix.tongxiangbang.common.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单的一项：背景、宽度（像素）和图标
 */
public class SwipeMenuItem {

	private final Context context;
	private Drawable background;
	/**
	 * Zero until setWidth is called.
	 */
	private int width;
	/**
	 * Stored as a plain int and never resolved in this class; zero until set.
	 */
	private int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
