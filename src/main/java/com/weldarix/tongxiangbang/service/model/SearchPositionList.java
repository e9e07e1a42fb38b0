/*
 * Adds job_name and total strings, with plain accessors, to I_MutiTypesModel. total stays text, so
 * no parsing or numeric range applies.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class SearchPositionList extends I_MutiTypesModel implements
		Serializable {
	private String job_name;
	private String total;

	public String getJob_name() {
		return job_name;
	}

	public String getTotal() {
		return total;
	}

	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
