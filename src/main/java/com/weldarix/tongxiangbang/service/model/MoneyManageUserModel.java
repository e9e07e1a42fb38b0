/*
 * Defines a class with an empty body: no fields and no methods.
 */
package com.weldarix.tongxiangbang.service.model;

public class MoneyManageUserModel {

}
