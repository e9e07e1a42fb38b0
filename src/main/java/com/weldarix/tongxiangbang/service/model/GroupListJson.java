/*
 * Wraps a list of GroupModel entries in data; the list starts empty, so iterating needs no null
 * check unless data is reassigned.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class GroupListJson extends I_MutiTypesModel {
    public List<GroupModel> data = new ArrayList<GroupModel>();

    @Override
    public String toString() {
        return "GroupListJson [data=" + data + "]";
    }
}
