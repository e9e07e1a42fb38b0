/*
 * Serializable progress step with public string fields; status is kept as text, not as an int.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 投递进度的一步；status：-1 待处理，0 未通过，1 通过
 */
public class DeliverState implements Serializable {
	public String id;
	public String name;
	public String status;
	public String time_value;
}
