/*
 * Shows the address search layout with no title bar, and only looks up its confirm text, back
 * button and address list views.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.widget.ImageButton;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.common.widget.XListView;

public class SearchPositionAddressActivity extends BaseActivity {

	
	private TextView ok;
	private ImageButton back;
	private XListView listView;

	@Override
	protected boolean buildTitle(TitleBar bar) {
		return false;
	}

	@Override
	protected void doCreate() {
		initView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.searchposition_address_layout;
	}
	
	/**
	 * No listener or data is attached to these three views here, so nothing on the screen reacts
	 * yet.
	 */
	private void initView(){
		ok = (TextView) findViewById(R.id.ok_one);
		back = (ImageButton) findViewById(R.id.back_one);
		listView= (XListView) findViewById(R.id.listView_address);
		
	}

}
