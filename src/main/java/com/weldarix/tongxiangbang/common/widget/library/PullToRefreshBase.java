/*
 * A vertical LinearLayout holding one child view that subclasses create. The constructor builds
 * that view, adds it to fill the layout, then applies PULL_FROM_START through the subclass's
 * setMode. Subclasses report pulls through the protected onRefreshListener.
 */
package com.weldarix.tongxiangbang.common.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 包着一个可刷新的视图；按 Mode 允许下拉刷新、上拉加载
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	protected OnRefreshListener2<T> onRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// createRefreshableView and setMode run inside this constructor, before any subclass field
		// initializers. setMode must come after the field is assigned, because overrides read the
		// view through getRefreshableView.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setMode(Mode.PULL_FROM_START);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public abstract void setMode(Mode mode);

	public abstract void onRefreshComplete();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener = listener;
	}
}
