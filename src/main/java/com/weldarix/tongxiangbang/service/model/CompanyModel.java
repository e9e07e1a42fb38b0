/*
 * Reply whose data is a single CompanyInfoModel, with no setter.
 */
package com.weldarix.tongxiangbang.service.model;

public class CompanyModel extends I_MutiTypesModel {
	private CompanyInfoModel data;

	public CompanyInfoModel getData() {
		return data;
	}
}
