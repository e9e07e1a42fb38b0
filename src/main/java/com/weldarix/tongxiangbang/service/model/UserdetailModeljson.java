/*
 * Holds one UserdetailModel under data; unlike the other wrappers here it does not extend
 * I_MutiTypesModel.
 */
package com.weldarix.tongxiangbang.service.model;

public class UserdetailModeljson {
	
	UserdetailModel data;

	public UserdetailModel getData() {
		return data;
	}

	public void setData(UserdetailModel data) {
		this.data = data;
	}

	

}
