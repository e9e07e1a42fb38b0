/*
 * Feeds a list widget with recommended-company job rows. Each row shows the job name, company,
 * salary, city, update time, a status badge, an optional reward amount and a logo that opens a
 * personal detail screen when tapped. The adapter keeps the list handed to its constructor and
 * edits it in place through adddata and clear. Both of those call notifyDataSetChanged, so the
 * widget asks getCount and getView again. getView inflates search_position_user_item only for a
 * new row, caches its children in a RecommendCompanyViewHolder stored as the view's tag, and
 * rebinds the fields from the model at that position on every call.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.common.utils.LogUtils;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.RecommendCompanyUserModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
 * 推荐企业列表adapter
 */
public class RecommendCompanyAdapter extends BaseAdapter {
	/**
	 * This is the same list object the caller passed in, so rows added or cleared here are seen by
	 * any other holder of that reference.
	 */
	List<RecommendCompanyUserModel>list;
	Context context;
	private LayoutInflater inflater;
	/**
	 * 是否是悬赏职位
	 */
	private int isRewadMoney;

	/**
	 * The context is used for inflation, Picasso loads, badge colors and starting the detail
	 * activity. isRewadMoney stays fixed for the adapter's lifetime: 1 hides the reward label and
	 * 2 shows it.
	 */
	public RecommendCompanyAdapter(Context context,
			List<RecommendCompanyUserModel> list, int isRewadMoney) {
		this.context = context;
		this.list = list;
		this.isRewadMoney = isRewadMoney;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends a page of rows after the existing ones. dataModels must not be null, because addAll
	 * is called on it.
	 */
	public void adddata(List<RecommendCompanyUserModel> dataModels) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendCompanyViewHolder holder = null;
		// A null convertView means no recycled row exists, so one is inflated and its children are
		// looked up once. Otherwise the holder saved in the tag is reused and only the binding
		// below runs.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_position_user_item,
					null);
			holder = new RecommendCompanyViewHolder(this);
			holder.imageView_search_position_logo = (RoundAngleImageView) convertView
					.findViewById(R.id.imageView_search_position_logo);
			holder.textView_search_position_position = (TextView) convertView
					.findViewById(R.id.textView_search_position_position);
			holder.textView_search_position_company = (TextView) convertView
					.findViewById(R.id.textView_search_position_company);
			holder.textView_search_position_salary = (TextView) convertView
					.findViewById(R.id.textView_search_position_salary);
			holder.textView_search_position_district = (TextView) convertView
					.findViewById(R.id.textView_search_position_district);
			holder.textView_search_position_date = (TextView) convertView
					.findViewById(R.id.textView_search_position_date);
			holder.textview_search_position_rewardmoney = (TextView) convertView.findViewById(R.id.textview_search_position_rewardmoney);
			holder.textView_renzheng = (TextView) convertView.findViewById(R.id.textView_renzheng);
			convertView.setTag(holder);
		} else {
			holder = (RecommendCompanyViewHolder) convertView.getTag();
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
		
		// In mode 2 a reward of "50" shows as "50元", and an empty reward shows as "0元".
		if(isRewadMoney == 1){
			holder.textview_search_position_rewardmoney.setVisibility(View.GONE);
		}else if(isRewadMoney == 2){
			holder.textview_search_position_rewardmoney.setVisibility(View.VISIBLE);
			if(list.get(position).reward.isEmpty()){
				holder.textview_search_position_rewardmoney.setText("0元");
			}else{
				holder.textview_search_position_rewardmoney.setText(list.get(position).reward+"元");
			}
		}
		LogUtils.d("RecommendCompanyAdapter", "RecommendCompanyAdapter------"+list.get(position).getJob_name()+"----"+list.get(position).getStatus());
		
		// Status "2", "3" and "4" get a blue, orange or purple badge carrying the status text from
		// the model. Any other status, null included, gets a cyan "企业" (company) badge in
		// main_blue.
		if("2".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_blue);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
			holder.textView_renzheng.setVisibility(View.VISIBLE);
		}else if("3".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_orange);
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
			holder.textView_renzheng.setVisibility(View.VISIBLE);
		}else if("4".equals(list.get(position).getStatus()))
		{
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_purple);
			holder.textView_renzheng.setText(list.get(position).getStatus_value());
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_renzheng));
			holder.textView_renzheng.setVisibility(View.VISIBLE);
		}else{
			holder.textView_renzheng.setTextColor(context.getResources().getColor(R.color.main_blue));
			holder.textView_renzheng.setText("企业");
			holder.textView_renzheng.setBackgroundResource(R.drawable.list_cyan);
	     }
		
		// A null or empty logo URL shows the bundled placeholder. Otherwise Picasso loads the URL
		// asynchronously into the rounded image view.
		if(!TextUtils.isEmpty(list.get(position).getLogo())){
			Picasso.with(context).
			load(list.get(position).getLogo()).
			into(holder.imageView_search_position_logo);
		}else{
			holder.imageView_search_position_logo.setImageResource(R.drawable.object_01_50_pxsuo);
		}
		
		// 点击头像进入个人详情
		holder.imageView_search_position_logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Tapping the logo opens PersonalDetailActivity for this row's user, passing
					// its id under the "user_id" extra.
					Intent intent = new Intent(context,PersonalDetailActivity.class);
					intent.putExtra("user_id", list.get(position).getUser_id());
					context.startActivity(intent);
			}
		});
		return convertView;
	}

    /**
     * Returns the backing list itself, the same reference that adddata and clear modify.
     */
    public List<RecommendCompanyUserModel> getdata() {
        return list;
    }

}
