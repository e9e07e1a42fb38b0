/*
 * Draws a vertical index of 27 labels, A to Z then "#", in equal bands down the view's height.
 * Touching or dragging picks the band under the finger. If the attached ListView's adapter is a
 * SectionIndexer, the list scrolls to that section's first row. Touches do nothing until
 * setListView has been called.
 */
package com.weldarix.huanxin.chatuidemo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 联系人列表旁的字母条，按下字母时列表滚到该字母的分组
 */
public class Sidebar extends View {

	private static final String[] SECTIONS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		// The size is 12 scaled pixels, so the text follows the user's font size setting.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() / (float) SECTIONS.length;
		for (int i = 0; i < SECTIONS.length; i++) {
			// Each baseline sits 2 px above the bottom of its band. With a 540 px tall view each
			// band is 20 px, so "A" is drawn at y 18.
			canvas.drawText(SECTIONS[i], getWidth() / 2f, height * (i + 1) - 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			// Uses the same band math as onDraw. At 540 px, y 45 gives 45 / 20 = 2, which is
			// section "C". A y at or past the bottom gives 27, which the range check rejects.
			int index = (int) (event.getY() / (getHeight() / (float) SECTIONS.length));
			ListAdapter adapter = listView == null ? null : listView.getAdapter();
			if (adapter instanceof SectionIndexer && index >= 0 && index < SECTIONS.length) {
				int position = ((SectionIndexer) adapter).getPositionForSection(index);
				if (position >= 0) {
					listView.setSelection(position);
				}
			}
		}
		// Always consuming the event keeps the following move events coming to this view.
		return true;
	}
}
