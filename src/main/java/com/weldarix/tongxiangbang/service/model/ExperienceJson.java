/*
 * Wraps a single Experience record in a public data field.
 */
package com.weldarix.tongxiangbang.service.model;

public class ExperienceJson  extends I_MutiTypesModel{
    public Experience data;
}
