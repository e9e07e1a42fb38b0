/*
 * Wraps one UploadIconArrayModule in a private data field that stays null until setData runs.
 */
package com.weldarix.tongxiangbang.service.model;

public class UploadIconModule extends I_MutiTypesModel{
	
	private UploadIconArrayModule data;

	public UploadIconArrayModule getData() {
		return data;
	}

	public void setData(UploadIconArrayModule data) {
		this.data = data;
	}
	
}
