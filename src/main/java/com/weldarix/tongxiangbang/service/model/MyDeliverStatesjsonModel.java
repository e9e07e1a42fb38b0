/*
 * Wraps one MyDeliverStatesModel in data, which stays null until setData runs, on top of
 * I_MutiTypesModel.
 */
package com.weldarix.tongxiangbang.service.model;

public class MyDeliverStatesjsonModel extends I_MutiTypesModel {
    MyDeliverStatesModel data;

    public MyDeliverStatesModel getData() {
        return data;
    }

    public void setData(MyDeliverStatesModel data) {
        this.data = data;
    }
}
