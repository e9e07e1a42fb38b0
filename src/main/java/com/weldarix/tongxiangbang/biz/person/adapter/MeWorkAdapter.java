/*
 * List adapter for MeWorkUserModel rows. Each row shows job name, company, salary, city and update
 * time, a logo loaded by Picasso, and a status icon chosen from step. It keeps the caller's list
 * and changes it in place in adddata and clear before notifying, and it recycles rows through a
 * ViewHolder held in the view's tag. Tapping the logo opens PersonalDetailActivity for the row's
 * user.
 */
package com.weldarix.tongxiangbang.biz.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.MeWorkUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeWorkAdapter extends BaseAdapter {


	Context context;
	List<MeWorkUserModel> list;
	private LayoutInflater inflater;
	public ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Status icons: step 1 to 5 selects indexes 0 to 4, and step 99 selects index 5.
	 */
	int id[]={R.drawable.josbstate_1,R.drawable.josbstate_2,R.drawable.josbstate_3,R.drawable.josbstate_4,R.drawable.josbstate_5,R.drawable.josbstate_99};
	
	public MeWorkAdapter(Context context,List<MeWorkUserModel> list){
		this.context=context;
		this.list=list;
		this.inflater=LayoutInflater.from(context);
	}
	
	
	
	public void adddata(List<MeWorkUserModel> list1){
		// The new rows are appended after the current ones and the list redraws; list1 must not be
		// null.
		this.list.addAll(list1);
		this.notifyDataSetChanged();
	}
	
	public void clear(){
		
		// The shared list itself is emptied, so any other holder of that list also sees it empty.
		this.list.clear();
		this.notifyDataSetChanged();
		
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated without a parent and get a fresh ViewHolder, while recycled rows
		// reuse the one in their tag.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.app_list_item_me_work,null);
			holder=new ViewHolder();
			holder.imageView_me_work_avatar=(RoundAngleImageView)convertView.findViewById(R.id.imageView_me_work_avatar);
			holder.textView_me_work_position=(TextView)convertView.findViewById(R.id.textView_me_work_position);
			holder.textView_me_work_company=(TextView) convertView.findViewById(R.id.textView_me_work_company);
			holder.textView_me_work_salary_value=(TextView)convertView.findViewById(R.id.textView_me_work_salary_value);
			holder.textView_me_work_city_id_value=(TextView)convertView.findViewById(R.id.textView_me_work_city_id_value);
			holder.textView_me_work_update_time=(TextView)convertView.findViewById(R.id.textView_me_work_update_time);
			holder.imageView_me_work_zhuangtai=(ImageView) convertView.findViewById(R.id.imageView_me_work_zhuangtai);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		
		//由于在不断的重复使用View，所以每次都需要把界面中的控件都重新赋值
		holder.textView_me_work_position.setText(list.get(position).getJob_name());
		holder.textView_me_work_company.setText(list.get(position).getCompany_name());
		holder.textView_me_work_salary_value.setText(list.get(position).getSalary_value());
		holder.textView_me_work_city_id_value.setText(list.get(position).getCity_id_value());
		holder.textView_me_work_update_time.setText(list.get(position).getUpdate_time());
		
		//头像或logo
		if(!TextUtils.isEmpty(list.get(position).getLogo())){

			// Only a non-empty logo is loaded. Otherwise a recycled row's image is emptied.
			Picasso.with(context).load(list.get(position).getLogo()).into(holder.imageView_me_work_avatar);
			
			
		} else {
			// Cancelling stops a load started for this view's previous item from finishing after
			// the clear and showing another row's logo.
			Picasso.with(context).cancelRequest(holder.imageView_me_work_avatar);
			holder.imageView_me_work_avatar.setImageDrawable(null);
		}
		
		//点击头像跳转到相应页面
		holder.imageView_me_work_avatar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,PersonalDetailActivity.class);
				intent.putExtra("user_id",list.get(position).getUser_id());
				context.startActivity(intent);
			}
		});
		
		
		
		// getStep returns text parsed as an int. For example, "2" gives i = 2 and loads id[1], and
		// "99" loads id[5], so step must be numeric and either 1 to 5 or 99.
		int i=Integer.valueOf(list.get(position).getStep());
		
		if (i==99) {
			Picasso.with(context).load(id[5]).into(holder.imageView_me_work_zhuangtai);
		}else {
			Picasso.with(context).load(id[i-1]).into(holder.imageView_me_work_zhuangtai);
		}
		
		
		//点击查看个人信息
			holder.imageView_me_work_avatar.setOnClickListener(new View.OnClickListener() {
				
				// This listener is set after the one above on the same view and replaces it, so a
				// tap passes both job_id and user_id of the row at this position.
				@Override
				public void onClick(View v) {
					context.startActivity(new Intent(context,PersonalDetailActivity.class).putExtra("job_id", list.get(position).getJob_id()).putExtra("user_id", list.get(position).getUser_id()));
					
				}
			});
		
		
		

		return convertView;
	}
	
	/**
	 * Returns the live list, not a copy, so changes made through it only show after
	 * notifyDataSetChanged.
	 */
	public List<MeWorkUserModel> getdata(){
		return list;
	}
	
	/**
	 * Caches the row's child views; it is built when a row is inflated and fetched from the tag
	 * when the row is reused.
	 */
	class ViewHolder{
		 RoundAngleImageView imageView_me_work_avatar;
		TextView textView_me_work_position;
		TextView textView_me_work_company;
		TextView textView_me_work_salary_value;
		TextView textView_me_work_city_id_value;
		TextView textView_me_work_update_time;
		ImageView  imageView_me_work_zhuangtai;
		
	}

}
