/*
 * A serializable entry in an option list with an id, a name, a checked flag and a nested result.
 */
package com.weldarix.tongxiangbang.biz.person;

import java.io.Serializable;

/**
 * 选项列表的一项；result 为该项下已选中的结果
 */
public class ItemData implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public boolean checked;
	/**
	 * The result is itself an ItemData, so a choice can hold a chosen sub-item. toString leaves it
	 * out.
	 */
	public ItemData result;

	public ItemData() {
	}

	public ItemData(String id, String name, boolean checked) {
		this.id = id;
		this.name = name;
		this.checked = checked;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [id=" + id + ", name=" + name + ", checked=" + checked + "]";
	}
}
