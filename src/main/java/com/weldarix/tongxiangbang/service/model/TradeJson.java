/*
 * Wraps Trade items in data, which starts as an empty list, not null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class TradeJson extends I_MutiTypesModel{
	public List<Trade> data = new ArrayList<>();
}
