/*
 * Holds one person entry as eight private String fields, each with a getter and a setter, and a
 * toString that prints all eight.
 */
package com.weldarix.tongxiangbang.service.model;

public class MoneyPersonUserModel {

	/**
	 * id, user_id and hunter_id are stored independently, and nothing here checks that they agree
	 * with each other.
	 */
	private String id;
	private String user_id;
	private String hunter_id;
	private String avatar;
	private String truename;
	private String profession_name;
	private String company;
	/**
	 * relation is free text, and no allowed values are enforced.
	 */
	private String relation;

	public String getAvatar() {
		return avatar;
	}

	public String getCompany() {
		return company;
	}

	public String getHunter_id() {
		return hunter_id;
	}

	public String getId() {
		return id;
	}

	public String getProfession_name() {
		return profession_name;
	}

	public String getRelation() {
		return relation;
	}

	public String getTruename() {
		return truename;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setHunter_id(String hunter_id) {
		this.hunter_id = hunter_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProfession_name(String profession_name) {
		this.profession_name = profession_name;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Fields print in declaration order, and unset fields appear as null.
	 */
	@Override
	public String toString() {
		return "MoneyPersonUserModel [id=" + id + ", user_id=" + user_id + ", hunter_id=" + hunter_id + ", avatar=" + avatar + ", truename=" + truename + ", profession_name=" + profession_name + ", company=" + company + ", relation=" + relation + "]";
	}

}
