/*
 * Adds pull-to-refresh and load-more to ListView by watching touches in dispatchTouchEvent. A
 * header TextView whose height follows the drag shows the pull state. A tappable footer is
 * attached only while loading more is enabled. startRefresh and startLoadMore each set a busy flag
 * and call the listener once; the caller clears the flag with stopRefresh or stopLoadMore when its
 * data arrives.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉或点底部加载更多的列表。列表顶部固定有一个刷新头，点击位置要减 1
 */
public class XListView extends ListView {

	/** 拉动超过该距离（像素）松开后触发 */
	private static final int PULL_DISTANCE = 60;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerView;
	private final TextView footerView;
	private IXListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	private String refreshTime;
	/**
	 * Raw Y of the current press, or -1 when no press is being tracked.
	 */
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		// The header is not selectable and starts at height 0 through showHeader.
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setText("查看更多");
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		showHeader(0);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	/**
	 * 开启后列表底部显示“查看更多”
	 */
	public void setPullLoadEnable(boolean enable) {
		// Comparing with the old value keeps the footer from being added twice or removed when it
		// is absent.
		if (enable && !pullLoadEnable) {
			addFooterView(footerView, null, false);
		} else if (!enable && pullLoadEnable) {
			removeFooterView(footerView);
		}
		pullLoadEnable = enable;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	public void stopRefresh() {
		refreshing = false;
		showHeader(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	private void startRefresh() {
		if (!refreshing && listener != null) {
			refreshing = true;
			// While a refresh runs, the header is held at 60 px and drags no longer resize it.
			showHeader(PULL_DISTANCE);
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loading && listener != null) {
			loading = true;
			footerView.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	private void showHeader(int pulled) {
		if (refreshing) {
			headerView.setText("正在刷新...");
		} else if (pulled == 0) {
			headerView.setText("");
		} else {
			headerView.setText(pulled >= PULL_DISTANCE ? "松开刷新" : "下拉刷新");
		}
		if (pulled > 0 && !TextUtils.isEmpty(refreshTime)) {
			headerView.append("\n最后更新：" + refreshTime);
		}
		// The header height equals the pull in pixels. A 30 px drag shows the pull hint in a 30 px
		// header, and a 75 px drag shows the release hint.
		headerView.setHeight(pulled);
	}

	/** 在各行取得触摸之前跟踪下拉和上拉 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are used so that list scrolling does not shift the reference
			// point.
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - downY;
			if (downY >= 0 && pullRefreshEnable && !refreshing && dy > 0 && getFirstVisiblePosition() == 0) {
				showHeader((int) dy);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Without a tracked press the distance is 0, so nothing triggers. A downward release
			// of 60 px or more at the top starts a refresh. An upward release of the same size
			// with the last row visible loads more; that row count includes the header and footer.
			float distance = downY < 0 ? 0 : ev.getRawY() - downY;
			downY = -1;
			if (pullRefreshEnable && distance >= PULL_DISTANCE && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (-distance >= PULL_DISTANCE && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
			if (!refreshing) {
				showHeader(0);
			}
			break;
		default:
			break;
		}
		// The event always goes on to ListView, so normal scrolling and clicks still happen
		// alongside the pull tracking.
		return super.dispatchTouchEvent(ev);
	}
}
