/*
 * Extends I_MutiTypesModel with one public field, data, which holds a SimpleUserInfo.
 */
package com.weldarix.tongxiangbang.service.model;

public class GroupUserInfoJson extends I_MutiTypesModel {

	public SimpleUserInfo data;
}
