/*
 * Binds job search results to rows of search_position_user_item, showing job, company, salary,
 * city, update time, a status badge and a logo, with no click handling. The caller's list is kept
 * and edited in place by adddata and clear, each followed by notifyDataSetChanged so the host
 * widget redraws. getView inflates a row only when none is recycled and caches its views in a
 * SearchPositionViewHolder set as the view's tag. It then sets the shown fields from the model at
 * the requested position on every call.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.SearchPositionUserdataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchPositionAdapter extends BaseAdapter {
	private List<SearchPositionUserdataModel> list;
	private Context context;
	private LayoutInflater inflater;

	public SearchPositionAdapter(Context context,
			List<SearchPositionUserdataModel> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * dataModels must not be null. Its items go after the existing rows.
	 */
	public void adddata(List<SearchPositionUserdataModel> dataModels) {
		list.addAll(dataModels);
		notifyDataSetChanged();

	}

	public void clear() {

		list.clear();
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list is cleared or reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchPositionViewHolder holder = null;
		// A fresh row gets its children looked up once and saved in the tag. A recycled row reuses
		// that holder and skips the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_position_user_item,
					null);
			holder = new SearchPositionViewHolder(this);
			holder.imageView_search_position_logo = (RoundAngleImageView) convertView
					.findViewById(R.id.imageView_search_position_logo);
			holder.textView_search_position_position = (TextView) convertView.findViewById(R.id.textView_search_position_position);
			holder.textView_search_position_company = (TextView) convertView.findViewById(R.id.textView_search_position_company);
			holder.textView_search_position_salary = (TextView) convertView.findViewById(R.id.textView_search_position_salary);
			holder.textView_search_position_district = (TextView) convertView.findViewById(R.id.textView_search_position_district);
			holder.textView_search_position_date = (TextView) convertView.findViewById(R.id.textView_search_position_date);
			holder.textView_renzheng = (TextView) convertView.findViewById(R.id.textView_renzheng);
			convertView.setTag(holder);
		} else {
			holder = (SearchPositionViewHolder) convertView.getTag();
		}
		holder.textView_search_position_position.setText(list.get(position)
				.getJob_name());
		holder.textView_search_position_company.setText(list.get(position)
				.getCompany_name());
		holder.textView_search_position_salary.setText(list.get(position)
				.getSalary_value());
		holder.textView_search_position_district.setText(list.get(position)
				.getCity_id_value());
		holder.textView_search_position_date.setText(list.get(position)
				.getUpdate_time());
		
		// Status "2", "3" and "4" show a blue, orange or purple badge with the model's status
		// text. Anything else, null included, shows a cyan "企业" (company) badge. Badge visibility
		// is not touched in this method.
		if("2".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_blue);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
		}else if("3".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_orange);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
		}else if("4".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_purple);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
		}else{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_cyan);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_blue));
			holder.textView_renzheng.setText("企业");
		}
		
		// An empty or null logo URL falls back to the bundled placeholder. Otherwise Picasso
		// fetches the image asynchronously.
		if(!TextUtils.isEmpty(list.get(position).getLogo())){
			Picasso.with(context).
			load(list.get(position).getLogo()).
			into(holder.imageView_search_position_logo);
		}else{
			holder.imageView_search_position_logo.setImageResource(R.drawable.object_01_50_pxsuo);
		}
		return convertView;
	}

    /**
     * Returns the live backing list rather than a copy.
     */
    public List<SearchPositionUserdataModel> getdata() {
        return list;
    }
}
