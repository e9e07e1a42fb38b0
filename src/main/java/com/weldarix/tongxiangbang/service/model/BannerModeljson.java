/*
 * Reply whose data holds a list of BannerModel, next to code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class BannerModeljson extends I_MutiTypesModel {
	private List<BannerModel> data;

	public List<BannerModel> getData() {
		return data;
	}

	public void setData(List<BannerModel> data) {
		this.data = data;
	}
}
