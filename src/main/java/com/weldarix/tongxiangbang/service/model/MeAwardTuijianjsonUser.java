/*
 * Reply whose data holds a list of MeAwardTuijianUserModel, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class MeAwardTuijianjsonUser extends I_MutiTypesModel {
	private List<MeAwardTuijianUserModel> data;

	public List<MeAwardTuijianUserModel> getData() {
		return data;
	}

	public void setData(List<MeAwardTuijianUserModel> data) {
		this.data = data;
	}
}
