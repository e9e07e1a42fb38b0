/*
 * Carries one company entry as eight string fields with accessors and a toString for logging;
 * nothing is validated or derived.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 兑现奖励中的企业信息model
 */
public class AwardCompanyUserModel {
	/**
	 * id and user_id are separate identifiers held as strings, so comparisons must use equals
	 * rather than ==.
	 */
	private String id;
	private String user_id;
	private String hunter_job_id;
	private String company_name;
	private String logo;
	private String address;
	/**
	 * status and status_value are set independently; nothing here keeps them consistent with each
	 * other.
	 */
	private String status;
	private String status_value;
	public String getAddress() {
		return address;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getHunter_job_id() {
		return hunter_job_id;
	}
	public String getId() {
		return id;
	}
	public String getLogo() {
		return logo;
	}
	public String getStatus() {
		return status;
	}
	public String getStatus_value() {
		return status_value;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setHunter_job_id(String hunter_job_id) {
		this.hunter_job_id = hunter_job_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatus_value(String status_value) {
		this.status_value = status_value;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	@Override
	public String toString() {
		// The hunter_job_id field is printed under the label hunter_id, so search logs for that
		// label rather than the field name; null fields print as null.
		return "AwardCompanyUserModel [id=" + id + ", user_id=" + user_id
				+ ", hunter_id=" + hunter_job_id + ", company_name="
				+ company_name + ", logo=" + logo + ", address=" + address
				+ ", status=" + status + ", status_value=" + status_value
				+ "]";
	}
}
