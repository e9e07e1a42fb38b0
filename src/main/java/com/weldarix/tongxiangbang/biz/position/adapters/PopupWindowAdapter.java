/*
 * Shows a list of strings, one per row, each in the text_textview TextView of the item_text
 * layout. The ViewHolder kept as the row's tag holds that TextView, so recycled rows only get new
 * text.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;

import java.util.List;

/**
 * 文本配置适配器
 * 
 */
public class PopupWindowAdapter extends BaseAppAdapter<String> {




	public PopupWindowAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PopupWindowAdapter.ViewHolder holder = null;
		if (convertView == null) {
			holder = new PopupWindowAdapter.ViewHolder();
			convertView = inflater.inflate(R.layout.item_text, null);
			holder.tv = (TextView) convertView.findViewById(R.id.text_textview);


			convertView.setTag(holder);
		} else {
			holder = (PopupWindowAdapter.ViewHolder) convertView.getTag();
		}
		// The text is reset on every call, so a recycled row shows the string for its current
		// position.
		holder.tv.setText(list.get(position));

		return convertView;
	}

	static class ViewHolder {
	        TextView tv;

	}
}
