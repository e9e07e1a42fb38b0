/*
 * Wraps a single GroupModel in a public data field.
 */
package com.weldarix.tongxiangbang.service.model;

public class GroupJson extends I_MutiTypesModel {
    public GroupModel data;
}
