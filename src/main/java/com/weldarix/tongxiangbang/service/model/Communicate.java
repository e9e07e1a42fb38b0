/*
 * An empty Serializable type with no fields or methods.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class Communicate implements Serializable{
}
