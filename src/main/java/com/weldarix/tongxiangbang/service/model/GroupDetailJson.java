/*
 * Wraps one GroupDetail in data; toString delegates to it.
 */
package com.weldarix.tongxiangbang.service.model;

public class GroupDetailJson extends I_MutiTypesModel {
    public GroupDetail data;

    @Override
    public String toString() {
        return "GroupDetailJson [data=" + data + "]";
    }
}
