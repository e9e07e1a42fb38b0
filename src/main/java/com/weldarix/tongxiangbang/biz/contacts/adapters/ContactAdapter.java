/*
 * Shows chat contacts in a list and places each row in one of 27 alphabet sections, so a side
 * letter bar can jump to it. getView first puts the raw username in the row. It then asks
 * UserUtils to set the nickname and load the avatar for that username. One helper, sectionOf,
 * serves both SectionIndexer lookups, so rows and sections always agree.
 */
package com.weldarix.tongxiangbang.biz.contacts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.biz.home.User;
import com.weldarix.tongxiangbang.common.utils.UserUtils;

import java.util.List;

/**
 * 联系人列表：头像和昵称由服务器取得；按用户名首字母分组，供字母条定位
 */
public class ContactAdapter extends ArrayAdapter<User> implements SectionIndexer {

	/**
	 * Indexes 0 to 25 are A to Z. Index 26, the '#', takes every name that does not start with a
	 * Latin letter.
	 */
	private static final String SECTIONS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
	private final int res;

	public ContactAdapter(Context context, int resource, List<User> objects) {
		super(context, resource, objects);
		res = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is. Every field below is set again on each bind, so no old
		// values stay behind.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(res, null);
		}
		String username = getItem(position).getUsername();
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(username);
		UserUtils.setUserNick(username, name);
		UserUtils.setUserAvatar(getContext(), username, (ImageView) convertView.findViewById(R.id.avatar));
		return convertView;
	}

	private int sectionOf(User user) {
		String username = user.getUsername();
		// Example: "zhang" gives 'Z', which is index 25. A digit, a Chinese character, an empty
		// name or a null name gives -1, and the next line turns -1 into 26 ('#').
		int index = username == null || username.isEmpty() ? -1 : SECTIONS.indexOf(Character.toUpperCase(username.charAt(0)));
		return index < 0 ? SECTIONS.length() - 1 : index;
	}

	@Override
	public Object[] getSections() {
		return SECTIONS.split("");
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan that returns the first row whose section matches, or -1 when no row has that
		// letter. The result is the start of the section only if the rows are ordered by section.
		for (int i = 0; i < getCount(); i++) {
			if (sectionOf(getItem(i)) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return sectionOf(getItem(position));
	}
}
