/*
 * Extends XListView with one swipe menu open at a time. On release, dispatchTouchEvent opens the
 * menu on the pressed row after a 40 px move to the left, or closes it again after one to the
 * right; the open row is kept in openPosition. setAdapter wraps the caller's adapter in
 * MenuAdapter, which rebuilds each row as the caller's view plus, for the open row only, icons
 * built by the SwipeMenuCreator. Opening, closing, tapping a menu item and any change in the
 * wrapped data all refresh the list through notifyDataSetChanged.
 */
package com.weldarix.tongxiangbang.common.widget.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.weldarix.tongxiangbang.common.widget.XListView;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenu;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuCreator;
import com.weldarix.tongxiangbang.common.widget.swipemenulistview.SwipeMenuItem;

/**
 * 可下拉刷新、加载更多的列表；设置了菜单的行向左滑动露出侧滑菜单，菜单回调的位置是数据下标
 */
public class PullToRefreshSwipeMenuListView extends XListView {

	/** 横向滑过该距离（像素）打开菜单 */
	private static final int SWIPE_DISTANCE = 40;

	/**
	 * Adds no methods, so a listener of this type can be passed to setXListViewListener as is.
	 */
	public interface IXListViewListener extends XListView.IXListViewListener {
	}

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private OnSwipeListener onSwipeListener;
	private MenuAdapter menuAdapter;
	private float downX;
	private int downPosition = INVALID_POSITION;
	/**
	 * Data index of the row showing its menu, or INVALID_POSITION when none is open.
	 */
	private int openPosition = INVALID_POSITION;

	public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		onSwipeListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		menuAdapter = adapter == null ? null : new MenuAdapter(adapter);
		super.setAdapter(menuAdapter);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			// Subtracting the header count turns the list position into a data index. A press on
			// the refresh header, or on no row, ends up negative and is ignored on release.
			downPosition = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && menuCreator != null && downPosition >= 0
				&& downPosition < menuAdapter.getCount()) {
			float dx = ev.getX() - downX;
			// Pressing at x = 300 and releasing at x = 250 is a 50 px left swipe, which opens that
			// row's menu and closes any other. Releasing at x = 350 on the open row closes it.
			if (dx <= -SWIPE_DISTANCE) {
				swipe(downPosition);
				// Returning without calling super keeps this release from the list, so the gesture
				// is not handled as a row click or by XListView's release logic.
				return true;
			} else if (dx >= SWIPE_DISTANCE && openPosition == downPosition) {
				swipe(INVALID_POSITION);
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void swipe(int position) {
		// When closing, listeners get the row that was open rather than -1.
		int swiped = position == INVALID_POSITION ? openPosition : position;
		if (onSwipeListener != null) {
			onSwipeListener.onSwipeStart(swiped);
		}
		openPosition = position;
		// Rows show or hide their menu only by being rebuilt here; there is no slide animation.
		menuAdapter.notifyDataSetChanged();
		if (onSwipeListener != null) {
			onSwipeListener.onSwipeEnd(swiped);
		}
	}

	/**
	 * 把每行放进一个横向布局，右侧是该行的菜单，只有滑开的那一行显示菜单
	 */
	private class MenuAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					// A data change may move items, so any open menu is closed before the change
					// is passed on.
					openPosition = INVALID_POSITION;
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			// Child 0 of a reused row is always the wrapped adapter's view, so it is handed back
			// to that adapter for reuse.
			View content = row == null ? null : row.getChildAt(0);
			if (row == null) {
				row = new LinearLayout(parent.getContext());
				row.setOrientation(LinearLayout.HORIZONTAL);
			}
			// Clearing the row drops the menu icons of whatever row it showed last.
			row.removeAllViews();
			// Width 0 with weight 1 gives the content all the width not taken by the fixed-width
			// menu items.
			row.addView(adapter.getView(position, content, row),
					new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			if (menuCreator != null && position == openPosition) {
				final SwipeMenu menu = new SwipeMenu();
				// A fresh menu is built on every bind of the open row, so the creator is called
				// again each time.
				menuCreator.create(menu);
				for (int i = 0; i < menu.getMenuItems().size(); i++) {
					SwipeMenuItem item = menu.getMenuItems().get(i);
					ImageView view = new ImageView(parent.getContext());
					view.setImageResource(item.getIcon());
					view.setBackground(item.getBackground());
					final int index = i;
					view.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The menu closes before the listener runs, and position is the data
							// index captured when the row was bound.
							openPosition = INVALID_POSITION;
							notifyDataSetChanged();
							if (onMenuItemClickListener != null) {
								onMenuItemClickListener.onMenuItemClick(position, menu, index);
							}
						}
					});
					row.addView(view, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
			return row;
		}
	}
}
