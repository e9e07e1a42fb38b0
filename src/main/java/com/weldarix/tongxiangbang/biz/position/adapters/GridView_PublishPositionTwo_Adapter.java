/*
 * Turns a list of HotBusinessModel into grid cells, each showing the model's name in a single
 * TextView. On first use a cell is inflated from item_publishposition_gridview, and its TextView
 * is kept in a ViewHolder stored as the view's tag. Recycled cells reuse that holder, so only the
 * text is bound again.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.HotBusinessModel;

import java.util.List;

public class GridView_PublishPositionTwo_Adapter extends BaseAppAdapter<HotBusinessModel> {

	public GridView_PublishPositionTwo_Adapter(Context context,
			List<HotBusinessModel> list) {
		super(context, list);
	}
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		GridView_PublishPositionTwo_Adapter.ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new GridView_PublishPositionTwo_Adapter.ViewHolder(this);
			convertView = inflater.inflate(
					R.layout.item_publishposition_gridview, null);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.textView_gridView);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (GridView_PublishPositionTwo_Adapter.ViewHolder) convertView.getTag();
		}
		// The text is set on every call, including for recycled cells, so it replaces whatever
		// name the cell showed for its previous position.
		viewHolder.textView.setText(list.get(position).getName());
		return convertView;
	}

	static class ViewHolder {
	    final GridView_PublishPositionTwo_Adapter adapter;
	    ViewHolder(GridView_PublishPositionTwo_Adapter adapter) {
	        this.adapter = adapter;
	    }

	    TextView textView;
		}
}
