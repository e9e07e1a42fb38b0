/*
 * Holds one job entry as fourteen private String fields, including hunter_job_id alongside job_id
 * and user_id. The fields are reachable only through the getters and setters, and toString prints
 * all fourteen.
 */
package com.weldarix.tongxiangbang.service.model;

public class MeAwardTuijianUserModel {

	/**
	 * These fields are private, unlike the public fields of Hunter, so code outside the class must
	 * go through the accessors below.
	 */
	private String user_id;
	private String hunter_job_id;
	private String job_id;
	/**
	 * status, salary and city_id each have a _value partner (status_value, salary_value,
	 * city_id_value). Each pair is set separately, and nothing keeps the two values in step.
	 */
	private String status;
	private String job_name;
	private String salary;
	private String status_value;
	private String city_id;
	/**
	 * deliver is kept as raw text, so callers that want a number must parse it and handle null.
	 */
	private String deliver;
	private String update_time;
	/**
	 * logo and company_name are stored exactly as given, with no checks.
	 */
	private String logo;
	private String company_name;
	private String city_id_value;
	private String salary_value;
	public String getCity_id() {
		return city_id;
	}
	public String getCity_id_value() {
		return city_id_value;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getDeliver() {
		return deliver;
	}
	public String getHunter_job_id() {
		return hunter_job_id;
	}
	public String getJob_id() {
		return job_id;
	}
	public String getJob_name() {
		return job_name;
	}
	public String getLogo() {
		return logo;
	}
	public String getSalary() {
		return salary;
	}
	public String getSalary_value() {
		return salary_value;
	}
	public String getStatus() {
		return status;
	}
	public String getStatus_value() {
		return status_value;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setCity_id_value(String city_id_value) {
		this.city_id_value = city_id_value;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setDeliver(String deliver) {
		this.deliver = deliver;
	}
	public void setHunter_job_id(String hunter_job_id) {
		this.hunter_job_id = hunter_job_id;
	}
	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public void setSalary_value(String salary_value) {
		this.salary_value = salary_value;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatus_value(String status_value) {
		this.status_value = status_value;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	/**
	 * Fields print in a fixed order that starts with job_id and hunter_job_id and ends with the
	 * _value fields. A null field prints as null.
	 */
	@Override
	public String toString() {
		return "MeAwardTuijianUserModel [job_id=" + job_id + ", hunter_job_id=" + hunter_job_id + ", user_id=" + user_id + ", job_name=" + job_name + ", salary=" + salary + ", city_id=" + city_id + ", deliver=" + deliver + ", update_time=" + update_time + ", logo=" + logo + ", company_name="
				+ company_name + ", status=" + status + ", salary_value=" + salary_value + ", city_id_value=" + city_id_value + ", status_value=" + status_value + "]";
	}
	
	
	

}
