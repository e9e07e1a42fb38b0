/*
 * Pairs a title with a raw-typed list, so its elements come back as Object and the reader must
 * know their type.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

/**
 * 首页的一行：标题和一组热门职位或热门行业
 */
public class PublishPosition {
	private String title;
	@SuppressWarnings("rawtypes")
	private List list;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@SuppressWarnings("rawtypes")
	public List getList() {
		return list;
	}

	@SuppressWarnings("rawtypes")
	public void setList(List list) {
		this.list = list;
	}
}
