/*
 * Pager adapter over a list of views that are built in advance. The page object is the View
 * itself, so isViewFromObject compares by identity.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页轮播图，每页一个视图
 */
public class BannerAdapter extends PagerAdapter {

	private final List<View> views;

	public BannerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// Each page reuses the same View object from the list. A View can have only one parent, so
		// destroyItem must remove it before it can be added again.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
