/*
 * Shows a pull-to-refresh list of HotPositionSecondModel rows above four buttons that each show a
 * numbered toast. doCreate runs initView, which builds the list, its adapter and the listener that
 * drives the paging state. Refresh resets to page 1 and load-more moves to the next page; each
 * then calls getHotPosition and stops the list's indicator. initView also records the screen
 * width, fills a list of five Popupwindow entries, and keeps the resources and a layout inflater.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.biz.position.adapters.HotPositionSecondAdapter;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.XListView;
import com.weldarix.tongxiangbang.service.model.HotPositionSecondModel;
import com.weldarix.tongxiangbang.service.model.Popupwindow;

import java.util.ArrayList;
import java.util.List;

public class HotPositionActivity extends BaseActivity implements View.OnClickListener {
	LayoutInflater infate;
	Resources r;
	int width;
	XListView listView;
	private HotPositionSecondAdapter adapter;
	/**
	 * Passed to the adapter as this same list object, so rows placed here are the rows the adapter
	 * draws.
	 */
	private List<HotPositionSecondModel> list = new ArrayList<HotPositionSecondModel>();
	/**
	 * Starts at 1, is reset to 1 on refresh and is incremented before each load-more fetch; isMore
	 * records which of the two started the fetch.
	 */
	int page = 1;
	int parent_id = 1;
	boolean isMore = false;
	private TextView btn_diqu, btn_position, btn_salary, btn_time;


	private List<Popupwindow> listpopupwindow = new ArrayList<Popupwindow>();//存储popupwindow中的数据的list集合，list中的每一项都是Popupwindow类型的

	private void initPopUpWindow() {
		r = getResources();
		infate = LayoutInflater.from(this);
	}

	private void initView() {
		btn_diqu = (TextView) findViewById(R.id.btn_diqu);
		btn_position = (TextView) findViewById(R.id.btn_position);
		btn_salary = (TextView) findViewById(R.id.btn_salary);
		btn_time = (TextView) findViewById(R.id.btn_time);

		listView = (XListView) findViewById(R.id.hotposition_listview);
		adapter = new HotPositionSecondAdapter(getApplicationContext(), list);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				isMore = false;
				page = 1;
				getHotPosition();
				// The refresh indicator is stopped as soon as getHotPosition returns, not when any
				// data arrives.
				listView.stopRefresh();
			}

			@Override
			public void onLoadMore() {
				isMore = true;
				// The page is advanced before the fetch, so getHotPosition sees the next page
				// number, for example 2 on the first load-more after a refresh.
				page++;
				getHotPosition();
				listView.stopLoadMore();
			}
		});
		// The first load runs with the defaults, page 1 and isMore false.
		getHotPosition();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;

		setListence();

		popupwindowDatas();
		initPopUpWindow();
	}


	private void popupwindowDatas() {
		// Builds five entries whose names end in the digits 0 to 4.
		for (int i = 0; i < 5; i++) {
			Popupwindow popupwindow = new Popupwindow();
			popupwindow.setName("测试数据" + i);
			listpopupwindow.add(popupwindow);
		}

	}

	final void getHotPosition() {
	}

	private void setListence() {
		btn_diqu.setOnClickListener(this);
		btn_position.setOnClickListener(this);
		btn_salary.setOnClickListener(this);
		btn_time.setOnClickListener(this);


	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {

		return false;
	}

	@Override
	protected void doCreate() {
		initView();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.activity_hot_position;
	}

	@Override
	public void onClick(View v) {
		// Each case only shows a numbered toast; no popup or list change follows.
		switch (v.getId()) {

		case R.id.btn_diqu:
			AppCtx.getInstance().showToast("--1");

			break;
		case R.id.btn_position:
			AppCtx.getInstance().showToast("--2");
			break;
		case R.id.btn_salary:
			AppCtx.getInstance().showToast("--3");


			break;
		case R.id.btn_time:
			AppCtx.getInstance().showToast("--4");

			break;
		}
	}


}
