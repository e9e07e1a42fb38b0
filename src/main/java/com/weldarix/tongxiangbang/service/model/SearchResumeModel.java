/*
 * Reply whose data holds a list of SearchResumeDataModel, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class SearchResumeModel extends I_MutiTypesModel {
	private List<SearchResumeDataModel> data;

	public List<SearchResumeDataModel> getData() {
		return data;
	}

	public void setData(List<SearchResumeDataModel> data) {
		this.data = data;
	}
}
