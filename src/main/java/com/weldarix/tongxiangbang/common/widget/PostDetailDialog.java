/*
 * Confirmation dialog built from the public_dialog layout, with an optional title and cancel and
 * submit buttons. The views are found and wired in onCreate, which runs when the dialog is first
 * shown; the title is applied only at that point.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;

/**
 * Cancel and submit both pass the clicked view to listener, which only the three-argument
 * constructor sets; without one they just dismiss the dialog.
 */
public class PostDetailDialog extends Dialog implements android.view.View.OnClickListener {

	public PostDetailDialog(Context context) {
		super(context);
		this.context = context;
	}

	public PostDetailDialog(Context context, int theme, CallBackPostDetailListener l) {
		super(context, theme);
		this.context = context;
		this.listener = l;
	}

	private void initView() {
		
		tv_cancel = (Button)findViewById(R.id.tv_cancel);
		tv_submit = (Button)findViewById(R.id.tv_submmit);
		tv_title = (TextView)findViewById(R.id.tv_dialog_title);
		if(!TextUtils.isEmpty(title)){
			tv_title.setText(title);
		}
	}

	private void setListener() {

		tv_cancel.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 没有传入回调时，按钮只关闭对话框
		if (listener == null) {
			dismiss();
			return;
		}
		// With a listener the dialog stays open; the listener tells the buttons apart by the view
		// passed in and must dismiss the dialog itself.
		listener.onclick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.public_dialog);
		initView();
		setListener();
	}
	
	private String title;
	private Button tv_submit;
	private Button tv_cancel;
	private TextView tv_title;
	private CallBackPostDetailListener listener;
	private Context context;
	
	/**
	 * Null or empty titles are ignored and the earlier value is kept. Call this before the first
	 * show, because only initView copies the title into its view.
	 */
	public void setTitle(String title){
		if(!TextUtils.isEmpty(title)){
			this.title = title;
		}
	}
	

}
