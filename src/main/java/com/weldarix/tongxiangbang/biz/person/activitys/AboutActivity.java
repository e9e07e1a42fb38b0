/*
 * Shows the installed app's version name under a white title bar whose back button closes the
 * screen.
 */
package com.weldarix.tongxiangbang.biz.person.activitys;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.widget.TitleBar;

/**
 * 关于同乡帮
 * 
 */
public class AboutActivity extends BaseActivity {
	@Override
	protected void doCreate() {
		TextView tv = (TextView) findViewById(R.id.version);
		// The label is a fixed prefix followed by the version name.
		tv.setText("版本号："+getVersionName());
	}

	/**
	 * 获取当前客户端版本信息
	 */
	public String getVersionName() {
		PackageManager packageManager = getPackageManager();

		PackageInfo packageInfo;
		String versionName = "";

		try {
			// Flag 0 asks for no extra package details; only versionName is read. If the lookup
			// throws, the method returns an empty string.
			packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			versionName = packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		return versionName;

	}

	@Override
	protected int getLayoutId() {

		return R.layout.tongxiang_about;
	}

	protected boolean buildTitle(TitleBar mTitleBar) {
		mTitleBar.setTitleText("关于");
		mTitleBar.setTitleTextColor(getResources().getColor(
				R.color.tongxiangbang_title_color));
		mTitleBar.setBackgroundResource(R.color.white);
		mTitleBar.setLeftImageResource(R.drawable.personal_return);
		mTitleBar.setLeftImageClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

}
