/*
 * Pairs a list of SearchPositionUserdataModel entries with a total string, and both start null.
 * total is stored separately, so it need not equal the size of the list.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class SearchPositionUserModel {
	private List<SearchPositionUserdataModel> data;
	private String total;

	public List<SearchPositionUserdataModel> getData() {
		return data;
	}

	public String getTotal() {
		return total;
	}

	public void setData(List<SearchPositionUserdataModel> data) {
		this.data = data;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "SearchPositionUserModel [data=" + data + ", total=" + total
				+ "]";
	}

}
