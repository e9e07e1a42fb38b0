/*
 * Vertical LinearLayout that shows a window of rows centred on currentItem and rebuilds it from
 * scratch whenever the adapter, the window size or the current item changes. Rows come from a
 * WheelViewAdapter, and empty items fill positions past either end. Tapping a real row makes it
 * current. Once a vertical drag passes one row's height it is taken away from the children, and
 * each further full row of movement shifts the current item by one.
 */
package com.weldarix.tongxiangbang.common.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.weldarix.tongxiangbang.common.widget.wheelview.adapter.WheelViewAdapter;

/**
 * 滚轮：显示当前项及其上下若干项，上下拖动或点击某项改变当前项
 */
public class WheelView extends LinearLayout {

	private WheelViewAdapter viewAdapter;
	/**
	 * The loop shows 2 × (visibleItems / 2) + 1 rows, so a count of 5 gives 5 rows and a count of
	 * 4 also gives 5.
	 */
	private int visibleItems = 5;
	private int currentItem;
	private float downY;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		// Detaching the observer from the old adapter keeps that adapter's later changes from
		// rebuilding this wheel.
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(observer);
		}
		viewAdapter = adapter;
		adapter.registerDataSetObserver(observer);
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Indexes outside the adapter's range are ignored, and so is any call made before an adapter
	 * is set.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount()) {
			currentItem = index;
			rebuild();
		}
	}

	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		// With currentItem 0 and visibleItems 5, i runs from -2 to 2: rows -2 and -1 become empty
		// items, and rows 0 to 2 come from the adapter.
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			View item;
			if (i < 0 || i >= viewAdapter.getItemsCount()) {
				item = viewAdapter.getEmptyItem(null, this);
			} else {
				item = viewAdapter.getItem(i, null, this);
				final int index = i;
				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setCurrentItem(index);
					}
				});
			}
			addView(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A down event passes through here before any child gets it, so the drag origin is set
		// even when a row takes the touch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		// Only a move farther than one row's height is intercepted, so short taps still reach the
		// row's click listener.
		return ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0
				&& Math.abs(ev.getY() - downY) > getChildAt(0).getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
			// The cast truncates toward zero. With 40 px rows, an upward drag of 90 px gives 2 and
			// moves two items forward, while a 30 px drag gives 0.
			int steps = (int) ((downY - ev.getY()) / getChildAt(0).getHeight());
			if (steps != 0) {
				setCurrentItem(Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, currentItem + steps)));
				// The origin resets only after a step, so a slow drag adds up until it crosses a
				// full row.
				downY = ev.getY();
			}
		}
		return true;
	}
}
