/*
 * Shows one text row per blocked company, taken from each model's company field.
 */
package com.weldarix.tongxiangbang.biz.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.HideCompanyUserModel;

import java.util.ArrayList;

/**
 * 屏蔽的公司列表
 */
public class HideCompanyAdapter extends BaseAppAdapter<HideCompanyUserModel> {

	public HideCompanyAdapter(Context context, ArrayList<HideCompanyUserModel> list) {
		super(context, list);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused. Its text is set again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hide_company, null);
		}
		((TextView) convertView.findViewById(R.id.textView_hide_company)).setText(list.get(position).company);
		return convertView;
	}
}
