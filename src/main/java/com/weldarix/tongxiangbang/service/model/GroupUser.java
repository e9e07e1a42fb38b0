/*
 * Holds one group member as public, Serializable fields. The two boolean flags default to false,
 * and toString prints every field.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class GroupUser implements Serializable {
	public String group_user_id;
	public String user_id;
	public String truename;
	public String avatar;
	public String mobile;
	public boolean isEditMode = false;
	public boolean isAddIcon;

	@Override
	public String toString() {
		return "GroupUser [group_user_id=" + group_user_id + ", user_id=" + user_id + ", truename=" + truename
				+ ", avatar=" + avatar + ", mobile=" + mobile + ", isEditMode=" + isEditMode + ", isAddIcon="
				+ isAddIcon + "]";
	}
}
