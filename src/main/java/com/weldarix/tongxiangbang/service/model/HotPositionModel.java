/*
 * Holds one profession entry with the same five-field shape as HotBusinessModel, keyed by
 * profession_id instead of trade_id. It has plain accessors and a toString that quotes each value.
 */
package com.weldarix.tongxiangbang.service.model;

public class HotPositionModel {
    String profession_id;
    String name;
    String listorder;
    String is_delete;
    String add_time;
	public String getAdd_time() {
		return add_time;
	}
	public String getIs_delete() {
		return is_delete;
	}
	public String getListorder() {
		return listorder;
	}
	public String getName() {
		return name;
	}
	public String getProfession_id() {
		return profession_id;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}
	public void setListorder(String listorder) {
		this.listorder = listorder;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProfession_id(String profession_id) {
		this.profession_id = profession_id;
	}
	/**
	 * Each value is wrapped in single quotes, so an unset field prints as name='null'.
	 */
	@Override
	public String toString() {
		return "HotPositionModel{" +
				"profession_id='" + profession_id + '\'' +
				", name='" + name + '\'' +
				", listorder='" + listorder + '\'' +
				", is_delete='" + is_delete + '\'' +
				", add_time='" + add_time + '\'' +
				'}';
	}
}
