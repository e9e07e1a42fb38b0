/*
 * Holds one queued prompt: its text and the background drawable resource the banner gets.
 */
package com.weldarix.tongxiangbang.app.activity;

class PromptMessageMode {
	final BaseActivity activity;
	CharSequence message;
	int backgroundResource;

	public PromptMessageMode(BaseActivity activity, CharSequence message, int backgroundResource) {
		this.activity = activity;
		this.message = message;
		this.backgroundResource = backgroundResource;
	}
}
