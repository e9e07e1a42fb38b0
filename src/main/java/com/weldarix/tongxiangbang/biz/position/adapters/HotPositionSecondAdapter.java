/*
 * Declares a BaseAppAdapter over HotPositionSecondModel that only passes its context and list to
 * the base class; getItemView builds no row view and returns null.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;
import com.weldarix.tongxiangbang.service.model.HotPositionSecondModel;

import java.util.List;

public class HotPositionSecondAdapter extends BaseAppAdapter<HotPositionSecondModel> {


    public HotPositionSecondAdapter(Context context, List<HotPositionSecondModel> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
