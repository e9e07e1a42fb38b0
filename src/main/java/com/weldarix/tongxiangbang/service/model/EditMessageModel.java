/*
 * Wraps one EditMessageJSONModel in data; because that class has no fields, the only information
 * carried is whether data is null.
 */
package com.weldarix.tongxiangbang.service.model;

public class EditMessageModel extends I_MutiTypesModel {
    private EditMessageJSONModel data;

    public EditMessageJSONModel getData() {
        return data;
    }

    public void setData(EditMessageJSONModel data) {
        this.data = data;
    }

}
