/*
 * Carries one name value, set and read through its two accessors.
 */
package com.weldarix.tongxiangbang.biz.contacts.activitys;

/**
 * 聊天对象名称已取得的事件
 */
public class EventMessage {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
