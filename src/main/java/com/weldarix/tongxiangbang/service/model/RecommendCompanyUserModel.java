/*
 * Describes one recommended job as sixteen strings. These are the same fifteen fields as
 * PersonPositionDetailUserModel plus reward, or those of SearchPositionUserdataModel plus
 * hunter_id, hunter_job_id and reward. Fifteen fields are private with plain accessors, and none
 * of their values is parsed or checked. Unlike PersonPositionDetailUserModel, the class is not
 * Serializable.
 */
package com.weldarix.tongxiangbang.service.model;

public class RecommendCompanyUserModel {
	private String job_id;
    private String status;
    private String company_name;
    private String user_id;
    private String salary;
    private String job_name;
    private String logo;
    private String status_value;
    private String city_id_value;
    private String salary_value;
    private String update_time;
    private String hunter_id;
    /**
     * city_id and city_id_value are separate fields, and setting one leaves the other unchanged.
     */
    private String city_id;
    private String deliver;

    /**
     * reward is public and has no accessors, so code reads and writes it directly. It is null
     * until assigned and is not part of toString.
     */
    public String reward;
    private String hunter_job_id;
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
	public String getHunter_id() {
		return hunter_id;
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
	public void setHunter_id(String hunter_id) {
		this.hunter_id = hunter_id;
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
	 * Prints fifteen fields unquoted in an order unlike the declarations and omits reward. Two
	 * entries that differ only in reward therefore print the same.
	 */
	@Override
	public String toString() {
		return "RecommendCompanyUserModel [job_id=" + job_id + ", user_id="
				+ user_id + ", job_name=" + job_name + ", salary=" + salary
				+ ", city_id=" + city_id + ", deliver=" + deliver
				+ ", update_time=" + update_time + ", logo=" + logo
				+ ", company_name=" + company_name + ", status=" + status
				+ ", salary_value=" + salary_value + ", city_id_value="
				+ city_id_value + ", status_value=" + status_value
				+ ", hunter_job_id=" + hunter_job_id + ", hunter_id="
				+ hunter_id + "]";
	}
	
}
