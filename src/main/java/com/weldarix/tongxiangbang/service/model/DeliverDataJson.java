/*
 * Wraps one DeliverData in data; toString delegates to DeliverData's toString.
 */
package com.weldarix.tongxiangbang.service.model;

public class DeliverDataJson extends I_MutiTypesModel{
    public DeliverData data;
    @Override
    public String toString() {
        return "DeliverDataJson [data=" + data + "]";
    }
}
