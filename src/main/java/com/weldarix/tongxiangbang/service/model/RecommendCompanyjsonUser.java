/*
 * Wraps a list of RecommendCompanyUserModel entries. Unlike ProfessionJson, the list is not
 * created up front, so getData returns null until setData runs.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class RecommendCompanyjsonUser extends I_MutiTypesModel {
	private List<RecommendCompanyUserModel> data;

	public List<RecommendCompanyUserModel> getData() {
		return data;
	}

	public void setData(List<RecommendCompanyUserModel> data) {
		this.data = data;
	}
	
}
