/*
 * Extends GridView only to replace the height constraint at measure time; the width spec is passed
 * through unchanged.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 此GridView不自行滚动，按全部内容的高度进行测量
 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// MeasureSpec keeps the size in its low 30 bits, so MAX_VALUE >> 2 is the largest size
		// that fits; AT_MOST with it lets the grid take the height of every row.
		int height = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		
		super.onMeasure(widthMeasureSpec, height);
	}
}
