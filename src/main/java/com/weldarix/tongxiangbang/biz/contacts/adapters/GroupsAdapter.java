/*
 * Shows community group rows with an avatar, the group name and the description. Each bind sets
 * every view again for the row's GroupModel.
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.GroupModel;

import java.util.List;

/**
 * 社群列表：头像、群名和描述
 */
public class GroupsAdapter extends BaseAppAdapter<GroupModel> {

	public GroupsAdapter(Context context, List<GroupModel> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_group, null);
		}
		GroupModel group = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
		// A missing avatar URL falls back to the default image. This also resets a recycled row
		// that held another group's picture.
		if (!TextUtils.isEmpty(group.avatar)) {
			Picasso.with(context).load(group.avatar).into(avatar);
		} else {
			avatar.setImageResource(R.drawable.default_avatar);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(group.groupname);
		((TextView) convertView.findViewById(R.id.tv_desc)).setText(group.description);
		return convertView;
	}
}
