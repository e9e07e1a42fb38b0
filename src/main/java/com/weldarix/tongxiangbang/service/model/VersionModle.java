/*
 * Wraps one VersionModule in data, extending I_MutiTypesModel like TradeJson and the other
 * wrappers.
 */
package com.weldarix.tongxiangbang.service.model;

public class VersionModle extends I_MutiTypesModel{
   VersionModule data;

public VersionModule getData() {
	return data;
}

public void setData(VersionModule data) {
	this.data = data;
}
	
}
