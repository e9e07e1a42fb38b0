/*
 * Wraps a single Education record in a public data field.
 */
package com.weldarix.tongxiangbang.service.model;

public class EducationJson  extends I_MutiTypesModel{
    public Education data;
}
