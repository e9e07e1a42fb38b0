/*
 * Wraps a list of GroupMember entries in data, starting empty.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberJson extends I_MutiTypesModel {
    public List<GroupMember> data = new ArrayList<>();
}
