/*
 * Supplies an XListView as the refreshable view and turns its onRefresh and onLoadMore into the
 * pull-down and pull-up callbacks of OnRefreshListener2, dropping them when no listener is set.
 */
package com.weldarix.tongxiangbang.common.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weldarix.tongxiangbang.common.widget.XListView;

/**
 * 可刷新的列表，内部是 XListView（顶部有一个刷新头，点击位置要减 1）
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// Passing null attributes means this layout's XML attributes are not applied to the inner
		// list.
		XListView listView = new XListView(context, null);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				if (onRefreshListener != null) {
					onRefreshListener.onPullDownToRefresh(PullToRefreshListView.this);
				}
			}

			@Override
			public void onLoadMore() {
				if (onRefreshListener != null) {
					onRefreshListener.onPullUpToRefresh(PullToRefreshListView.this);
				}
			}
		});
		return listView;
	}

	@Override
	public void setMode(Mode mode) {
		XListView listView = (XListView) getRefreshableView();
		// PULL_FROM_START enables only pull refresh, PULL_FROM_END only the load-more footer, BOTH
		// enables both and DISABLED neither.
		listView.setPullRefreshEnable(mode == Mode.BOTH || mode == Mode.PULL_FROM_START);
		listView.setPullLoadEnable(mode == Mode.BOTH || mode == Mode.PULL_FROM_END);
	}

	@Override
	public void onRefreshComplete() {
		XListView listView = (XListView) getRefreshableView();
		// One call ends whichever of the two busy states is running.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}
}
