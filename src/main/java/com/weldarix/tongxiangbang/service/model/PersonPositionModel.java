/*
 * Reply whose data is one PersonPositionBridgeModel, read-only.
 */
package com.weldarix.tongxiangbang.service.model;

public class PersonPositionModel extends I_MutiTypesModel {
	private PersonPositionBridgeModel data;

	public PersonPositionBridgeModel getData() {
		return data;
	}
}
