/*
 * Carries a list of Trends in data, which stays null until setData runs, unlike SystemMsgJson's
 * empty list.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class TrendsJsonModel extends I_MutiTypesModel {
	
	List<Trends> data;

	public List<Trends> getData() {
		return data;
	}

	public void setData(List<Trends> data) {
		this.data = data;
	}

	

}
