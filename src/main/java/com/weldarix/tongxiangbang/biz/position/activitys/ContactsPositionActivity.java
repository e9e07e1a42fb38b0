/*
 * Sets up a screen whose four buttons each show a short marker toast and then open one shared menu
 * popup, handing it the tapped button. doCreate runs initView, which finds the buttons, records
 * the screen width in pixels, registers this activity as their click listener and then builds the
 * popup from a fixed list of five place names. buildTitle only keeps the title bar for the popup
 * and returns false.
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
import com.weldarix.tongxiangbang.common.widget.MenuPopupWindows;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.content.AppCallback;

import java.util.ArrayList;
import java.util.List;

public class ContactsPositionActivity extends BaseActivity implements View.OnClickListener {
	LayoutInflater infate;
	Resources r;
	int width;
	private TextView btn_diqu, btn_position, btn_salary, btn_time;


	private List<String> listpopupwindow = new ArrayList<String>();//存储popupwindow中的数据的list集合
	TitleBar bar;

	/**
	 * Fills the list before the popup is constructed, so the popup gets all five entries; a second
	 * call would append the names again, because popupwindowDatas never clears the list.
	 */
	private void initPopUpWindow() {
		popupwindowDatas();
		pw = new MenuPopupWindows(this, bar, listpopupwindow, new AppCallback<String>() {

			@Override
			public void callback(String obj) {

			}

			@Override
			public void onError(Exception e) {

			}
		});

	}

	private void initView() {
		btn_diqu = (TextView) findViewById(R.id.btn_diqu);
		btn_position = (TextView) findViewById(R.id.btn_position);
		btn_salary = (TextView) findViewById(R.id.btn_salary);
		btn_time = (TextView) findViewById(R.id.btn_time);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;


		setListence();

		// pw is assigned only here and onClick dereferences it, so this step has to stay in the
		// setup path that doCreate runs.
		initPopUpWindow();
	}

	private void popupwindowDatas() {
		listpopupwindow.add("北京");
		listpopupwindow.add("上海");
		listpopupwindow.add("深圳");
		listpopupwindow.add("广东");
		listpopupwindow.add("齐齐哈尔市");

	}

	private MenuPopupWindows pw;

	private void setListence() {
		btn_diqu.setOnClickListener(this);
		btn_position.setOnClickListener(this);
		btn_salary.setOnClickListener(this);
		btn_time.setOnClickListener(this);


	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		// Kept so that initPopUpWindow can hand the title bar to the popup.
		this.bar = titleBar;
		return false;
	}

	@Override
	protected void doCreate() {
		initView();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.activity_contacts_position;
	}

	@Override
	public void onClick(View v) {
		// Each case shows a numbered toast and then opens the same popup with the tapped button,
		// so all four buttons list the same five entries.
		switch (v.getId()) {

		case R.id.btn_diqu:
			AppCtx.getInstance().showToast("--1");

			pw.start(btn_diqu);
			break;
		case R.id.btn_position:
			AppCtx.getInstance().showToast("--2");

			pw.start(btn_position);
			break;
		case R.id.btn_salary:
			AppCtx.getInstance().showToast("--3");

			pw.start(btn_salary);
			break;
		case R.id.btn_time:
			AppCtx.getInstance().showToast("--4");

			pw.start(btn_time);
			break;
		}
	}


}
