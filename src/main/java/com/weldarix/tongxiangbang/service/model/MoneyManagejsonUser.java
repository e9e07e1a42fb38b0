package com.weldarix.tongxiangbang.service.model;

/**
 * Declares no members and does not extend I_MutiTypesModel.
 */
public class MoneyManagejsonUser {
	
}
