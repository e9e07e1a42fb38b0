/*
 * Shows a list of job postings. Each row has the poster's avatar, name and relation label, plus
 * the job title, company, salary, area and update time, and a marker icon for postings that carry
 * a nonzero hunter id. getView binds the text fields, then setRelation, isZhuanfaPosition and
 * jumpActivity set the label, the marker and the click handlers for that row. Tapping the avatar
 * opens PersonalDetailActivity for the poster, and tapping the row launches
 * PositionDetailsActivity with the job, user and hunter ids. addData and clear change the held
 * list in place and call notifyDataSetChanged so the list view redraws.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.app.Activity;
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
import com.weldarix.tongxiangbang.biz.position.activitys.PositionDetailsActivity;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.PersonPositionDetailUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonPositionAdapter extends BaseAdapter {
	/**
	 * The list passed in is stored by reference, so addData and clear also change the caller's
	 * list; it must not be null, since getCount calls size() on it.
	 */
	List<PersonPositionDetailUserModel >list;
	Context context;
	private LayoutInflater inflater;

//	实例化

	public PersonPositionAdapter(Context context,
			List<PersonPositionDetailUserModel> list) {
		this.context = context;
		this.list=list;
		inflater = LayoutInflater.from(context);
	}
//	获取数据大小
	@Override
	public int getCount() {
		return list.size();
	}

	public List<PersonPositionDetailUserModel> getData(){
		return list;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

//	把界面添加到适配器上
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PersonPositionAdapter.ViewHolder viewHolder=null;
		if(convertView==null){
			// On first inflation each child view is looked up once and stored in the ViewHolder,
			// which is kept as the tag for recycled rows.
			convertView=inflater.inflate(R.layout.activity_listview_item_person_position, null);
			viewHolder=new PersonPositionAdapter.ViewHolder(this);
			//		获取布局中的控件
			viewHolder.imageView_person_position_logoimage=(RoundAngleImageView) convertView.findViewById(R.id.imageView_person_position_logoimage);//图标
			viewHolder.textView_person_position_textView1=(TextView) convertView.findViewById(R.id.textView_person_position_textView1);//昵称
			viewHolder.textview_person_position_tongxue=(TextView) convertView.findViewById(R.id.textview_person_position_tongxue);//人际圈
			viewHolder.textView_person_position_position=(TextView) convertView.findViewById(R.id.textView_person_position_position);//职位
			viewHolder.textView_person_position_company=(TextView) convertView.findViewById(R.id.textView_person_position_company);//公司名字
			viewHolder.textView_person_position_salary=(TextView) convertView.findViewById(R.id.textView_person_position_salary);//薪资
			viewHolder.textView_person_position_district=(TextView) convertView.findViewById(R.id.textView_person_position_district);//区域
			viewHolder.textView_person_position_fabuDate=(TextView) convertView.findViewById(R.id.textView_person_position_fabuDate);//发布时间
			viewHolder.textView_person_position_datetime=(TextView) convertView.findViewById(R.id.textView_person_position_datetime);//上次更新时间
			viewHolder.imageView_xiantiao=(ImageView) convertView.findViewById(R.id.item_listview_position_hot_imageView_xiantiao);//图片线条
			viewHolder.personposition_imageview_zhuanfa=(ImageView) convertView.findViewById(R.id.personposition_imageview_zhuanfa);//转发标识

			convertView.setTag(viewHolder);
		}else{
			viewHolder=(PersonPositionAdapter.ViewHolder) convertView.getTag();
		}
//		添加获取实体对象里面的
		viewHolder.textView_person_position_textView1.setText(list.get(position).personPositionUserImageModel.getTruename());//昵称
		viewHolder.textView_person_position_position.setText(list.get(position).getJob_name());;//职位
		viewHolder.textView_person_position_company.setText(list.get(position).getCompany_name());//公司名字
		viewHolder.textView_person_position_salary.setText(list.get(position).getSalary_value());//薪资
		viewHolder.textView_person_position_district.setText(list.get(position).getCity_id_value());//区域
		viewHolder.textView_person_position_datetime.setText(list.get(position).getUpdate_time());//上次更新时间
		viewHolder.imageView_xiantiao.setImageResource(R.drawable.fengexian);

		// The label is made visible before setRelation runs because setRelation hides it for
		// unknown relations; without this reset, a recycled row that was hidden would stay hidden
		// even when the new row has a relation.
		viewHolder.textview_person_position_tongxue.setVisibility(View.VISIBLE);
		setRelation(position, viewHolder);
//	判断是否为转发职位
		isZhuanfaPosition(position, viewHolder);

//		图片
		if(!TextUtils.isEmpty(list.get(position).personPositionUserImageModel.getAvatar())){
			Picasso.with(context).load(list.get(position).personPositionUserImageModel.getAvatar()).into(viewHolder.imageView_person_position_logoimage);
		}else{
			viewHolder.imageView_person_position_logoimage.setImageResource(R.drawable.moren);
		}

//		跳转
		jumpActivity(position, convertView, viewHolder);
		return convertView;
	}


	private void jumpActivity(final int position, View convertView,
			PersonPositionAdapter.ViewHolder viewHolder) {
		// 头像跳转个人资料
		viewHolder.imageView_person_position_logoimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,PersonalDetailActivity.class);
				intent.putExtra("user_id", list.get(position).getPersonPositionUserImageModel().getUser_id());
				context.startActivity(intent);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the adapter to be built with an Activity context; the four ids
				// are read from the row's model at the moment of the tap.
				PositionDetailsActivity.launch((Activity) context, list.get(position).getJob_id(), list.get(position).getUser_id(), list.get(position).getHunter_id(), list.get(position).getHunter_job_id());

			}
		});
	}


	private void setRelation(final int position, PersonPositionAdapter.ViewHolder viewHolder) {
		// Relation codes are compared as strings: each of "1" to "4" sets its own label, and any
		// other value, including null, hides the label.
		if ("3".equals(list.get(position).getPersonPositionUserImageModel().getRelation())) {
			viewHolder.textview_person_position_tongxue.setText("同学");

		} else if ("1".equals(list.get(position).getPersonPositionUserImageModel().getRelation())) {
			viewHolder.textview_person_position_tongxue.setText("老乡");
		} else if ("2".equals(list.get(position).getPersonPositionUserImageModel().getRelation())) {
			viewHolder.textview_person_position_tongxue.setText("同事");

		} else if ("4".equals(list.get(position).getPersonPositionUserImageModel().getRelation())) {
			viewHolder.textview_person_position_tongxue.setText("好友");
		} else {
			viewHolder.textview_person_position_tongxue.setVisibility(View.GONE);
		}
	}

