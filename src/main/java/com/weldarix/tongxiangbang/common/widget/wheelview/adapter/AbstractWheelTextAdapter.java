/*
 * Base WheelViewAdapter that turns each index into a TextView. Subclasses supply only the text;
 * this class creates or reuses the view, finds the TextView in it, and sets the text and a size in
 * sp. The row whose index equals the currentIndex fixed at construction gets maxTextSize, and
 * every other row, empty rows included, gets minTextSize. Observers are kept in a list so the
 * wheel can register and unregister.
 */
package com.weldarix.tongxiangbang.common.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器：子类提供每项文字。itemResource 为 -1 时用默认文本视图；currentIndex 项用大字号
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	private final int itemResource;
	/**
	 * 0 means the item view is itself the TextView; any other value is looked up with findViewById
	 * inside that view.
	 */
	private final int itemTextResource;
	/**
	 * Final and compared directly against each index, so the large row does not follow later
	 * changes to the wheel's current item.
	 */
	private final int currentIndex;
	private final int maxTextSize;
	private final int minTextSize;
	private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
			int maxTextSize, int minTextSize) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		this.currentIndex = currentIndex;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : newView(parent);
		TextView text = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
		text.setText(getItemText(index));
		// Example with currentIndex 3, maxTextSize 24 and minTextSize 14: index 3 is shown at 24
		// sp, and index 2 or 4 at 14 sp.
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxTextSize : minTextSize);
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : newView(parent);
		TextView text = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
		// Clears any text left in a reused convertView.
		text.setText("");
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
		return view;
	}

	private View newView(ViewGroup parent) {
		// -1 skips inflation and builds a centred TextView with 8 px of top and bottom padding.
		if (itemResource == -1) {
			TextView text = new TextView(context);
			text.setGravity(Gravity.CENTER);
			text.setPadding(0, 8, 0, 8);
			return text;
		}
		// attachToRoot is false because the wheel adds the returned view itself; parent supplies
		// only the layout params.
		return LayoutInflater.from(context).inflate(itemResource, parent, false);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
