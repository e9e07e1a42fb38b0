/*
 * Lets the user type a description and save it for a resume. The title bar's right button posts
 * the trimmed text with the user and resume ids taken from the launching intent. On code "200" the
 * screen returns RESULT_OK with the text under "description" and closes; on failure it shows a
 * toast and stays open so the text can be saved again.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.I_MutiTypesModel;

public class PsersonalLightSpotActivity extends BaseActivity {
	private Intent intent;

	/**
	 * Read with getIntExtra, so a missing extra gives 0, and that 0 is still posted as "0".
	 */
	int resume_id;

	int user_id;

	EditText et_content;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_persional_lightspot;
	}

	@Override
	protected boolean buildTitle(TitleBar titlebar) {
		titlebar.setLeftImageResource(R.drawable.selector_back_normal);
		titlebar.setLeftBtnClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titlebar.setTitleText("我的亮点");
		titlebar.setTitleTextColor(getResources().getColor(R.color.white));
		titlebar.setRightText(getResources().getString(R.string.psersonal_save));
		titlebar.setRightTextColor(getResources().getColor(R.color.white));
		titlebar.setRightClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimmed before posting, and final so the callback can return the same text the
				// server received.
				final String s = et_content.getText().toString().trim();
				UploaddataUtil.dopost(
						AppUrlMaker.setUserDescription(),
						new String[][] {
								{ "user_id", String.valueOf(user_id) },
								{ "resume_id", String.valueOf(resume_id) },
								{ "description", s } }, new DoPostCallback() {

							@Override
							public void onError(Exception e) {
								System.out.println("setUserDescription e = "
										+ e.getMessage());
								// The screen stays open with the typed text kept, so saving can
								// simply be retried.
								Toast.makeText(mContext, "保存失败..请稍后重试",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void callback(String t) {
								System.out.println("setUserDescription t = "
										+ t);

								I_MutiTypesModel m = new Gson().fromJson(t, I_MutiTypesModel.class);
								// A null model or any code other than "200" counts as a failure
								// and keeps the screen open.
								if (m == null || !"200".equals(m.getCode())) {
									Toast.makeText(mContext, "保存失败..请稍后重试",
											Toast.LENGTH_SHORT).show();
									return;
								}
								// On "200" the caller gets the text directly instead of fetching
								// it again.
								Intent intent = new Intent();
								intent.putExtra("description", s);
								setResult(RESULT_OK, intent);
								finish();
							}
						});
			}
		});
		return true;
	}

	@Override
	protected void doCreate() {
		initEnv();
		initView();
	}

	private void initEnv() {
		intent = getIntent();
		// Both ids default to 0 when the caller did not supply them.
		resume_id = intent.getIntExtra("resume_id", 0);
		user_id = intent.getIntExtra("user_id", 0);
	}

	private void initView() {
		et_content = (EditText) findViewById(R.id.et_content);
	}
}
