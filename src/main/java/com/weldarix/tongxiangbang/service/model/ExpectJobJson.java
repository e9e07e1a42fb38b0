/*
 * Wraps a single ExpectJob record in a public data field.
 */
package com.weldarix.tongxiangbang.service.model;

public class ExpectJobJson extends I_MutiTypesModel{
    public ExpectJob data;
}
