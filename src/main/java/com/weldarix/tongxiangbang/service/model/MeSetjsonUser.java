/*
 * Reply whose data is one MeSetUserModel, read-only.
 */
package com.weldarix.tongxiangbang.service.model;

public class MeSetjsonUser extends I_MutiTypesModel {
	private MeSetUserModel data;

	public MeSetUserModel getData() {
		return data;
	}
}
