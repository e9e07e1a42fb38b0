/*
 * Shows a grid of hot categories where each cell shows the string at its position as text, with a
 * left icon from listTubiao and a cell background from listphoto. All three come from the same
 * position index. The constructor fills the two resource-id lists once, in a fixed order, so
 * position 0 of the data list pairs with the first entry of each list. ViewHolder keeps the views
 * looked up on a recycled cell, so findViewById runs only when a cell is first inflated.
 */
package com.weldarix.tongxiangbang.biz.position.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.app.adapter.BaseAppAdapter;

import java.util.ArrayList;
import java.util.List;
import android.widget.ImageView;

public class GridView_HotPrefecture_Adapter extends BaseAppAdapter<String> {
	/**
	 * Background drawable ids, indexed by cell position; message() adds six of them.
	 */
	private List<Integer> listphoto = new ArrayList<Integer>();
	private List<Integer> listTubiao = new ArrayList<Integer>();
	public GridView_HotPrefecture_Adapter(Context context, List<String> list) {
		super(context, list);
		listphoto.clear();
		listTubiao.clear();
		// message() and tubiao() each add six ids, so the data list may hold at most six strings;
		// a seventh position would make listTubiao.get throw IndexOutOfBoundsException.
		message();
		tubiao();

	}
	
	//图片
	private void message(){
				listphoto.add(R.drawable.liebiao_shu);
				listphoto.add(R.drawable.liebiao_meishi);
				listphoto.add(R.drawable.liebiao_hufu);
				listphoto.add(R.drawable.liebiao_bao);
				listphoto.add(R.drawable.zhiwei_meirong);
				listphoto.add(R.drawable.dongman);
		
	}
	//图标
	private void tubiao(){
		listTubiao.add(R.drawable.shuma_other);
		listTubiao.add(R.drawable.canvnmeishi);
		listTubiao.add(R.drawable.aml);
		listTubiao.add(R.drawable.dkxy);
		listTubiao.add(R.drawable.yundjs);
		listTubiao.add(R.drawable.dmof);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		GridView_HotPrefecture_Adapter.ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder=new GridView_HotPrefecture_Adapter.ViewHolder(this);
			convertView=inflater.inflate(R.layout.item_gridview_home_hot, null);
			viewHolder.frameLayout=(FrameLayout) convertView.findViewById(R.id.imageview_home_prefecture_hot);
			viewHolder.textView=(TextView) convertView.findViewById(R.id.textView_home_prefecture_hot);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(GridView_HotPrefecture_Adapter.ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(list.get(position));
		
		// The icon is loaded as a Drawable because setCompoundDrawablesWithIntrinsicBounds takes
		// Drawables, not ids; intrinsic bounds give it its own size, and the padding of 5 below is
		// in pixels.
		Drawable leftsDrawable = context.getResources().getDrawable(
				listTubiao.get(position));
		viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(leftsDrawable, null, null, null);
		viewHolder.textView.setCompoundDrawablePadding(5);
		
		viewHolder.frameLayout.setBackgroundResource(listphoto.get(position));
		return convertView;
	}

	static class ViewHolder{
	    final GridView_HotPrefecture_Adapter adapter;

	    ViewHolder(GridView_HotPrefecture_Adapter adapter) {
	        this.adapter = adapter;
	    }

	    FrameLayout frameLayout;
			TextView textView;
			ImageView imageView;

		}
}
