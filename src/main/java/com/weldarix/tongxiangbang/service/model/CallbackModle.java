/*
 * Adds one string payload field, data, to the I_MutiTypesModel base.
 */
package com.weldarix.tongxiangbang.service.model;

public class CallbackModle extends I_MutiTypesModel{
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
