/*
 * Reply whose data holds a list of MoneyPersonUserModel, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class MoneyPersonjsonUser extends I_MutiTypesModel {
	private List<MoneyPersonUserModel> data;

	public List<MoneyPersonUserModel> getData() {
		return data;
	}

	public void setData(List<MoneyPersonUserModel> data) {
		this.data = data;
	}
}
