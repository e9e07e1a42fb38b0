/*
 * Wraps a list of Area records in data; the list starts empty, so it is only null if it is
 * reassigned.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class AreaJson extends I_MutiTypesModel {
    public List<Area> data = new ArrayList<Area>();

    @Override
    public String toString() {
        return "AreaJson [data=" + data + "]";
    }
}
