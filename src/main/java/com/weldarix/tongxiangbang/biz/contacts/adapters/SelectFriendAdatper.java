/*
 * Shows friends with an avatar, the real name and a check box for selecting them. The check box
 * reflects each friend's isChecked field.
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.OneFriendUserModel;

import java.util.List;

/**
 * 选择好友：勾选状态取自 isChecked
 */
public class SelectFriendAdatper extends BaseAppAdapter<OneFriendUserModel> {

	public SelectFriendAdatper(Context context, List<OneFriendUserModel> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_select_group_friends, null);
		}
		OneFriendUserModel friend = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
		// A missing avatar URL shows the default image. This also resets a recycled row's picture.
		if (!TextUtils.isEmpty(friend.getAvater())) {
			Picasso.with(context).load(friend.getAvater()).into(avatar);
		} else {
			avatar.setImageResource(R.drawable.default_avatar);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(friend.getTruename());
		((CheckBox) convertView.findViewById(R.id.cb_select)).setChecked(friend.isChecked);
		return convertView;
	}
}
