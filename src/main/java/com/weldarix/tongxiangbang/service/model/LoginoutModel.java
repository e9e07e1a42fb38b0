/*
 * Adds no fields or methods of its own to I_MutiTypesModel.
 */
package com.weldarix.tongxiangbang.service.model;

public class LoginoutModel extends I_MutiTypesModel {
}
