/*
 * Fills each news row with a thumbnail, title, description and update time from a Trends item. The
 * first time a row view is built, its four child views are looked up once and stored in a
 * ViewHolder kept as the row's tag. Reused rows read the holder back from the tag, so findViewById
 * runs once per row view rather than on every bind.
 */
package com.weldarix.tongxiangbang.biz.trends;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.Trends;

import java.util.List;

/**
 * 动态列表：图片、标题、简介和时间
 */
public class TrendsAdapter extends BaseAppAdapter<Trends> {

	public TrendsAdapter(Context context, List<Trends> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_trendsfragment, null);
			holder = new ViewHolder();
			holder.imageView_trends_photo = (ImageView) convertView.findViewById(R.id.imageView_trends_photo);
			holder.TextView_Trendstitle = (TextView) convertView.findViewById(R.id.TextView_Trendstitle);
			holder.textView_trends_details = (TextView) convertView.findViewById(R.id.textView_trends_details);
			holder.textView_trends_time = (TextView) convertView.findViewById(R.id.textView_trends_time);
			// The else branch casts this tag back to ViewHolder, so nothing else may set a tag on
			// these row views.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Trends trends = list.get(position);
		// Non-empty thumbnail URLs load through Picasso, with the default drawable shown until the
		// download finishes. Null or empty ones skip the request and get the default drawable
		// directly.
		if (!TextUtils.isEmpty(trends.getThumb())) {
			Picasso.with(context).load(trends.getThumb()).placeholder(R.drawable.ic_default).into(holder.imageView_trends_photo);
		} else {
			holder.imageView_trends_photo.setImageResource(R.drawable.ic_default);
		}
		holder.TextView_Trendstitle.setText(trends.getTitle());
		holder.textView_trends_details.setText(trends.getDescription());
		holder.textView_trends_time.setText(trends.getUpdate_time());
		return convertView;
	}

	static class ViewHolder {
		ImageView imageView_trends_photo;
		TextView TextView_Trendstitle;
		TextView textView_trends_details;
		TextView textView_trends_time;
	}
}
