/*
 * Holds one user's option record: option_id, user_id, three is_* settings and scope. All are
 * private Strings with plain accessors, and toString prints every field.
 */
package com.weldarix.tongxiangbang.service.model;

public class MeSetUserModel {

	private String option_id;
	private String user_id;
	/**
	 * The is_* fields are Strings, not booleans, so callers compare their text and must handle
	 * null when a value was never set.
	 */
	private String is_hide_company;
	/**
	 * scope is free text here, and no range or allowed values are checked.
	 */
	private String scope;
	private String is_search;
	private String is_receive_message;
	public String getIs_hide_company() {
		return is_hide_company;
	}
	public String getIs_receive_message() {
		return is_receive_message;
	}
	public String getIs_search() {
		return is_search;
	}
	public String getOption_id() {
		return option_id;
	}
	public String getScope() {
		return scope;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setIs_hide_company(String is_hide_company) {
		this.is_hide_company = is_hide_company;
	}
	public void setIs_receive_message(String is_receive_message) {
		this.is_receive_message = is_receive_message;
	}
	public void setIs_search(String is_search) {
		this.is_search = is_search;
	}
	public void setOption_id(String option_id) {
		this.option_id = option_id;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	@Override
	public String toString() {
		return "MeSetUserModel [option_id=" + option_id + ", user_id=" + user_id + ", is_receive_message=" + is_receive_message + ", is_search=" + is_search + ", is_hide_company=" + is_hide_company + ", scope=" + scope + "]";
	}
	

	
}
