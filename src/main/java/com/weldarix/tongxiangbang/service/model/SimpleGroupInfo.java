/*
 * Three public strings for a group, Serializable. toString prints group_id first and shows a null
 * field as null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class SimpleGroupInfo implements Serializable {

	public String avatar;//群头像
	public String group_id;
	public String groupname;//群名称

	@Override
	public String toString() {
		return "SimpleGroupInfo [group_id=" + group_id + ", avatar=" + avatar
				+ ", groupname=" + groupname + "]";
	}

}
