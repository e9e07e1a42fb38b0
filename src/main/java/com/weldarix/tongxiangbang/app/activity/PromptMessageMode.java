package com.weldarix.tongxiangbang.app.activity;

class PromptMessageMode {
	final BaseActivity activity;
	CharSequence message;
	/**
	 * This holds a drawable resource ID passed to setBackgroundResource, not a color value.
	 */
	int backgroundColor;

	public PromptMessageMode(BaseActivity activity, CharSequence message, int backgroundColor) {
		this.activity = activity;
		this.message = message;
		this.backgroundColor = backgroundColor;
	}
}
