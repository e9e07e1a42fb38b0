/*
 * Launch screen that puts a GuideFragment into the activity's content view.
 */
package com.weldarix.tongxiangbang.biz.login.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.weldarix.tongxiangbang.biz.login.fragments.GuideFragment;

/**
 * 启动页：显示引导页
 */
public class GuideActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adds the fragment only on first creation. After a recreation, the fragment manager
		// restores the existing one, and adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GuideFragment()).commit();
		}
	}
}
