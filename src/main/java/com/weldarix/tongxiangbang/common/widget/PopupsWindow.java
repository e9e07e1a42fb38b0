/*
 * Full-screen bottom popup for choosing a scope made of ids "1", "2" and "3", one per option row,
 * plus an all row. The incoming comma-separated scope seeds both the checkboxes and the list of
 * selected ids. Each row click updates that list and its checkbox together, and confirm joins the
 * list back into a string for the callback. The popup shows itself from the constructor.
 */
package com.weldarix.tongxiangbang.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.weldarix.tongxiangbang.R;
import com.weldarix.tongxiangbang.net.content.DoPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class PopupsWindow extends PopupWindow {

	public PopupsWindow(Context context, View parent, final DoPopupCallback called, String scope) {

		View view = View.inflate(context, R.layout.popupwindow_select_scope, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
		LinearLayout ll_popupwindow = (LinearLayout) view.findViewById(R.id.ll_popupwindow);
		ll_popupwindow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		this.update();
		
		// Holds the selected ids in the order they were added; confirm builds its result from this
		// list alone, and the boxes only mirror it.
		list = new ArrayList<String>();
		
		RelativeLayout layout_popupwindow_all = (RelativeLayout) view.findViewById(R.id.layout_popupwindow_all);
		final RelativeLayout layout_popupwindow_laoxiang = (RelativeLayout) view.findViewById(R.id.layout_popupwindow_laoxiang);
		final RelativeLayout layout_popupwindow_tongxue = (RelativeLayout) view.findViewById(R.id.layout_popupwindow_tongxue);
		final RelativeLayout layout_popupwindow_tongshi = (RelativeLayout) view.findViewById(R.id.layout_popupwindow_tongshi);
		RelativeLayout layout_popupwindow_confirm = (RelativeLayout) view.findViewById(R.id.layout_popupwindow_confirm);
		imageView_popupwindow_all = (CheckBox) view.findViewById(R.id.imageView_popupwindow_all);
		imageView_popupwindow_laoxiang = (CheckBox) view.findViewById(R.id.imageView_popupwindow_laoxiang);
		imageView_popupwindow_tongxue = (CheckBox) view.findViewById(R.id.imageView_popupwindow_tongxue);
		imageView_popupwindow_tongshi = (CheckBox) view.findViewById(R.id.imageView_popupwindow_tongshi);
		
		System.out.println("scope"+scope);
		//范围为空或包含"0"时默认全选
		if(TextUtils.isEmpty(scope)||scope.contains("0")){
			list.clear();
			list.add("1");
			list.add("2");
			list.add("3");
			imageView_popupwindow_all.setChecked(true);
			System.out.println("-00-list-"+list);
			Checkall(true);
		}else{
			// Ids other than 1, 2 and 3 are skipped, and a repeated id is added again. The all box
			// stays unchecked here even when all three ids are given. Example: "3,1" gives list
			// [3, 1] with the boxes for 1 and 3 checked.
			String[] ss=scope.split(",");
			for (int i = 0; i < ss.length; i++){
				if("1".equals(ss[i])){
					list.add("1");
					imageView_popupwindow_laoxiang.setChecked(true);
				}else if("2".equals(ss[i])){
					list.add("2");
					imageView_popupwindow_tongxue.setChecked(true);
				}else if("3".equals(ss[i])){
					list.add("3");
					imageView_popupwindow_tongshi.setChecked(true);
				}
			}
		}
		
		layout_popupwindow_all.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Decides by the all box's state before the flip at the end: unchecked selects all
				// three ids and boxes, and checked clears both.
				if(!imageView_popupwindow_all.isChecked()){
					list.clear();
					list.add("1");
					list.add("2");
					list.add("3");
					System.out.println("-00-list-"+list);
					Checkall(true);
				}else{
					list.clear();
					Checkall(false);
					System.out.println("-0000-list-"+list);
				}

				// The box is flipped here, after the list changes, so the list and the box stay in
				// step.
				imageView_popupwindow_all.setChecked(imageView_popupwindow_all.isChecked() ? false : true);
			}
		});
		
		layout_popupwindow_laoxiang.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Adds or removes this row's id according to the box's state before the flip;
					// List.remove drops only the first matching string. Any single-row click
					// unchecks the all box but leaves the other ids in the list.
					if(!imageView_popupwindow_laoxiang.isChecked()){
						list.add("1");
						System.out.println("-00-list-"+list);
					}else{
						list.remove("1");
						System.out.println("-0000-list-"+list);
					}
					imageView_popupwindow_all.setChecked(false);
					imageView_popupwindow_laoxiang.setChecked(imageView_popupwindow_laoxiang.isChecked() ? false : true);
				}
		});
		
		layout_popupwindow_tongxue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same add-or-remove and flip pattern as the first row, for id "2".
				if(!imageView_popupwindow_tongxue.isChecked()){
					list.add("2");
					System.out.println("-00-list-"+list);
				}else{
					list.remove("2");
					System.out.println("-0000-list-"+list);
				}
				imageView_popupwindow_all.setChecked(false);
				imageView_popupwindow_tongxue.setChecked(imageView_popupwindow_tongxue.isChecked() ? false : true);
			}
		});
		
		layout_popupwindow_tongshi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same pattern again, for id "3".
				if(!imageView_popupwindow_tongshi.isChecked()){
					list.add("3");
					System.out.println("-00-list-"+list);
				}else{
					list.remove("3");
					System.out.println("-0000-list-"+list);
				}
				imageView_popupwindow_all.setChecked(false);
				imageView_popupwindow_tongshi.setChecked(imageView_popupwindow_tongshi.isChecked() ? false : true);
			}
		});
		
		layout_popupwindow_confirm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Joins the ids with commas in list order, so picking 3 and then 1 sends "3,1"; an
				// empty list sends "0", the same value that opens the popup with everything
				// selected.
				StringBuffer scope_id=new StringBuffer();
				for(int i=0;i<list.size();i++){
					if(i==list.size()-1){
						scope_id=scope_id.append(list.get(i));
					}else{
						scope_id=scope_id.append(list.get(i)+",");
					}
				}
				if(TextUtils.isEmpty(scope_id.toString())){
					scope_id.append("0");
				}
				System.out.println("-aa-"+scope_id.toString());
				PopupsWindow.this.dismiss();
				called.callback(scope_id.toString());
			}
		});
	}

	/**
	 * Sets only the three option boxes; its callers set the all box themselves.
	 */
	final void Checkall(boolean b) {
		
		imageView_popupwindow_laoxiang.setChecked(b);
		imageView_popupwindow_tongxue.setChecked(b);
		imageView_popupwindow_tongshi.setChecked(b);
	}
	
	final CheckBox imageView_popupwindow_all;
	final CheckBox imageView_popupwindow_laoxiang;
	final CheckBox imageView_popupwindow_tongxue;
	final CheckBox imageView_popupwindow_tongshi;
	List<String> list;
}