private void isZhuanfaPosition(final int position, PersonPositionAdapter.ViewHolder viewHolder) {
	// getHunter_id() must not be null. An empty string or "0" hides the marker and a positive
	// number shows it; a non-numeric string makes Integer.parseInt throw NumberFormatException,
	// and a negative number leaves the marker's visibility as it was.
	boolean isEmptyHunterId=list.get(position).getHunter_id().isEmpty();
	if(isEmptyHunterId | list.get(position).getHunter_id().equals("0")){
		viewHolder.personposition_imageview_zhuanfa.setVisibility(View.GONE);
	}else if(Integer.parseInt(list.get(position).getHunter_id())>0){
		viewHolder.personposition_imageview_zhuanfa.setVisibility(View.VISIBLE);

	}
}

	// 填充数据
	public void addData(List<PersonPositionDetailUserModel> models) {
		// addAll appends after the existing rows, so each new page keeps the earlier items;
		// notifyDataSetChanged makes the ListView request its views again.
		list.addAll(models);
		notifyDataSetChanged();
	}

	public void clear() {
		// Empties the held list, so getCount then returns 0 and the redraw shows no rows.
		list.clear();
		notifyDataSetChanged();
	}

	protected void startActivity(Intent intent) {
	}

	static class ViewHolder{
	    final PersonPositionAdapter adapter;

	    ViewHolder(PersonPositionAdapter adapter) {
	        this.adapter = adapter;
	    }

	    RoundAngleImageView imageView_person_position_logoimage;
			TextView textView_person_position_textView1;
			TextView textview_person_position_tongxue;
			TextView textView_person_position_position;
			TextView textView_person_position_company;
			TextView textView_person_position_salary;
			TextView textView_person_position_district;
			TextView textView_person_position_fabuDate;

			TextView textView_person_position_datetime;
			ImageView imageView_xiantiao,personposition_imageview_zhuanfa;
		}
}
