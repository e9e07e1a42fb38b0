/*
 * Shows a three-page guide in a swipeable pager with one dot per page, and opens the
 * login-or-register screen when the start button on the last page is tapped. The base class calls
 * initView(), which finds the pager and dot row, then builds the pages and dots, then wires the
 * button, then attaches the adapter and the page listener. The order matters: building the dots
 * needs the dot row, and wiring the button needs the inflated third page. The page list is shared
 * with the adapter, and prePositon records which dot is lit.
 */
package com.weldarix.tongxiangbang.biz.login.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.fragment.BaseFragment;
import com.weldarix.tongxiangbang.biz.login.activitys.LoginOrRegistActivity;
import com.weldarix.tongxiangbang.common.widget.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener 
{
	private AutoScrollViewPager vp;
	private LinearLayout ll_point;
	
	/**
	 * Pages in display order; the adapter keeps this same list, so its size gives both the page
	 * count and the dot count.
	 */
	private List<View> listView = new ArrayList<View>();;
	/**
	 * Index of the lit dot; it starts at 0 to match the dot enabled at the end of initData.
	 */
	private int prePositon = 0;

	private TextView view_three_start;

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10 dp at density
	 * 2.75 gives 27.5 + 0.5 = 28.
	 */
	private int dp2px(int dpi) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (dpi * density + 0.5f);
	}
	/**
	 * Must run after initView(View), because it adds the dots to ll_point.
	 */
	private void initData() {
		System.out.println("---------2222222222");
		LayoutInflater manager=(LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View yindaoView_1 = manager.inflate(R.layout.page_one, null);
		View yindaoView_2 = manager.inflate(R.layout.page_two, null);
		View yindaoView_3 = manager.inflate(R.layout.page_three, null);

		// The start button exists only on the third page; setListener needs this reference.
		view_three_start = (TextView) yindaoView_3.findViewById(R.id.view_three_start);

		listView.add(yindaoView_1);
		listView.add(yindaoView_2);
		listView.add(yindaoView_3);
		if (listView.size() > 0) {
			for (int i = 0; i < listView.size(); i++) {

				View point = new View(getActivity());

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						dp2px(10), dp2px(10));
				// The margin is in raw pixels, while the dot size is converted from dp.
				params.leftMargin = 5;
				point.setLayoutParams(params);
				// Every dot starts disabled; the enabled state marks the current page.
				point.setEnabled(false);
				point.setBackgroundResource(R.drawable.point);
				ll_point.addView(point);
			}
		}
		// Lights the first dot to match the pager's starting page 0.
		ll_point.getChildAt(0).setEnabled(true);
	}
	private void initView(View view) {

		vp = (AutoScrollViewPager) view.findViewById(R.id.vp);
		ll_point = (LinearLayout) view.findViewById(R.id.ll_point);

	}

	private void setListener() {
		view_three_start.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {

		return R.layout.guide_activity_main;
	}

	@Override
	protected void initView() {
		initView(rootView);
		initData();
		setListener();
		GuidePagerAdapter guideAdapter = new GuidePagerAdapter(listView);
		vp.setAdapter(guideAdapter);

		vp.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Clears the old dot before lighting the new one, then records the new index for the next
		// change.
		ll_point.getChildAt(prePositon).setEnabled(false);
		ll_point.getChildAt(position).setEnabled(true);
		prePositon = position;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.view_three_start){
			System.out.println("---------2222222222");
			startActivity(new Intent(getActivity(),LoginOrRegistActivity.class));
			// Finishing the host activity means Back from the login screen does not return to the
			// guide.
			getActivity().finish();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
		
	}

	/**
	 * Serves the pre-inflated views directly, adding a view on instantiate and removing it on
	 * destroy, so a view never has two parents.
	 */
	class GuidePagerAdapter extends PagerAdapter {
		private List<View> list;

		public GuidePagerAdapter(List list) {
			this.list = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView(list.get(position));
		}

		@Override
		public int getCount() {

			return list.size() > 0 ? list.size() : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View view = list.get(position);

			container.addView(view);

			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the view itself as the key, so an identity check matches it.
			return view == object;
		}

	}
}
