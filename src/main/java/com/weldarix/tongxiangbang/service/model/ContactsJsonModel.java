/*
 * Wraps a list of ContactsModel entries in data; the list starts null, not empty, so callers must
 * check for null before iterating.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class ContactsJsonModel extends I_MutiTypesModel {
    public List<ContactsModel> data;

    public List<ContactsModel> getData() {
        return data;
    }

    public void setData(List<ContactsModel> data) {
        this.data = data;
    }
}
