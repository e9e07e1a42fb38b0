package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.GridView;
import android.widget.TextView;

/**
 * Holds a row's title and nested grid, kept as the view tag.
 */
class ListView_PublishPosition_Adapter$ViewHolder{
    final ListView_PublishPosition_Adapter adapter;

    ListView_PublishPosition_Adapter$ViewHolder(ListView_PublishPosition_Adapter adapter) {
        this.adapter = adapter;
    }

    TextView textView_home_hot;
		GridView gridView_home_hot;
	}
