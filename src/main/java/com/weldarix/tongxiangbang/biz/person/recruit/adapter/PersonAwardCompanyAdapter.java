/*
 * Feeds a ListView with company rows from a caller-owned list of AwardCompanyUserModel, showing
 * name, address, a status badge and a logo. adddata and clear change that same list in place and
 * then notify the view, so the caller's list and the adapter's data are one object. getView
 * recycles rows through a PersonAwardCompanyViewHolder stored as the view tag. Each call therefore
 * overwrites the texts, badge and image of the reused row.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.AwardCompanyUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonAwardCompanyAdapter extends BaseAdapter {
    public ImageLoader imageLoader = ImageLoader.getInstance();
	private List<AwardCompanyUserModel> list;
	private LayoutInflater inflater;
	private Context context;
	public PersonAwardCompanyAdapter(Context context,List<AwardCompanyUserModel> list){
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	/**
	 * Appends rather than replaces. The list passed to the constructor is changed directly, so it
	 * must be modifiable.
	 */
	public void adddata(List<AwardCompanyUserModel> list){
		this.list.addAll(list);
		 notifyDataSetChanged();
	}
	/**
	 * Empties the shared list so the next adddata starts from zero rows.
	 */
	public void clear(){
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
		
		// Position doubles as the id, so ids are not stable across clear or adddata.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final  int i = position;
		PersonAwardCompanyViewHolder viewholder = null;
		// On first use of a row, inflate it and cache its child views in a holder tagged on the
		// view, so later recycles skip findViewById.
		if(convertView == null){
			viewholder = new PersonAwardCompanyViewHolder(this);
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.adapter_person_award_company,null);
			viewholder.imageView_award_company_logo = (RoundAngleImageView) convertView.findViewById(R.id.imageView_award_company_logo);
			viewholder.textView_award_company_company = (TextView) convertView.findViewById(R.id.textView_award_company_company);
			viewholder.textView_award_company_district = (TextView) convertView.findViewById(R.id.textView_award_company_district);
			viewholder.textView_award_company_status_value = (TextView) convertView.findViewById(R.id.textView_award_company_status_value);
			convertView.setTag(viewholder);		
		}else{
			viewholder = (PersonAwardCompanyViewHolder) convertView.getTag();
		}
		viewholder.textView_award_company_company.setText(list.get(position).getCompany_name());
		viewholder.textView_award_company_district.setText(list.get(position).getAddress());
		viewholder.status = list.get(position).getStatus();
		System.out.println("--22-" + viewholder.status);
		// Prefixing with an empty string turns a null status into "null", which matches no case
		// and falls to the default badge instead of throwing. Statuses 2, 3 and 4 differ only in
		// background drawable.
		if("2".equals(""+viewholder.status)){
			viewholder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			viewholder.textView_award_company_status_value.setBackgroundResource(R.drawable.mine_company_status);
			viewholder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			viewholder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.trans));
		}else if("3".equals(""+viewholder.status)){
			viewholder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			viewholder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_roundrect_fated);
			viewholder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			viewholder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.trans));
		}else if("4".equals(""+viewholder.status)){
			viewholder.textView_award_company_status_value.setVisibility(View.VISIBLE);
			viewholder.textView_award_company_status_value.setBackgroundResource(R.drawable.bg_roundrect_faded);
			viewholder.textView_award_company_status_value.setText(list.get(position).getStatus_value());
			viewholder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.trans));
		}else{
			viewholder.textView_award_company_status_value.setText("企业");
			viewholder.textView_award_company_status_value.setTextColor(context.getResources().getColor(R.color.text_gray));
			viewholder.textView_award_company_status_value.setBackgroundResource(R.drawable.xx_xx_qiye);
		}
		// A null or empty logo shows the placeholder image. Otherwise Picasso loads the URL into
		// the reused view.
		if(!TextUtils.isEmpty(list.get(position).getLogo())){
	        Picasso.with(context).load(list.get(i).getLogo()).into(viewholder.imageView_award_company_logo);
		}else{
			viewholder.imageView_award_company_logo.setImageResource(R.drawable.noheadimg);
		}
		return convertView;
	}

}
