package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.TextView;

/**
 * Holds the cell's text view, kept as the view tag.
 */
class GridView_PublishPositionTwo_Adapter$ViewHolder {
    final GridView_PublishPositionTwo_Adapter adapter;
    GridView_PublishPositionTwo_Adapter$ViewHolder(GridView_PublishPositionTwo_Adapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;
	}
