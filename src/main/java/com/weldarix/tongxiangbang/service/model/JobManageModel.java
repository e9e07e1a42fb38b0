/*
 * Holds one managed job listing as thirteen package-visible String fields, each with a getter and
 * a setter. No logic ties the fields together, so each value reads back exactly as last set, or as
 * null if it was never set.
 */
package com.weldarix.tongxiangbang.service.model;

public class JobManageModel {
	/**
	 * city_id_value, salary_value and status_value sit beside city_id, salary and status. Each
	 * pair is stored independently, so setting one value does not update its partner.
	 */
	String city_id_value;
	String company_name;
	String logo;
	String city_id;
	String job_name;
	String job_id;
	String salary_value;
	String salary;
	/**
	 * update_time is stored as unparsed text.
	 */
	String update_time;
	String user_id;
	String status_value;
	String status;
	/**
	 * deliver is kept as a String, so callers that need a number must parse it and handle null or
	 * non-numeric text.
	 */
	String deliver;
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
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
}
