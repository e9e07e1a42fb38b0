/*
 * Reply whose data is an ArrayList of HideCompanyUserModel, with no setter.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;

public class HideComanyjsonUser extends I_MutiTypesModel {
	private ArrayList<HideCompanyUserModel> data;

	public ArrayList<HideCompanyUserModel> getData() {
		return data;
	}
}
