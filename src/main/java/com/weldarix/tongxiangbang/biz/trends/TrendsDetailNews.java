/*
 * Shows one news article. launch puts the article id into the "id" extra, and doCreate finds the
 * five text views, shows a loading dialog and posts that id as "news_id" to the detail endpoint.
 * The callback hides the dialog, parses the reply with Gson and either fills the views through
 * show or displays the server's message. A failed request shows a fixed failure prompt instead.
 */
package com.weldarix.tongxiangbang.biz.trends;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.activity.BaseActivity;
import com.weldarix.tongxiangbang.common.utils.UploaddataUtil;
import com.weldarix.tongxiangbang.common.widget.TitleBar;
import com.weldarix.tongxiangbang.net.config.AppUrlMaker;
import com.weldarix.tongxiangbang.net.content.DoPostCallback;
import com.weldarix.tongxiangbang.service.model.TrendsdetailJsonModel;
import com.weldarix.tongxiangbang.service.model.TrendsdetailModel;

/**
 * 动态详情，按 extra "id" 的新闻 id 加载
 */
public class TrendsDetailNews extends BaseActivity {

	private TextView TextView_TrendsDetail_title, TextView_TrendsDetail_author, TextView_TrendsDetail_update_time,
			TextView_TrendsDetail_from, wenzhang_content;

	/**
	 * Opening the screen through this method puts the id under the "id" key that doCreate reads.
	 */
	public static void launch(Activity activity, String newsId) {
		activity.startActivity(new Intent(activity, TrendsDetailNews.class).putExtra("id", newsId));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_trendsdetailnews;
	}

	@Override
	protected boolean buildTitle(TitleBar titleBar) {
		titleBar.setTitleText("动态详情");
		titleBar.setLeftImageResource(R.drawable.back);
		return true;
	}

	@Override
	protected void doCreate() {
		// show writes into these fields, so they are bound before the request is started.
		TextView_TrendsDetail_title = (TextView) findViewById(R.id.TextView_TrendsDetail_title);
		TextView_TrendsDetail_author = (TextView) findViewById(R.id.TextView_TrendsDetail_author);
		TextView_TrendsDetail_update_time = (TextView) findViewById(R.id.TextView_TrendsDetail_update_time);
		TextView_TrendsDetail_from = (TextView) findViewById(R.id.TextView_TrendsDetail_from);
		wenzhang_content = (TextView) findViewById(R.id.wenzhang_content);
		showProgressDialog("正在加载...");
		UploaddataUtil.dopost(AppUrlMaker.detailNews(), new String[][] { { "news_id", getIntent().getStringExtra("id") } },
				new DoPostCallback() {
					@Override
					public void callback(String t) {
						hideDialog();
						TrendsdetailJsonModel model = new Gson().fromJson(t, TrendsdetailJsonModel.class);
						// Only a code of exactly "200" together with a data object counts as
						// success. Any other reply, including "200" with no data, shows the msg
						// field as the prompt.
						if ("200".equals(model.getCode()) && model.getData() != null) {
							show(model.getData());
						} else {
							showPromptMessage(model.getMsg());
						}
					}

					@Override
					public void onError(Exception e) {
						hideDialog();
						showPromptMessage("获取失败");
					}
				});
	}

	private void show(TrendsdetailModel news) {
		TextView_TrendsDetail_title.setText(news.getTitle());
		TextView_TrendsDetail_author.setText(news.getAuthor());
		TextView_TrendsDetail_update_time.setText(news.getUpdate_time());
		TextView_TrendsDetail_from.setText(news.getSource());
		// The HTML body is rendered as styled text through Html.fromHtml; when it is null or
		// empty, the content view keeps whatever the layout gave it.
		if (!TextUtils.isEmpty(news.getHtml())) {
			wenzhang_content.setText(Html.fromHtml(news.getHtml()));
		}
	}
}
