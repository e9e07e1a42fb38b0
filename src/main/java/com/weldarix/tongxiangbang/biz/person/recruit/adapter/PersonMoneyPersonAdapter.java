/*
 * Shows a caller-owned list of MoneyPersonUserModel as rows with name, profession, company, a
 * relation label and an avatar. adddata and clear change that list in place and notify the view.
 * getView recycles rows through a PersonMoneyPersonViewHolder stored as the view tag. Tapping an
 * avatar that has a URL opens PersonalDetailActivity for that item's hunter id.
 */
package com.weldarix.tongxiangbang.biz.person.recruit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.MoneyPersonUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonMoneyPersonAdapter extends BaseAdapter {
    public ImageLoader imageLoader = ImageLoader.getInstance();
	List<MoneyPersonUserModel> list;
	private LayoutInflater inflater;
	Context context;
	
	public PersonMoneyPersonAdapter(Context context,List<MoneyPersonUserModel> list){
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	/**
	 * Appends, so the constructor's list must be modifiable.
	 */
	public void adddata(List<MoneyPersonUserModel> list){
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
		
		// Position doubles as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Captured by the avatar listener. The listener looks the item up again at click time, so
		// it reads whatever the list holds at that index then.
		final  int i = position;
		PersonMoneyPersonViewHolder viewholder = null;
		// For a new row, inflate it and cache its five child views in the holder. Recycled rows
		// fetch the holder from the tag.
		if(convertView == null){
			viewholder = new PersonMoneyPersonViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_person_money_person,null);
			viewholder.roundAngleImageView_money_person_avater =(RoundAngleImageView) convertView.findViewById(R.id.roundAngleImageView_money_person_avater);
			viewholder.textView_money_person_name= (TextView) convertView.findViewById(R.id.textView_money_person_name);
			viewholder.textView_money_person_position = (TextView) convertView.findViewById(R.id.textView_money_person_position);
			viewholder.textView_money_person_company = (TextView) convertView.findViewById(R.id.textView_money_person_company);
			viewholder.textView_money_person_relation = (TextView) convertView.findViewById(R.id.textView_money_person_relation);
			convertView.setTag(viewholder);		
		}else{
			viewholder = (PersonMoneyPersonViewHolder) convertView.getTag();
		}
		System.out.println("---adapter--"+list);
		viewholder.textView_money_person_name.setText(list.get(position).getTruename());
		viewholder.textView_money_person_position.setText(list.get(position).getProfession_name());
		viewholder.textView_money_person_company.setText(list.get(position).getCompany());
		// Relation codes 1, 2 and 3 map to three fixed labels. equals is called on the literal, so
		// a null relation simply matches none of them.
		if("1".equals(list.get(position).getRelation())){
			Log.d("rrrrr", "relation"+list.get(position).getRelation());
			viewholder.textView_money_person_relation.setText("同乡");
		}else if("2".equals(list.get(position).getRelation())){
			Log.d("rrrrr", "relation"+list.get(position).getRelation());
			viewholder.textView_money_person_relation.setText("同事");
		}else if("3".equals(list.get(position).getRelation())){
			Log.d("rrrrr", "relation"+list.get(position).getRelation());
			viewholder.textView_money_person_relation.setText("同学");
		}
		// A row with an avatar URL loads it and becomes clickable. A row without one shows the
		// placeholder.
		if(!TextUtils.isEmpty(list.get(position).getAvatar())){
	        Picasso.with(context).load(list.get(position).getAvatar()).into(viewholder.roundAngleImageView_money_person_avater);
			viewholder.roundAngleImageView_money_person_avater.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					System.err.println("头像点击"+list.get(i).getUser_id());
					// The detail screen receives the hunter id under the key user_id.
					Intent intent = new Intent(context,PersonalDetailActivity.class);
					intent.putExtra("user_id", list.get(i).getHunter_id());
					context.startActivity(intent);
				}
			});
			
		}else{
			viewholder.roundAngleImageView_money_person_avater.setImageResource(R.drawable.noheadimg);
			// a recycled row must not keep the previous person's click target
			viewholder.roundAngleImageView_money_person_avater.setOnClickListener(null);
		}
		return convertView;
	}

}
