/*
 * Shows friend rows: the avatar, the real name, the profession, the company, and a relation code
 * turned into a label. Each bind sets every view again, so recycled rows show only the current
 * friend.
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
import com.weldarix.tongxiangbang.service.model.OneFriendUserModel;

import java.util.List;

/**
 * 好友列表：头像、姓名、职业、公司和关系（1=老乡 2=同事 3=同学）
 */
public class FriendListAdapter extends BaseAppAdapter<OneFriendUserModel> {

	public FriendListAdapter(Context context, List<OneFriendUserModel> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_contact_list_friends, null);
		}
		OneFriendUserModel friend = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
		// A null or empty URL shows the default image. The else branch also clears a recycled row,
		// which would otherwise keep the previous friend's picture.
		if (!TextUtils.isEmpty(friend.getAvater())) {
			Picasso.with(context).load(friend.getAvater()).into(avatar);
		} else {
			avatar.setImageResource(R.drawable.default_avatar);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(friend.getTruename());
		((TextView) convertView.findViewById(R.id.tv_position)).setText(friend.getProfession_name());
		((TextView) convertView.findViewById(R.id.tv_company)).setText(friend.getCompany());
		// The relation is compared as a string: "1" is 老乡, "2" is 同事, "3" is 同学. Any other value,
		// including null, shows empty text.
		String relation = friend.getRelation();
		((TextView) convertView.findViewById(R.id.tv_relation)).setText(
				"1".equals(relation) ? "老乡" : "2".equals(relation) ? "同事" : "3".equals(relation) ? "同学" : "");
		return convertView;
	}
}
