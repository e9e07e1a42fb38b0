package com.weldarix.tongxiangbang.common.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的适配器,所有滚轮的适配器应该实现该接口
 */
public interface WheelViewAdapter {

	/**
	 * 获取可视的条目总数.
	 * 
	 * @return 条目数
	 */
	int getItemsCount();

	/**
	 * 获取指定索引位置的条目.
	 * 
	 * @param index 条目索引
	 * @param convertView 可重用的视图对象,如果为null则表示第一次获取条目
	 * @param parent 视图将被插入的地方
	 * @return 指定索引处的条目视图
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 当滚轮需要填充空条目的时候会获取一个空条目视图.
	 * 
	 * @param convertView 可重用的视图对象,如果为null则表示第一次获取条目
	 * @param parent 视图将被插入的地方
	 * @return 空条目视图
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册一个数据监听.
	 * 
	 * @param observer 需要注册的观察者对象
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销一个数据监听.
	 * 
	 * @param observer 观察者
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
	
}
