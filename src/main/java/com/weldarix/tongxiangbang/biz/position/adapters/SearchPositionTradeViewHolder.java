/*
 * Caches the name label and icon button of one trade row for SearchPositionTradeAdapter.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.ImageButton;
import android.widget.TextView;

class SearchPositionTradeViewHolder {
    TextView listItem;
    ImageButton tubiao;
    final SearchPositionTradeAdapter adapter;

    SearchPositionTradeViewHolder(SearchPositionTradeAdapter adapter) {
        this.adapter = adapter;
    }

}
