/*
 * Holds a member's name, mobile and avatar strings plus an isEditMode flag that defaults to false.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class GroupMember implements Serializable {
    public String truename;
    public String mobile;
    public boolean isEditMode; //是否是编辑模式
    public String avatar;
}
