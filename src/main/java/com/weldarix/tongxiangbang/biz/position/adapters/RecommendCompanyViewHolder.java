/*
 * Caches one recommend-company row's views, so RecommendCompanyAdapter can rebind a recycled row
 * from the view's tag without calling findViewById again.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

/**
 * 推荐企业ViewHolder
 */
class RecommendCompanyViewHolder {
	final RecommendCompanyAdapter adapter;
	
	RoundAngleImageView  imageView_search_position_logo;
	TextView textView_search_position_position,textView_search_position_company,textView_search_position_salary,
	textView_search_position_district,textView_search_position_date,textView_renzheng,
	textview_search_position_rewardmoney;

	RecommendCompanyViewHolder(RecommendCompanyAdapter adapter) {
		this.adapter = adapter;
	}

	
}
