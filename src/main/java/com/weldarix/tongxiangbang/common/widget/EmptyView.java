/*
 * Builds a horizontal, centered placeholder row from the empty_view layout, with setters for its
 * icon and text that take resource ids. Both constructors run the same setup, so the setters work
 * as soon as the view exists.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;

public class EmptyView extends LinearLayout {

	private ImageView mEmptyIcon;
	private TextView mEmptyText;

	public EmptyView(Context context) {
		super(context);
		initialize();
	}
	
	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	private void initialize() {

		// Inflation must come first, because findViews looks up children that exist only once the
		// layout is attached to this view.
		inflate();
		basicSetting();
		findViews();
	}
	
	private void inflate() {
		
		LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this, true);
	}

	private void basicSetting() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	private void findViews() {
		mEmptyIcon = (ImageView) findViewById(R.id.emptyIcon);
		mEmptyText = (TextView) findViewById(R.id.emptyText);
	}
	
	public void setEmptyIcon(int resId) {
		mEmptyIcon.setImageResource(resId);
	}
	
	public void setEmptyText(int resId) {
		mEmptyText.setText(resId);
	}
}
