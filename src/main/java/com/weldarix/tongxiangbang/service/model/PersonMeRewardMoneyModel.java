/*
 * Extends I_MutiTypesModel; data is a list of PersonMeAwardMoneyDataModel, read-only.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

/**
 * 赏金管理列表的返回
 */
public class PersonMeRewardMoneyModel extends I_MutiTypesModel {
	private List<PersonMeAwardMoneyDataModel> data;

	public List<PersonMeAwardMoneyDataModel> getData() {
		return data;
	}
}
