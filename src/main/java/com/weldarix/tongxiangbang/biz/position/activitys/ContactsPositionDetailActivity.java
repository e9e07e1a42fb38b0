/*
 * Bare activity that only inflates the contacts position detail layout when it is created, with no
 * data loading or click handling.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.weldarix.tongxiangbang.R;

public class ContactsPositionDetailActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_positon_detail);
	}

}
