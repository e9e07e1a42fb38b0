/*
 * Wraps one SimpleGroupInfo in data, which is printed through its own toString.
 */
package com.weldarix.tongxiangbang.service.model;

public class GroupInfoJson extends I_MutiTypesModel {
    public SimpleGroupInfo data;

    @Override
    public String toString() {
        return "GroupInfoJson [data=" + data + "]";
    }

}
