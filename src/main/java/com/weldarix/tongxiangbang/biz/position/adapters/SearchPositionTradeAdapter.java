/*
 * Lists trade names, one per homepage_trade_item row, on top of BaseAppAdapter, which supplies the
 * list and inflater fields used here. Each row's holder is kept in the view's tag, and only the
 * name text is bound per position.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.SearchPositionTradeModel;

import java.util.List;

public class SearchPositionTradeAdapter extends BaseAppAdapter<SearchPositionTradeModel> {

    public SearchPositionTradeAdapter(Context context,
        List<SearchPositionTradeModel> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view;
        SearchPositionTradeViewHolder holder =null;
        // The holder is built only for a fresh row. A recycled row reads it back from the tag, and
        // the icon button keeps whatever the layout inflated.
        if(convertView == null)
        {
            holder = new SearchPositionTradeViewHolder(this);
            view = inflater.inflate(R.layout.homepage_trade_item, null);
            holder.listItem = (TextView)view.findViewById(R.id.homepage_trade_item_name);
            holder.tubiao = (ImageButton)view.findViewById(R.id.homepage_trade_item_imageview);
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (SearchPositionTradeViewHolder)view.getTag();
        }
        holder.listItem.setText(list.get(position).getName());
        return view;
    }

}
