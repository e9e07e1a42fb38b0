/*
 * Groups a resume with user, education, expected job and experience entries. Only job_experience
 * starts non-null, as an empty list, and the serialVersionUID is fixed.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResumeDetailMode implements Serializable{
	private static final long serialVersionUID = 3156362374995749720L;
	public Resume resume;
	public User user;
	public Education education;

	public ExpectJob expect_job;

	public List<Experience> job_experience = new ArrayList<Experience>();
}
