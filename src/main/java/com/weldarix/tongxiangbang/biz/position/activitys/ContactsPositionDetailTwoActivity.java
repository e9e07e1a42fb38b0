/*
 * Bare activity that only shows the second contacts position detail layout; it reads no intent
 * extras and sets no listeners.
 */
package com.weldarix.tongxiangbang.biz.position.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.weldarix.tongxiangbang.R;

public class ContactsPositionDetailTwoActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_positon_detail_two);
	}

}
