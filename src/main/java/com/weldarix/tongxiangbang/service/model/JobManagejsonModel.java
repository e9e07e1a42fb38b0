package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class JobManagejsonModel extends I_MutiTypesModel {
	/**
	 * Public and null until assigned, so check it before iterating.
	 */
	public List<JobManageModel> data;

}
