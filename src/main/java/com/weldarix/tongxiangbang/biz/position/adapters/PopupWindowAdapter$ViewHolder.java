package com.weldarix.tongxiangbang.biz.position.adapters;

import android.widget.TextView;

/**
 * Holds the one text view of an item_text row.
 */
public class PopupWindowAdapter$ViewHolder {
        TextView tv;

}
