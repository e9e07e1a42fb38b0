/*
 * Carries one TrendsdetailModel in data, null until setData is called.
 */
package com.weldarix.tongxiangbang.service.model;

public class TrendsdetailJsonModel extends I_MutiTypesModel {
	
	TrendsdetailModel data;

	public TrendsdetailModel getData() {
		return data;
	}

	public void setData(TrendsdetailModel data) {
		this.data = data;
	}

}
