/*
 * Shows one past search per row: the keyword from the record's "job_name" entry and the count from
 * "total" followed by the positions suffix. getItemView is the row hook of BaseAppAdapter; it
 * reuses convertView but looks up both text views on every call.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;

import java.util.List;
import java.util.Map;

/**
 * 搜索记录：关键字和当时搜到的职位数
 */
public class SearchPositionRecordAdapter extends BaseAppAdapter<Map<String, Object>> {

	public SearchPositionRecordAdapter(Context context, List<Map<String, Object>> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_position_record, null);
		}
		// Both values go through string conversion, so a record missing either key shows the text
		// "null" instead of failing.
		Map<String, Object> record = list.get(position);
		((TextView) convertView.findViewById(R.id.textView_search_position_record_job_name)).setText(String.valueOf(record.get("job_name")));
		((TextView) convertView.findViewById(R.id.textView_search_position_record_tatal)).setText(record.get("total") + "个职位");
		return convertView;
	}
}
