/*
 * Two-button dialog built from the default_dialog layout. onCreate sets the content, then finds
 * and wires the buttons, so those views exist only once the dialog has been shown. Clicks from
 * both buttons go through onClick.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;

/**
 * Cancel and submit forward the clicked view to listener, which is set only by the three-argument
 * constructor; without one they just dismiss the dialog.
 */
public class RewardDialog extends Dialog implements android.view.View.OnClickListener {

	public RewardDialog(Context context) {
		super(context);
		this.context = context;
	}

	public RewardDialog(Context context, int theme, CallBackPostDetailListener l) {
		super(context, theme);
		this.context = context;
		this.listener = l;
	}

	private void initView() {

		reward_cancel = (Button) findViewById(R.id.action_cancel);
		reward_submit = (Button) findViewById(R.id.action_submit);
		reward_title1 = (TextView) findViewById(R.id.reward_title1);
		reward_title2 = (TextView) findViewById(R.id.reward_title2);

	}

	private void setListener() {

		reward_cancel.setOnClickListener(this);
		reward_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 没有传入回调时，按钮只关闭对话框
		if (listener == null) {
			dismiss();
			return;
		}
		// When a listener is present the dialog is not dismissed here; the listener receives the
		// clicked button and has to close the dialog.
		listener.onclick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before initView, which finds its buttons in this layout.
		this.setContentView(R.layout.default_dialog);
		initView();
		setListener();
	}

	private Button reward_cancel;
	private Button reward_submit;
	private TextView reward_title1;
	private TextView reward_title2;
	private CallBackPostDetailListener listener;
	private Context context;
}
