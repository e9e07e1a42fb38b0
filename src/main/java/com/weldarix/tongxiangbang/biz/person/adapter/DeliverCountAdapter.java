/*
 * List adapter for the users behind a delivery count. Each row shows a DeliverCountUserModel's
 * name, gender, profession, company and hometown, a status icon picked from step, and an avatar
 * that opens PersonalDetailActivity. The constructor keeps the caller's list itself, and adddata
 * and clear change it in place before calling notifyDataSetChanged, so the caller and getdata()
 * see the same contents. Rows are recycled through a ViewHolder stored in the view's tag.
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

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.DeliverCountUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeliverCountAdapter extends BaseAdapter {

	

	Context context;
	List<DeliverCountUserModel> list;
	private LayoutInflater inflater;
	/**
	 * Status icons indexed by step: steps 1 to 5 map to indexes 0 to 4, and step 99 maps to index
	 * 5.
	 */
	int id[]={R.drawable.josbstate_1,R.drawable.josbstate_2,R.drawable.josbstate_3,R.drawable.josbstate_4,R.drawable.josbstate_5,R.drawable.josbstate_99};
	
	public DeliverCountAdapter(Context context ,List<DeliverCountUserModel> list){
		this.context=context;
		this.list=list;
		this.inflater=LayoutInflater.from(context);
	}
	
	public void adddata(List<DeliverCountUserModel> list1){
		 
		// New rows go after the current ones; list1 must not be null, because addAll would throw.
		this.list.addAll(list1);
		this.notifyDataSetChanged();
	}
	
	public void clear(){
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
		// The position doubles as the id, so an id names a slot, not a user, and changes meaning
		// after adddata or clear.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		System.out.println("投递人数getView"+position);
		ViewHolder holder;
		// A new row is inflated without a parent and gets a ViewHolder that caches its child
		// views, so later reuses of that row skip findViewById.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.app_list_item_deliver_count,null);
			holder=new ViewHolder();
			//根据控件的ID查找对应的控件对象
			holder.imageView_deliver_count_avatar=(RoundAngleImageView)convertView.findViewById(R.id.imageView_deliver_count_avatar);
			holder.textView_deliver_count_truename=(TextView)  convertView.findViewById(R.id.textView_deliver_count_truename);
			holder.textView_deliver_count_gender=(TextView) convertView.findViewById(R.id.textView_deliver_count_gender);
			holder.textView_deliver_count_position=(TextView) convertView.findViewById(R.id.textView_deliver_count_position);
			holder.textView_deliver_count_company=(TextView) convertView.findViewById(R.id.textView_deliver_count_company);
			holder.textView_deliver_count_hometown=(TextView) convertView.findViewById(R.id.textView_deliver_count_hometown);
			holder.imageview_deliver_count_dongtai=(ImageView) convertView.findViewById(R.id.imageview_deliver_count_dongtai);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		//由于在不断的重复使用View，所以每次都需要把界面中的控件都重新赋值
		holder.textView_deliver_count_truename.setText(list.get(position).getTruename());
		holder.textView_deliver_count_gender.setText(list.get(position).getGender_value());
		holder.textView_deliver_count_position.setText(list.get(position).getProfession_name());
		holder.textView_deliver_count_company.setText(list.get(position).getCompany());
		holder.textView_deliver_count_hometown.setText(list.get(position).getHometown_value());
		
		//投递状态
		int i=Integer.valueOf(list.get(position).step);
		
		// Example: step "99" loads id[5] and step "3" loads id[2], so step must be 1 to 5 or 99 to
		// land inside the array.
		if (i==99) {
			Picasso.with(context).load(id[5]).into(holder.imageview_deliver_count_dongtai);
		}else {
			Picasso.with(context).load(id[i-1]).into(holder.imageview_deliver_count_dongtai);
		}
		
		
		
		
		//头像
		if(!TextUtils.isEmpty(list.get(position).getAvatar())){
			Picasso.with(context).load(list.get(position).getAvatar()).into(holder.imageView_deliver_count_avatar);
		}else{
			holder.imageView_deliver_count_avatar.setImageResource(R.drawable.normal_user_icon);
		}
				
				//点击头像跳转到个人职位详情页面
		holder.imageView_deliver_count_avatar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						context.startActivity(new Intent(context,PersonalDetailActivity.class).putExtra("job_id", list.get(position).getJob_id()).putExtra("user_id", list.get(position).getUser_id()));
						
					}
				});
		
		
	 
		return convertView;
	}

	public List<DeliverCountUserModel> getdata(){
		return list;
	}

	/**
	 * Caches the row's child views; it is created once per inflated row and read back from the tag
	 * on reuse.
	 */
	class ViewHolder{
		 RoundAngleImageView imageView_deliver_count_avatar;
		TextView textView_deliver_count_truename;
		TextView textView_deliver_count_gender;
		TextView textView_deliver_count_position;
		TextView textView_deliver_count_company;
		TextView textView_deliver_count_hometown;
		ImageView imageview_deliver_count_dongtai;
		
		
	}
}
