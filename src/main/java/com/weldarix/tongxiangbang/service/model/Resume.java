/*
 * Three public string fields, Serializable, with no accessors or checks.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class Resume implements Serializable {
	public String description;
	public String resume_id;
	public String user_id;
}
