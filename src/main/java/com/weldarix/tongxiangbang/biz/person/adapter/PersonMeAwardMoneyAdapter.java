/*
 * Backs a scrolling list of reward entries, one row per entry, showing the sender's name,
 * profession, company, reward amount, a status icon, a relation tag and an avatar loaded with
 * Picasso. The adapter holds the caller's list itself, so adddata, clear and getdata all work on
 * that one list, and the first two call notifyDataSetChanged so the list redraws. getView inflates
 * a row only when no recycled view is given and keeps its child views in a ViewHolder stored as
 * the view's tag. It then rebinds every field on each call, so a reused row shows the current
 * entry, and a tap on the avatar opens PersonalDetailActivity for the sender.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.person.activitys.PersonalDetailActivity;
import com.weldarix.tongxiangbang.common.widget.RewardMoneyMenuPopupWindow;
import com.weldarix.tongxiangbang.common.widget.RoundAngleImageView;
import com.weldarix.tongxiangbang.service.model.PersonMeAwardMoneyDataModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonMeAwardMoneyAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * This is the list passed to the constructor, not a copy, so changes made here and changes
	 * made by the caller are seen by both.
	 */
	List<PersonMeAwardMoneyDataModel> list;
	private LayoutInflater inflater;
	private PersonMeAwardMoneyDataModel dataModel;
	private ViewHolder holder;
	private RewardMoneyMenuPopupWindow popupWindow;
	
	public PersonMeAwardMoneyAdapter(Context context,
			List<PersonMeAwardMoneyDataModel> list) {
		super();
		this.mContext = context;
		this.list = list;
		// The inflater is looked up once from the context and reused by every getView call.
		this.inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Appends in place and then redraws; a fixed-size or unmodifiable list would throw
	 * UnsupportedOperationException here.
	 */
	public void adddata(List<PersonMeAwardMoneyDataModel> addList) {
		list.addAll(addList);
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

	public List<PersonMeAwardMoneyDataModel> getdata() {
		return list;
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is just the position, so it names a different entry after clear or after items
		// are added ahead of it.
		return position;
	}

	/**
	 * position is final because the avatar's click listener captures it.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		holder = null;
		// Inflation and the findViewById lookups happen only for a new row; a recycled row reuses
		// the views cached in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.person_me_awardmoney_item, null);
			holder = new ViewHolder();
			dataModel = list.get(position);
			holder.reward_all = (LinearLayout) convertView
					.findViewById(R.id.reward_all);
			holder.awardmoney_linear_right = (LinearLayout) convertView
					.findViewById(R.id.awardmoney_linear_right);
			holder.imageView_awardmoney_position_logo = (RoundAngleImageView) convertView
					.findViewById(R.id.imageView_awardmoney_position_logo);
			holder.textView_awardmoney_tongxue = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_tongxue);
			holder.textView_awardmoney_name = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_name);
			holder.textView_awardmoney_position = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_position);
			holder.textView_awardmoney_position_company = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_position_company);
			holder.textView_awardmoney_money = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_money);
			holder.textView_awardmoney_yuan = (TextView) convertView
					.findViewById(R.id.textView_awardmoney_yuan);
			holder.imageview_weidashang = (ImageView) convertView
					.findViewById(R.id.imageview_weidashang);
			// The holder is saved as the tag so the else branch can get the same views back
			// without searching the layout again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.textView_awardmoney_name.setText(list.get(position)
				.getTruename());
		holder.textView_awardmoney_position.setText(list.get(position)
				.getProfession_name());
		holder.textView_awardmoney_position_company.setText(list.get(
				position).getCompany());
		holder.textView_awardmoney_yuan.setText(R.string.yuan);

		// isEmpty is called directly, so a null reward would throw; an empty string shows "0元"
		// instead of a blank amount.
		if (list.get(position).getReward().isEmpty()) {
			holder.textView_awardmoney_money.setText("0元");
		} else {
			holder.textView_awardmoney_money.setText(list.get(position)
					.getReward());
		}

		// Status codes: "1" shows send_reward_down, and "2" shows awardmoney_completed and
		// disables the right-hand layout. "0" and "-1" share no_enter_userdata.
		// A recycled row may come from a "2" row, so the right-hand layout is enabled again first.
		holder.awardmoney_linear_right.setEnabled(true);
		if ("1".equals(list.get(position).getStatus())) {
			holder.imageview_weidashang
					.setImageResource(R.drawable.send_reward_down);
		} else if ("2".equals(list.get(position).getStatus())) {
			holder.imageview_weidashang
					.setImageResource(R.drawable.awardmoney_completed);
			holder.awardmoney_linear_right.setClickable(false);
			holder.awardmoney_linear_right.setEnabled(false);
		} else if ("0".equals(list.get(position).getStatus())) {
			holder.imageview_weidashang
					.setImageResource(R.drawable.no_enter_userdata);
		} else if ("-1".equals(list.get(position).getStatus())) {
			holder.imageview_weidashang
					.setImageResource(R.drawable.no_enter_userdata);
		}

		// Relation "1", "2" or "3" sets the tag text and shows it; any other value, null included,
		// hides the tag so a reused row drops its old label.
		if ("1".equals(list.get(position).getRelation())) {
			holder.textView_awardmoney_tongxue.setText("老乡");
			holder.textView_awardmoney_tongxue.setVisibility(View.VISIBLE);
		} else if ("2".equals(list.get(position).getRelation())) {
			holder.textView_awardmoney_tongxue.setText("同事");
			holder.textView_awardmoney_tongxue.setVisibility(View.VISIBLE);
		} else if ("3".equals(list.get(position).getRelation())) {
			holder.textView_awardmoney_tongxue.setText("同学");
			holder.textView_awardmoney_tongxue.setVisibility(View.VISIBLE);
		} else {
			holder.textView_awardmoney_tongxue.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(list.get(position).getAvatar())){
			Picasso.with(mContext).load(list.get(position).getAvatar()).into(holder.imageView_awardmoney_position_logo);
		}else{
			// Without an avatar URL, any pending Picasso load for this reused ImageView is
			// cancelled first, so an image meant for an earlier entry can't arrive later and
			// replace the default icon.
			Picasso.with(mContext).cancelRequest(holder.imageView_awardmoney_position_logo);
			holder.imageView_awardmoney_position_logo.setImageResource(R.drawable.icon_person_default);
		}
		// A fresh listener replaces the one left on a recycled row, so the click uses this row's
		// position; the list is read when the click happens, not when the row is bound.
		holder.imageView_awardmoney_position_logo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PersonalDetailActivity.class);
				intent.putExtra("user_id", list.get(position).getSend_user_id());
				mContext.startActivity(intent);
			}
		});
		
		return convertView;
	}

	/**
	 * Holds the child views of one inflated row so they are found once and reused each time the
	 * row is bound again.
	 */
	class ViewHolder {

		LinearLayout reward_all;
		ImageView imageview_weidashang,imageView_awardmoney_position_logo;
		TextView textView_awardmoney_money,textView_awardmoney_tongxue,textView_awardmoney_name, textView_awardmoney_position, textView_awardmoney_position_company, textView_awardmoney_yuan;
		LinearLayout awardmoney_linear_right;
		
	}
}
