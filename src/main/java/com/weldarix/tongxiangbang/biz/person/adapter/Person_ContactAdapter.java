/*
 * Backs a list of contacts, one row per contact, showing name, company, hometown, an avatar loaded
 * with Picasso and a badge for the relation type. The adapter keeps the caller's list itself, so
 * adddata and clear change that list and call notifyDataSetChanged, and getdata hands the same
 * list back. getView inflates a row only when no recycled view is given and keeps its child views
 * in a ViewHolder stored as the tag. It rebinds every field on each call, putting placeholder text
 * in place of empty values so a reused row never shows another contact's details.
 */
package com.weldarix.tongxiangbang.biz.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.ContactsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Person_ContactAdapter extends BaseAdapter {
	
	private Context context;
	private List<ContactsModel> list;
	private LayoutInflater inflater;
	
	public Person_ContactAdapter(Context context, List<ContactsModel> list){

		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Appends to the caller's list in place and then redraws; this needs a list that accepts adds.
	 */
	public void adddata(List<ContactsModel> addList) {
		this.list.addAll(addList);
		notifyDataSetChanged();
	}

	public void clear() {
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
		// Ids are positions, so they shift whenever items are added or the list is cleared.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its views looked up once; later binds reuse the holder taken
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.person_contact_activity_item, null);
			holder = new ViewHolder();
			
			holder.imageView_deliver_count_avatar = (RoundAngleImageView) convertView.findViewById(R.id.imageView_deliver_count_avatar);
			holder.textView_deliver_count_truename = (TextView) convertView.findViewById(R.id.textView_deliver_count_truename);
			holder.textView_deliver_count_company = (TextView) convertView.findViewById(R.id.textView_deliver_count_company);
			holder.textView_deliver_count_hometown = (TextView) convertView.findViewById(R.id.textView_deliver_count_hometown);
			holder.imageView_relation = (ImageView) convertView.findViewById(R.id.imageView_relation);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		// TextUtils.isEmpty treats null and "" the same, so either one falls back to a fixed
		// placeholder instead of leaving the previous row's text.
		if(!TextUtils.isEmpty(list.get(position).getTruename())){
			holder.textView_deliver_count_truename.setText(list.get(position).getTruename());
		}else{
			holder.textView_deliver_count_truename.setText("测试数据");
		}
		if(!TextUtils.isEmpty(list.get(position).getCompany())){
			holder.textView_deliver_count_company.setText(list.get(position).getCompany());
		}else{
			holder.textView_deliver_count_company.setText("暂无相关数据");
		}
		if(!TextUtils.isEmpty(list.get(position).getHometown())){
			holder.textView_deliver_count_hometown.setText(list.get(position).getHometown());
		}else{
			holder.textView_deliver_count_hometown.setText("暂无相关数据");
		}
		// A non-empty URL is loaded into the avatar through Picasso; otherwise the default person
		// icon is set directly.
		if(!TextUtils.isEmpty(list.get(position).getAvatar())){
			Picasso.with(context).load(list.get(position).getAvatar()).into(holder.imageView_deliver_count_avatar);
		}else{
			holder.imageView_deliver_count_avatar.setImageResource(R.drawable.icon_person_default);
		}
		// Relation "1", "2" or "3" picks the badge drawable, set as the background, and shows it;
		// any other value, null included, hides the badge.
		if("1".equals(list.get(position).getRelation())){
			holder.imageView_relation.setBackgroundResource(R.drawable.status_old_countryman);
			holder.imageView_relation.setVisibility(View.VISIBLE);
		}else if("2".equals(list.get(position).getRelation())){
			holder.imageView_relation.setBackgroundResource(R.drawable.status_colleague);
			holder.imageView_relation.setVisibility(View.VISIBLE);
		}else if("3".equals(list.get(position).getRelation())){
			holder.imageView_relation.setBackgroundResource(R.drawable.status_classmate);
			holder.imageView_relation.setVisibility(View.VISIBLE);
		}else{
			holder.imageView_relation.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Returns the list the adapter draws from, not a copy, so callers who change it should call
	 * notifyDataSetChanged afterwards.
	 */
	public List<ContactsModel> getdata(){
		
		return this.list;
	} 

	/**
	 * Holds the avatar, the three text fields and the relation badge of one inflated row.
	 */
	class ViewHolder {
		
		RoundAngleImageView imageView_deliver_count_avatar;
		TextView textView_deliver_count_truename, textView_deliver_count_company, textView_deliver_count_hometown;
		ImageView imageView_relation;

	}

}
