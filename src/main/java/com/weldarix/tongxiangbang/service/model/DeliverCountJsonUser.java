/*
 * Wraps a list of DeliverCountUserModel entries in data; the list starts null, so check for null
 * before iterating.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class DeliverCountJsonUser extends I_MutiTypesModel {
    private List<DeliverCountUserModel> data;

    public List<DeliverCountUserModel> getData() {
        return data;
    }

    public void setData(List<DeliverCountUserModel> data) {
        this.data = data;
    }


}
