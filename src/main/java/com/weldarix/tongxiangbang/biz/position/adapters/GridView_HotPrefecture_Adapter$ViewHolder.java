package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a cell's views; it is stored as the view tag when the cell is first inflated.
 */
class GridView_HotPrefecture_Adapter$ViewHolder{
    final GridView_HotPrefecture_Adapter adapter;

    GridView_HotPrefecture_Adapter$ViewHolder(GridView_HotPrefecture_Adapter adapter) {
        this.adapter = adapter;
    }

    FrameLayout frameLayout;
		TextView textView;
		ImageView imageView;

	}
