/*
 * Inflates a fixed title bar layout into itself and offers setters for the title, the left icon,
 * and a right-side text and icon. The left icon finishes the activity given through setActivity
 * until a caller replaces its click handler. The right text and icon always share one click
 * handler and one enabled state. Several setters are alternative names that forward to the same
 * method.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;

/**
 * 标题栏：左侧图标、标题、右侧文字或图标。左侧默认关闭所在的 Activity
 */
public class TitleBar extends RelativeLayout {

	private final ImageView leftImage;
	private final TextView titleText;
	private final TextView rightText;
	private final ImageView rightImage;
	/**
	 * Stays null until setActivity is called; until then the default left click does nothing.
	 */
	private Activity activity;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
		leftImage = (ImageView) findViewById(R.id.title_left);
		titleText = (TextView) findViewById(R.id.title_text);
		rightText = (TextView) findViewById(R.id.title_right_text);
		rightImage = (ImageView) findViewById(R.id.title_right_image);
		leftImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					activity.finish();
				}
			}
		});
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setTitleText(String text) {
		titleText.setText(text);
	}

	public void setTitleText(int resId) {
		titleText.setText(resId);
	}

	public void setTitleTextColor(int color) {
		titleText.setTextColor(color);
	}

	public void setLeftImageResource(int resId) {
		leftImage.setImageResource(resId);
	}

	/**
	 * This replaces the default finish-activity handler, so a caller that still wants the left
	 * icon to close the screen must finish the activity in its own listener.
	 */
	public void setLeftClick(OnClickListener listener) {
		leftImage.setOnClickListener(listener);
	}

	public void setLeftImageClick(OnClickListener listener) {
		setLeftClick(listener);
	}

	public void setLeftBtnClick(OnClickListener listener) {
		setLeftClick(listener);
	}

	/**
	 * Setting the right text or the right image also makes that view visible; hideRight hides both
	 * again.
	 */
	public void setRightText(String text) {
		rightText.setText(text);
		rightText.setVisibility(VISIBLE);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	public void setRightTextSize(float size) {
		rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void setRightImageResource(int resId) {
		rightImage.setImageResource(resId);
		rightImage.setVisibility(VISIBLE);
	}

	/**
	 * 右侧文字和图标共用一个点击
	 */
	public void setRightClick(OnClickListener listener) {
		rightText.setOnClickListener(listener);
		rightImage.setOnClickListener(listener);
	}

	public void setRightButtonClick(OnClickListener listener) {
		setRightClick(listener);
	}

	public void setRightImageClick(OnClickListener listener) {
		setRightClick(listener);
	}

	/**
	 * This enables or disables both right-side views, the text as well as the image.
	 */
	public void setRightImageClickable(boolean clickable) {
		rightText.setEnabled(clickable);
		rightImage.setEnabled(clickable);
	}

	public void hideRight() {
		rightText.setVisibility(GONE);
		rightImage.setVisibility(GONE);
	}
}
