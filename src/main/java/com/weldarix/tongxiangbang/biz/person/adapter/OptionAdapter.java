/*
 * Option-list adapter whose row look depends on the type string fixed at construction. In
 * "edit_intention" mode each row shows an arrow and, when set, the chosen result's name. In
 * "select_profession", "select_trade" and "select_area" modes, a row with children shows an arrow
 * and a leaf row shows a check mark only when checked. Any other type treats every row as a
 * checkable leaf. setData swaps the whole list and redraws.
 */
package com.weldarix.tongxiangbang.biz.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.ItemData;
import com.weldarix.tongxiangbang.service.model.Area;
import com.weldarix.tongxiangbang.service.model.Profession;
import com.weldarix.tongxiangbang.service.model.Trade;

import java.util.List;

public class OptionAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<ItemData> data;
	/**
	 * Mode key compared against fixed strings in getView; no method changes it after construction.
	 */
	private String type;

	public OptionAdapter(Context context, List<ItemData> data, String type) {
		this.data = data;
		this.type = type;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.activity_option_list_item, null);
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_option_name);
			viewHolder.iv_icon = (ImageView) convertView
					.findViewById(R.id.iv_icon);
			viewHolder.tv_result = (TextView) convertView
					.findViewById(R.id.tv_option_result);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tv_name.setText(data.get(position).getName());
		// Both optional views are hidden first, so a recycled row never keeps the result text or
		// icon from an earlier item.
		viewHolder.tv_result.setVisibility(View.GONE);
		viewHolder.iv_icon.setVisibility(View.GONE);
		if ("edit_intention".equals(type)) {
			viewHolder.iv_icon.setImageResource(R.drawable.prom_next);
			viewHolder.iv_icon.setVisibility(View.VISIBLE);
			// result stays null until something is chosen, and in that case the result text
			// remains hidden.
			if (data.get(position) != null && data.get(position).result != null) {
				viewHolder.tv_result.setVisibility(View.VISIBLE);
				viewHolder.tv_result.setText(data.get(position).result.name);
			}
		} else {
			if ("select_profession".equals(type)) {
				// The cast requires every item in this mode to be a Profession, or a
				// ClassCastException is thrown. A non-empty child list marks a row that leads to a
				// sub-level.
				if (((Profession) data.get(position)).child.isEmpty()) {
					viewHolder.iv_icon.setImageResource(R.drawable.checked);
					// INVISIBLE rather than GONE keeps the icon's space, so unchecked rows stay
					// aligned with checked ones.
					viewHolder.iv_icon.setVisibility(data.get(position)
							.isChecked() ? View.VISIBLE : View.INVISIBLE);
				} else {
					viewHolder.iv_icon.setVisibility(View.VISIBLE);
					viewHolder.iv_icon.setImageResource(R.drawable.prom_next);
				}
			} else if ("select_trade".equals(type)) {
				// Same leaf-or-branch rule as the profession case, with every item required to be
				// a Trade.
				if (((Trade) data.get(position)).child.isEmpty()) {
					viewHolder.iv_icon.setImageResource(R.drawable.checked);
					viewHolder.iv_icon.setVisibility(data.get(position)
							.isChecked() ? View.VISIBLE : View.INVISIBLE);
				} else {
					viewHolder.iv_icon.setVisibility(View.VISIBLE);
					viewHolder.iv_icon.setImageResource(R.drawable.prom_next);
				}
			} else if ("select_area".equals(type)) {
				// Same rule again, with every item required to be an Area.
				if (((Area) data.get(position)).child.isEmpty()) {
					viewHolder.iv_icon.setImageResource(R.drawable.checked);
					viewHolder.iv_icon.setVisibility(data.get(position)
							.isChecked() ? View.VISIBLE : View.INVISIBLE);
				} else {
					viewHolder.iv_icon.setVisibility(View.VISIBLE);
					viewHolder.iv_icon.setImageResource(R.drawable.prom_next);
				}
			} else {
				// With no matching type, each row is a plain checkable item with no sub-level
				// arrow.
				viewHolder.iv_icon.setImageResource(R.drawable.checked);
				viewHolder.iv_icon.setVisibility(data.get(position).isChecked() ? View.VISIBLE : View.INVISIBLE);
			}
		}
		return convertView;
	}

	public void setData(List<ItemData> data) {
		// Stores the passed list without copying it, so later edits to that list show after the
		// next notify.
		this.data = data;
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		TextView tv_name;
		ImageView iv_icon;
		TextView tv_result;
	}
}
