/*
 * Wraps one SecuritycodeModle in a package-private data field, which is null until setData runs.
 */
package com.weldarix.tongxiangbang.service.model;

public class SecuritycodemodleJson extends I_MutiTypesModel {
	SecuritycodeModle data;

	public SecuritycodeModle getData() {
		return data;
	}

	public void setData(SecuritycodeModle data) {
		this.data = data;
	}

}
