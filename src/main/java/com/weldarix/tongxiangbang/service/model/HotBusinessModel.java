/*
 * Holds one trade entry as five String fields (trade_id, name, listorder, is_delete, add_time),
 * with plain getters and setters and a toString that quotes each value.
 */
package com.weldarix.tongxiangbang.service.model;

public class HotBusinessModel {
    String trade_id;
    String name;
    /**
     * listorder, is_delete and add_time are kept as raw Strings. Nothing here parses them into
     * numbers, flags or times.
     */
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
	public String getTrade_id() {
		return trade_id;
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
	public void setTrade_id(String trade_id) {
		this.trade_id = trade_id;
	}
	@Override
	public String toString() {
		return "HotBusinessModel{" +
				"trade_id='" + trade_id + '\'' +
				", name='" + name + '\'' +
				", listorder='" + listorder + '\'' +
				", is_delete='" + is_delete + '\'' +
				", add_time='" + add_time + '\'' +
				'}';
	}

}
