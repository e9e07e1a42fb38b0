/*
 * Builds and immediately shows a bottom popup of share targets for one job. Tapping a target
 * closes the popup, looks up the ShareSDK platform named by the tapped view's tag, and shares the
 * job name as the title with the company name and salary as the text. ShareSDK's callbacks are
 * wrapped so that a completed share is also reported through shareJob on AppCtx's person service
 * before the caller's listener hears about it. Errors and cancels pass straight through to the
 * caller's listener.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.AppCtx;
import com.weldarix.tongxiangbang.common.utils.UserUtils;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.DetailJobModel;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享职位：选择平台后分享职位名称和公司，分享成功后记录到服务器，结果交给 listener
 */
public class ShareMenuPopupWindow extends PopupWindow implements View.OnClickListener {

	private final Context context;
	private final PlatformActionListener listener;
	private final DetailJobModel detailJob;

	public ShareMenuPopupWindow(Context context, View parent, PlatformActionListener listener, DetailJobModel detailJob) {
		this.context = context;
		this.listener = listener;
		this.detailJob = detailJob;
		View view = View.inflate(context, R.layout.popupwindow_share, null);
		int[] platforms = { R.id.logo_wechat, R.id.logo_wechatmoments, R.id.logo_qq, R.id.logo_qzone, R.id.logo_sinaweibo };
		for (int id : platforms) {
			view.findViewById(id).setOnClickListener(this);
		}
		view.findViewById(R.id.RelativeLayout_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// A background drawable, together with the focusable and outside-touchable settings, lets
		// a tap outside the popup or the back key close it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// The platform name is the tapped logo view's tag converted to text.
		Platform platform = ShareSDK.getPlatform(String.valueOf(v.getTag()));
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				listener.onError(platform, action, throwable);
			}

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
				// The server report is sent without waiting, and its reply and errors are ignored.
				// The caller's onComplete therefore runs whether or not the recording succeeds.
				AppCtx.getPersonService().shareJob(context, UserUtils.getUserId(context), detailJob.getJob().getJob_id(),
						new DoPostCallback() {
							@Override
							public void callback(String t) {
							}

							@Override
							public void onError(Exception e) {
							}
						});
				listener.onComplete(platform, action, result);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				listener.onCancel(platform, action);
			}
		});
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(detailJob.getJob().getJob_name());
		// The share text is the company name and the salary value joined by one space.
		params.setText(detailJob.getCompany().getCompany_name() + " " + detailJob.getJob().getSalary_value());
		platform.share(params);
	}
}
