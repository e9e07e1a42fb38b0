/*
 * Read-only holder for one id and name pair.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 行业或职业的一项
 */
public class SearchPositionTradeModel {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
