/*
 * Reply whose data holds a list of OneFriendUserModel, next to code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class OneFriendjsonUser extends I_MutiTypesModel {
	private List<OneFriendUserModel> data;

	public List<OneFriendUserModel> getData() {
		return data;
	}

	public void setData(List<OneFriendUserModel> data) {
		this.data = data;
	}
}
