/*
 * Holds a single package-private string, date, with a plain getter and setter.
 */
package com.weldarix.tongxiangbang.service.model;

public class SecuritycodeModle {
	String date;
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	

}
