/*
 * Binds each MeAwardTuijianUserModel in a given list to one row of item_person_me_award_person.
 * Each row shows company, job name, salary, city, update time, delivery count and a logo. The list
 * is kept by reference, so changes made by its owner, or by adddata and clear here, appear after
 * notifyDataSetChanged. getView reuses recycled rows through a ViewHolder stored in each row
 * view's tag.
 */
package com.weldarix.tongxiangbang.biz.person.meaward.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.MeAwardTuijianUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
* 个人中心 -- 我的悬赏 -- 推荐人才适配器
*/
public class PersonMeAwardPersonAdapter extends BaseAdapter{

	/**
	 * The caller's own list object, not a copy; rows are read from it by position on every
	 * getView.
	 */
	private List<MeAwardTuijianUserModel> list;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * 构造器
	* @param mContext
	* @param list
	 */
	public PersonMeAwardPersonAdapter(Context mContext,List<MeAwardTuijianUserModel> list) { 
		this.context=mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}
	/**
	 * Appends to the shared list, so the caller's list grows too, then redraws the rows.
	 */
	public void adddata(List<MeAwardTuijianUserModel> list){
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	
	/**
	 * Empties the shared list itself, so the caller sees it empty as well.
	 */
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
		// The row id is just its position, so ids shift when rows are added or removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row view is inflated and its child views are looked up once. Recycled rows take
		// their holder from the tag, which avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_person_me_award_person, null);
			holder.imageView_me_award_person_logo = (RoundAngleImageView) convertView.findViewById(R.id.imageView_me_award_person_logo);
			holder.textView_me_award_person_company = (TextView) convertView.findViewById(R.id.textView_me_award_person_company);
			holder.textView_me_award_person_position = (TextView) convertView.findViewById(R.id.textView_me_award_person_position);
			holder.textView_me_award_person_salary_value = (TextView) convertView.findViewById(R.id.textView_me_award_person_salary_value);
			holder.textView_me_award_person_city_id_value = (TextView) convertView.findViewById(R.id.textView_me_award_person_city_id_value);
			holder.textView_me_award_person_update_time = (TextView) convertView.findViewById(R.id.textView_me_award_person_update_time);
			holder.textView_me_award_person_status_value = (TextView) convertView.findViewById(R.id.textView_me_award_person_status_value);
			holder.textView_toudicount = (TextView) convertView.findViewById(R.id.textView_toudicount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every text field is set on each call, so a recycled row never keeps the previous row's
		// values.
		holder.textView_me_award_person_company.setText(list.get(position).getCompany_name());
		holder.textView_me_award_person_position.setText(list.get(position).getJob_name());
		holder.textView_me_award_person_salary_value.setText(list.get(position).getSalary_value());
		holder.textView_me_award_person_city_id_value.setText(list.get(position).getCity_id_value());
		holder.textView_me_award_person_update_time.setText(list.get(position).getUpdate_time());
		holder.textView_toudicount.setText(list.get(position).getDeliver());
		// Rows without a logo get the default avatar explicitly, so a recycled view does not keep
		// an image loaded for another row.
		if(!TextUtils.isEmpty(list.get(position).getLogo())){
			Picasso.with(context).load(list.get(position).getLogo()).into(holder.imageView_me_award_person_logo);
		}else{
			holder.imageView_me_award_person_logo.setImageResource(R.drawable.default_avatar);
		}
		return convertView;
	}
	
	
	/**
	 * Caches one row's child views; an instance lives in that row view's tag for its whole
	 * lifetime.
	 */
	class ViewHolder{
	 RoundAngleImageView imageView_me_award_person_logo;
	 TextView textView_me_award_person_company;
	 TextView textView_me_award_person_position;
	 TextView textView_me_award_person_salary_value;
	 TextView textView_me_award_person_city_id_value;
	 TextView textView_me_award_person_update_time;
	 TextView textView_me_award_person_status_value;
	 TextView textView_toudicount;
	}

}
