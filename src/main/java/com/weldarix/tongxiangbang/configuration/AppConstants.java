/*
 * Declares one shared integer constant, set to -1.
 */
package com.weldarix.tongxiangbang.configuration;

public interface AppConstants {



	public static final int NULL_INT = -1;

	
}
