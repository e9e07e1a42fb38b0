/*
 * An empty class with no fields, used as the data type of EditMessageModel.
 */
package com.weldarix.tongxiangbang.service.model;

public class EditMessageJSONModel {
}
