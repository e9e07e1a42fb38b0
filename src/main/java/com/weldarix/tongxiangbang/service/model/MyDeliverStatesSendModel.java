/*
 * Holds one step record (add_time, step and step_value) as Strings with plain accessors. Lists of
 * these fill the send field of MyDeliverStatesModel.
 */
package com.weldarix.tongxiangbang.service.model;

public class MyDeliverStatesSendModel {
	String add_time;
	String step_value;
	String step;
	
	public String getAdd_time() {
		return add_time;
	}
	public String getStep() {
		return step;
	}
	public String getStep_value() {
		return step_value;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setStep(String step) {
		this.step = step;
	}
	public void setStep_value(String step_value) {
		this.step_value = step_value;
	}
	
}
