/*
 * Shows an action menu suited to one chat message type and reports the chosen action back to the
 * caller. The action is a result code from 1 to 6, and the message position from the launching
 * intent is echoed in the "position" extra.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

public class ContextMenu extends BaseActivity {

	private int position;

	/**
	 * Each action handler sets its own result code and then closes the menu: copy 1, delete 2,
	 * forward 3, open 4, download 5, toCloud 6. The caller tells the actions apart only by this
	 * code.
	 */
	public void copy(View view) {
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}

	public void forward(View view) {
		setResult(3, new Intent().putExtra("position", position));
		finish();
	}

	public void open(View view) {
		setResult(4, new Intent().putExtra("position", position));
		finish();
	}

	public void download(View view) {
		setResult(5, new Intent().putExtra("position", position));
		finish();
	}
	
	public void toCloud(View view){
		setResult(6, new Intent().putExtra("position", position));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int type = getIntent().getIntExtra("type", -1);
		// The "type" extra is compared with EMMessage.Type ordinals. A missing extra gives -1 and
		// matches no branch, as does any unlisted type, so in that case no layout is set here.
		if (type == EMMessage.Type.TXT.ordinal())
			setContentView(R.layout.em_context_menu_for_text);
		else if (type == EMMessage.Type.LOCATION.ordinal())
			setContentView(R.layout.em_context_menu_for_location);
		else if (type == EMMessage.Type.IMAGE.ordinal())
			setContentView(R.layout.em_context_menu_for_image);
		else if (type == EMMessage.Type.VOICE.ordinal())
			setContentView(R.layout.em_context_menu_for_voice);
		else if (type == EMMessage.Type.VIDEO.ordinal())
			setContentView(R.layout.em_context_menu_for_video);

		// Defaults to -1 when the extra is absent, and that -1 is passed back unchanged with
		// whichever action is chosen.
		position = getIntent().getIntExtra("position", -1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch closes the menu without calling setResult, so the caller receives the default
		// canceled result and no position.
		finish();
		return true;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected boolean buildTitle(TitleBar mTitleBar) {
		return false;
	}

	@Override
	protected void doCreate() {
	}
}
