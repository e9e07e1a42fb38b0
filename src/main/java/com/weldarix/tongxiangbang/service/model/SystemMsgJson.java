/*
 * Wraps SystemMsg items in data, which starts as an empty list, not null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgJson extends I_MutiTypesModel{
	public List<SystemMsg> data = new ArrayList<>();
}
