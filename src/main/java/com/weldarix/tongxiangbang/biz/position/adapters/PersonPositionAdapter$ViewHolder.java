package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;

/**
 * Caches a row's views so a reused row skips the lookups; the adapter fills every field once, when
 * it inflates the row.
 */
class PersonPositionAdapter$ViewHolder{
    final PersonPositionAdapter adapter;

    PersonPositionAdapter$ViewHolder(PersonPositionAdapter adapter) {
        this.adapter = adapter;
    }

    RoundAngleImageView imageView_person_position_logoimage;
		TextView textView_person_position_textView1;
		TextView textview_person_position_tongxue;
		TextView textView_person_position_position;
		TextView textView_person_position_company;
		TextView textView_person_position_salary;
		TextView textView_person_position_district;
		TextView textView_person_position_fabuDate;

		TextView textView_person_position_datetime;
		ImageView imageView_xiantiao,personposition_imageview_zhuanfa;
	}
