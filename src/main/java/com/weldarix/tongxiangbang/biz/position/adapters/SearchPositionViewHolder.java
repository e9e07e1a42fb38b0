/*
 * Caches the logo, text fields and status badge of one job search row, so SearchPositionAdapter
 * can bind recycled rows without new view lookups.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

/**
 * 搜索职位列表ViewHolder
 */
class SearchPositionViewHolder {
	final SearchPositionAdapter adapter;

	RoundAngleImageView imageView_search_position_logo;
	TextView textView_search_position_position,textView_search_position_company,textView_search_position_salary,
			textView_search_position_district,textView_search_position_date,textView_renzheng;

	SearchPositionViewHolder(SearchPositionAdapter adapter) {
		this.adapter = adapter;
	}

}
