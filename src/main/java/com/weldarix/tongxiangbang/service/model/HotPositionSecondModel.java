/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.weldarix.tongxiangbang.service.model;

public class HotPositionSecondModel {
}
