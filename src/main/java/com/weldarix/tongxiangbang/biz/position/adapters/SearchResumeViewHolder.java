/*
 * Caches the avatar, divider, relation tag and text fields of one people search row.
 * SearchResumeAdapter fills it at inflation and reads it back from the row's tag.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 搜索人才ViewHolder
 */
public class SearchResumeViewHolder {
    final SearchResumeAdapter adapter;
    ImageView imageView_talent_logoimage, imageView_xiantiao;
    TextView textView_talent_tongxue, textView_talent_name, textView_talent_sex, textView_talent_position,
            textView_talent_company, textView_talent_country, textView_talent_district;

    public SearchResumeViewHolder(SearchResumeAdapter adapter) {
        this.adapter = adapter;
    }
}
