/*
 * Exposes one ResumeDetailMode through a public data field, which is null until assigned.
 */
package com.weldarix.tongxiangbang.service.model;

public class ResumeDetailModeJson extends I_MutiTypesModel {

	public ResumeDetailMode data;
}
