/*
 * Reply whose User data is both a public field and available through getData.
 */
package com.weldarix.tongxiangbang.service.model;

public class Userjson extends I_MutiTypesModel {
	public User data;

	public User getData() {
		return data;
	}
}
