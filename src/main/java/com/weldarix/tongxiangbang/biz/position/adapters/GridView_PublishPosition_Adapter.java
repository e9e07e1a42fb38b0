/*
 * Turns a list of HotPositionModel into grid cells, each showing the model's name. It uses the
 * same item layout and TextView id as the business-category grid adapter. The inflated cell keeps
 * its TextView in a ViewHolder stored as the view tag, so recycled cells skip findViewById and
 * only get new text.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.HotPositionModel;

import java.util.List;

public class GridView_PublishPosition_Adapter extends BaseAppAdapter<HotPositionModel> {

	public GridView_PublishPosition_Adapter(Context context,
			List<HotPositionModel> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		GridView_PublishPosition_Adapter.ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GridView_PublishPosition_Adapter.ViewHolder(this);
			convertView = inflater.inflate(R.layout.item_publishposition_gridview, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.textView_gridView);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (GridView_PublishPosition_Adapter.ViewHolder) convertView.getTag();
		}
		// list.get(position) must return a non-null model; its name is set even on a recycled
		// cell, so no stale label remains.
		viewHolder.textView.setText(list.get(position).getName());
		return convertView;
	}

	static class ViewHolder {
	        final GridView_PublishPosition_Adapter adapter;

	        ViewHolder(GridView_PublishPosition_Adapter adapter) {
	            this.adapter = adapter;
	        }

	        TextView textView;
		}
}
