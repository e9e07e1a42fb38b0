/*
 * Shows a pageable list of ContactCompanyUserModel entries as rows with a logo, company name,
 * address and a status badge whose background and text depend on a status code. adddata appends a
 * page and clear empties the list. Each calls notifyDataSetChanged so the list view redraws. Both
 * change the list passed to the constructor, which must therefore be modifiable. getView reuses
 * rows through a ViewHolder tag.
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.ContactCompanyUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactCompanyAdapter extends BaseAdapter {
	private Context context;
	private List<ContactCompanyUserModel> list;
	private LayoutInflater inflater;
	


	public ContactCompanyAdapter(Context context,
			List<ContactCompanyUserModel> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * 追加数据
	 * @param list
	 */
	public void adddata(List<ContactCompanyUserModel> list) {
		// Appends to the caller's list in place. An empty page still triggers a redraw, and a null
		// argument throws from addAll.
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		// Empties the constructor's list itself, so any other holder of that list sees it emptied
		// too.
		this.list.clear();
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

		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}
	/**
	 * Inner, not static, so each holder keeps a reference to the adapter; status holds the code
	 * last bound to the row.
	 */
	class ViewHolder{
		RoundAngleImageView imageView_award_company_logo; // 公司图标
		TextView 	  textView_award_company_company; // 公司名称
		TextView	   	  textView_award_company_district; // 公司地址
		TextView 	  	textView_award_company_status_value;//公司状态
		String status;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder =new ViewHolder();
			convertView = inflater.inflate(
					R.layout.ui_contacts_item_award_company_select, null);
			holder.imageView_award_company_logo = (RoundAngleImageView) convertView
					.findViewById(R.id.image_view_award_company_select_logo);
			holder.textView_award_company_company = (TextView) convertView
					.findViewById(R.id.text_view_award_company_select_text);
			holder.textView_award_company_district = (TextView) convertView
					.findViewById(R.id.text_view_award_company_select_district_text);
			holder.textView_award_company_status_value = (TextView) convertView
					.findViewById(R.id.text_view_award_company_list_business_status_value);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();

		}
		//设置公司名字
		holder.textView_award_company_company.setText(list.get(position).getCompany_name());
		//设置公司地址
		holder.textView_award_company_district.setText(list.get(position).getAddress());
		//设置公司状态
		holder.status=list.get(position).getStatus();
		// The checks below append "" to the status, so a null status becomes the string "null".
		// That matches none of "2", "3" or "4" and falls through to the default 企业 badge.
		System.out.println("--22-"+holder.status);
		//判断公司状态
		if ("2".equals(holder.status+""))
		{
			// Codes "2", "3" and "4" each show the entry's status_value text in white, each on its
			// own background drawable; for example, "4" uses the ff0000 background.
			holder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			holder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_award_company_list_business_status);
			holder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			holder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.white));
		}else if("3".equals(holder.status+"")){

			holder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			holder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_award_company_list_business_status_di);
			holder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			holder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.white));
		}else if("4".equals(holder.status+"")){
			holder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			holder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_award_company_list_business_status_ff0000);
			holder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			holder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.white));
		}else {
		// Any other code sets a fixed label, background and text color. Visibility is not set in
		// this branch, so it keeps whatever the layout or an earlier bind of this recycled row
		// left.
		holder.textView_award_company_status_value.setText("企业");
		holder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_status_vip_qiye);
		holder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.living_hobby_button_2));
		}
		
		
		// 设置公司图标
		if (!TextUtils.isEmpty(list.get(position).getLogo())) {
			// A non-empty logo URL is loaded through Picasso into the rounded image view.
			Picasso.with(context).load(list.get(position).getLogo())
					.into(holder.imageView_award_company_logo);
		} else {
			// A null or empty logo shows the default drawable.
			holder.imageView_award_company_logo.setImageResource(R.drawable.default_avatar);
		}
		return convertView;
	}

}
