/*
 * Holds a package-private list of SearchPositionTradeModel entries, which is null until setData
 * runs. toString prints data=null while it is unset.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class SearchPositionTradeModeljson extends I_MutiTypesModel {

	List<SearchPositionTradeModel> data;

	public List<SearchPositionTradeModel> getData() {
		return data;
	}

	public void setData(List<SearchPositionTradeModel> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "SearchPositionTradeModeljson{" +
				"data=" + data +
				'}';
	}
}
