/*
 * Binds a caller-owned list of JobManageModel to rows showing job name, delivery count, company, a
 * combined salary/city/update-time line and a logo. The isManage value fixed in the constructor
 * selects which parts of each row are hidden. adddata and clear change the shared list in place
 * and notify the view. Rows are recycled through a PersonAwardPositionViewHolder kept as the view
 * tag.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.JobManageModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonAwardPositionAdapter extends BaseAdapter {
    public ImageLoader imageLoader = ImageLoader.getInstance();
	private List<JobManageModel> list;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Display mode, set once per adapter. Values 1 and 2 are handled in getView, and any other
	 * value leaves the row as inflated.
	 */
	int isManage;
	public PersonAwardPositionAdapter(Context context,List<JobManageModel> list,int isManage){
		this.context = context;
		this.list = list;
		this.isManage = isManage;
		this.inflater = LayoutInflater.from(context);
	}
	/**
	 * Appends to the constructor's list, which therefore must be modifiable.
	 */
	public void adddata(List<JobManageModel> list){
		this.list.addAll(list);
		 notifyDataSetChanged();
	}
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
		
		// Position is used as the id, so it shifts when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final  int i = position;
		PersonAwardPositionViewHolder viewholder = null;
		// For a new row, inflate it and cache every child view in a holder stored as the tag.
		// Recycled rows reuse that holder.
		if(convertView == null){
			viewholder = new PersonAwardPositionViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_person_award_position,null);
			viewholder.LinearLayout_caozuo = (LinearLayout) convertView.findViewById(R.id.LinearLayout_caozuo);
			viewholder.ImageView_PositionDetail_head = (RoundAngleImageView) convertView.findViewById(R.id.ImageView_PositionDetail_head);
			viewholder.TextView_profession_id_value = (TextView) convertView.findViewById(R.id.TextView_profession_id_value);
			viewholder.TextView_toudirenshu = (TextView) convertView.findViewById(R.id.TextView_toudirenshu);
			viewholder.TextView_profession_id_value = (TextView) convertView.findViewById(R.id.TextView_profession_id_value);
			viewholder.TextView_salary_value = (TextView) convertView.findViewById(R.id.TextView_salary_value);
			viewholder.TextView_company_name = (TextView) convertView.findViewById(R.id.TextView_company_name);
			viewholder.TextView_zhiweixiugai = (TextView) convertView.findViewById(R.id.TextView_zhiweixiugai);
			viewholder.TextView_zhijishuaxin = (TextView) convertView.findViewById(R.id.TextView_zhijishuaxin);
			viewholder.TextView_zhiweituiguang = (TextView) convertView.findViewById(R.id.TextView_zhiweituiguang);
			viewholder.TextView_zhiweishanchu = (TextView) convertView.findViewById(R.id.TextView_zhiweishanchu);
			viewholder.LinearLayout_bb = (LinearLayout) convertView.findViewById(R.id.LinearLayout_bb);
			convertView.setTag(viewholder);		
		}else{
			viewholder = (PersonAwardPositionViewHolder) convertView.getTag();
		}
		 // Read once so all the bindings below use the same item.
		 JobManageModel jobManageModel =  list.get(i);
		 // modes 1 and 2 hide the operation row; mode 1 also hides the delivery count
		 if(isManage == 1){
			 viewholder.LinearLayout_caozuo.setVisibility(View.GONE);
			 viewholder.TextView_toudirenshu.setVisibility(View.INVISIBLE);
			 }
		 else if(isManage ==2){
	    	 viewholder.LinearLayout_caozuo.setVisibility(View.GONE);
	     }
    	 // A null or empty logo skips loading and empties a recycled row's image.
    	 if(!TextUtils.isEmpty(jobManageModel.getLogo())){
	       Picasso.with(context).load(jobManageModel.getLogo()).into(viewholder.ImageView_PositionDetail_head);
       } else {
	       // Cancelling the pending load matters on recycled rows. An earlier Picasso request for
	       // this view could otherwise finish later and paint another item's logo here.
	       Picasso.with(context).cancelRequest(viewholder.ImageView_PositionDetail_head);
	       viewholder.ImageView_PositionDetail_head.setImageDrawable(null);
       }
    	 viewholder.TextView_profession_id_value.setText(jobManageModel.getJob_name());
    	 viewholder.TextView_toudirenshu.setText(jobManageModel.getDeliver());
    	 viewholder.TextView_company_name.setText(jobManageModel.getCompany_name());
    	 // Joins three fields with " | ". For example, salary "3000-5000", city "CityA" and time
    	 // "today" give "3000-5000 | CityA | today". A null field prints as the text "null".
    	 viewholder.TextView_salary_value.setText(jobManageModel.getSalary_value()+ " | " + jobManageModel.getCity_id_value()+ " | " +jobManageModel.getUpdate_time());
    	 
		return convertView;
	}

}
