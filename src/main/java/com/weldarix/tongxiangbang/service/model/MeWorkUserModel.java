/*
 * Holds one job entry as fifteen private String fields, each with a getter and a setter. It has
 * the same fields as MeAwardTuijianUserModel except hunter_job_id, and adds step and step_value.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * There is no toString override, so printing an instance gives Object's default text rather than
 * the field values.
 */
public class MeWorkUserModel {

	private String job_id;
	private String user_id;
	/**
	 * status, salary, city_id and step each have a _value partner. Each pair is set separately, so
	 * a caller that updates one must update the other.
	 */
	private String status;
	private String job_name;
	private String salary;
	private String status_value;
	private String city_id;
	/**
	 * deliver is raw text, like every other field here.
	 */
	private String deliver;
	private String update_time;
	private String logo;
	private String company_name;
	/**
	 * step and step_value are Strings, so comparing steps as numbers needs parsing, with a guard
	 * for null when unset.
	 */
	private String step_value;
	private String step;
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
	public String getStep() {
		return step;
	}
	public String getStep_value() {
		return step_value;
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
	public void setStep(String step) {
		this.step = step;
	}
	public void setStep_value(String step_value) {
		this.step_value = step_value;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	

	
	
}
