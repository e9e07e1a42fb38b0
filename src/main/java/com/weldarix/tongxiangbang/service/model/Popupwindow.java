/*
 * Holder for a single name string with a getter and setter.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 弹出列表的一项
 */
public class Popupwindow {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
