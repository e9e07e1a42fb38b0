package com.weldarix.tongxiangbang.service.model;

/**
 * Public fields only, with no accessors. All three start null.
 */
public class Resume {
	public String description;
	public String resume_id;
	public String user_id;
}
