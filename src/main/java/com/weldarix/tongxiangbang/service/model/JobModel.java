/*
 * Holds the full detail of one job as twenty-one String fields, each with a getter and a setter,
 * and no other logic. Values read back exactly as set, and any field that was never set returns
 * null.
 */
package com.weldarix.tongxiangbang.service.model;

public class JobModel {
	String job_id;
	String user_id;
	String job_name;
	/**
	 * is_reward is a String, not a boolean, so any test on it must compare text and guard against
	 * null. Nothing here links it to reward or reward_description.
	 */
	String is_reward;
	String reward;
	/**
	 * trade_id, profession_id, salary and city_id each have a _value partner declared further
	 * down. The pairs are stored independently, so changing one leaves its partner untouched until
	 * that partner is set too.
	 */
	String trade_id;
	String profession_id;
	String salary;
	String city_id;
	/**
	 * The three contact fields are plain text, and no format check is made on the mobile number or
	 * the email.
	 */
	String contacts;
	String contacts_mobile;
	String contacts_email;
	String address;
	String duty;
	String reward_description;
	/**
	 * When building a JobModel by hand, set these alongside their ids, because no accessor derives
	 * one from the other.
	 */
	String trade_id_value;
	String profession_id_value;
	String salary_value;
	String city_id_value;
	/**
	 * add_time and update_time are unparsed Strings. Ordering by them needs parsing, or a text
	 * comparison only if the format happens to sort that way.
	 */
	String add_time;
	String update_time;
	public String getAdd_time() {
		return add_time;
	}
	public String getAddress() {
		return address;
	}
	public String getCity_id() {
		return city_id;
	}
	public String getCity_id_value() {
		return city_id_value;
	}
	public String getContacts() {
		return contacts;
	}
	public String getContacts_email() {
		return contacts_email;
	}
	public String getContacts_mobile() {
		return contacts_mobile;
	}
	public String getDuty() {
		return duty;
	}
	public String getIs_reward() {
		return is_reward;
	}
	public String getJob_id() {
		return job_id;
	}
	public String getJob_name() {
		return job_name;
	}
	public String getProfession_id() {
		return profession_id;
	}
	public String getProfession_id_value() {
		return profession_id_value;
	}
	public String getReward() {
		return reward;
	}
	public String getReward_description() {
		return reward_description;
	}
	public String getSalary() {
		return salary;
	}
	public String getSalary_value() {
		return salary_value;
	}
	public String getTrade_id() {
		return trade_id;
	}
	public String getTrade_id_value() {
		return trade_id_value;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setCity_id_value(String city_id_value) {
		this.city_id_value = city_id_value;
	}
	public void setContacts(String contacts) {
		this.contacts = contacts;
	}
	public void setContacts_email(String contacts_email) {
		this.contacts_email = contacts_email;
	}
	public void setContacts_mobile(String contacts_mobile) {
		this.contacts_mobile = contacts_mobile;
	}
	public void setDuty(String duty) {
		this.duty = duty;
	}
	public void setIs_reward(String is_reward) {
		this.is_reward = is_reward;
	}
	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}
	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}
	public void setProfession_id(String profession_id) {
		this.profession_id = profession_id;
	}
	public void setProfession_id_value(String profession_id_value) {
		this.profession_id_value = profession_id_value;
	}
	public void setReward(String reward) {
		this.reward = reward;
	}
	public void setReward_description(String reward_description) {
		this.reward_description = reward_description;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	public void setSalary_value(String salary_value) {
		this.salary_value = salary_value;
	}
	public void setTrade_id(String trade_id) {
		this.trade_id = trade_id;
	}
	public void setTrade_id_value(String trade_id_value) {
		this.trade_id_value = trade_id_value;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	

}
