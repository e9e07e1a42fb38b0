/*
 * A plain Activity rather than BaseActivity that only inflates the date search layout.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.weldarix.tongxiangbang.R;

public class SearchPositionDateActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchpositon_date);
	
	}

	
}
