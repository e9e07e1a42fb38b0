/*
 * Reply whose data holds a list of AwardCompanyUserModel, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class AwardCompanyjsonUser extends I_MutiTypesModel {
	private List<AwardCompanyUserModel> data;

	public List<AwardCompanyUserModel> getData() {
		return data;
	}

	public void setData(List<AwardCompanyUserModel> data) {
		this.data = data;
	}
}
