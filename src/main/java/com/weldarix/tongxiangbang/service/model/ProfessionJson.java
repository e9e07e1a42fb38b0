/*
 * Holds a public Profession list, empty rather than null at construction, and prints it in
 * toString.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class ProfessionJson extends I_MutiTypesModel {
	public List<Profession> data = new ArrayList<Profession>();

	@Override
	public String toString() {
		return "ProfessionJson [data=" + data + "]";
	}
	
}
