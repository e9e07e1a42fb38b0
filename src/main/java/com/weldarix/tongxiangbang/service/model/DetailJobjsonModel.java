/*
 * Wraps one DetailJobModel in data, which stays null until it is set.
 */
package com.weldarix.tongxiangbang.service.model;

public class DetailJobjsonModel extends I_MutiTypesModel{
    DetailJobModel data;

    public DetailJobModel getData() {
        return data;
    }

    public void setData(DetailJobModel data) {
        this.data = data;
    }
}
