package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.TextView;

/**
 * Holds the cell's text view, kept as the view tag.
 */
class GridView_PublishPosition_Adapter$ViewHolder {
        final GridView_PublishPosition_Adapter adapter;

        GridView_PublishPosition_Adapter$ViewHolder(GridView_PublishPosition_Adapter adapter) {
            this.adapter = adapter;
        }

        TextView textView;
	}
