/*
 * A dialog-styled activity that shows the text of the "msg" extra and closes when OK is tapped,
 * without setting a result.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;

/**
 * 对话框样式的提示页，显示 extra "msg"，点确定关闭
 */
public class AlertDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns to the page that opened it.
				finish();
			}
		});
	}
}
