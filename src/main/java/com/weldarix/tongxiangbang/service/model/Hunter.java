/*
 * Holds one job record as twelve public String fields, including both hunter_id and hunter_job_id.
 * It is Serializable, so the whole object can be written to an object stream, and toString prints
 * all twelve fields.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class Hunter implements Serializable {
	public String job_id;
	public String hunter_job_id;
	public String user_id;
	public String job_name;
	public String salary_value;
	public String salary;
	public String city_id;
	public String city_id_value;
	public String deliver;
	public String update_time;
	public String company_name;
	public String hunter_id;
	
	/**
	 * Fields print in an order that differs from their declaration order: hunter_job_id and
	 * hunter_id come near the end, followed by the _value fields.
	 */
	@Override
	public String toString() {
		return "Hunter [job_id=" + job_id + ", user_id=" + user_id + ", job_name=" + job_name + ", salary=" + salary
				+ ", city_id=" + city_id + ", deliver=" + deliver + ", update_time=" + update_time + ", company_name="
				+ company_name + ", hunter_job_id=" + hunter_job_id + ", hunter_id=" + hunter_id + ", salary_value="
				+ salary_value + ", city_id_value=" + city_id_value + "]";
	}
	
	
}
