/*
 * Extends I_MutiTypesModel with a HomeListData payload in the package-visible field data, exposed
 * through a getter and a setter.
 */
package com.weldarix.tongxiangbang.service.model;

public class HotPositionModeljson extends I_MutiTypesModel{
	public HomeListData getData() {
		return data;
	}
	public void setData(HomeListData data) {
		this.data = data;
	}
	HomeListData data;

	@Override
	public String toString() {
		return "HotPositionModeljson{" +
				"data=" + data +
				'}';
	}
}
