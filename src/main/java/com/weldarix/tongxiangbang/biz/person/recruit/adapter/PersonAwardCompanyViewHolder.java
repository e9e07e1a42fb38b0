/*
 * Caches the child views of one company row so PersonAwardCompanyAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

class PersonAwardCompanyViewHolder {
    final PersonAwardCompanyAdapter adapter;
    
    PersonAwardCompanyViewHolder(PersonAwardCompanyAdapter adapter) {
        this.adapter = adapter;
    }

	RoundAngleImageView  imageView_award_company_logo;//公司LOGO
	TextView textView_award_company_company;//公司名称
	TextView textView_award_company_district;//公司区域
	TextView textView_award_company_status_value;//公司状态
	/**
	 * Copy of the bound item's status, refreshed on every bind.
	 */
	String status;
	
	
}
