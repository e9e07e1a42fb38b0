/*
 * Reply whose data holds a list of ContactCompanyUserModel, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class ContactCompanyjsonUser extends I_MutiTypesModel {
	private List<ContactCompanyUserModel> data;

	public List<ContactCompanyUserModel> getData() {
		return data;
	}

	public void setData(List<ContactCompanyUserModel> data) {
		this.data = data;
	}
}
