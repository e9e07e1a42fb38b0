/*
 * Pairs a list of MyDeliverStatesSendModel entries with one MyDeliverStatesUseModel user. Both
 * start as null, and the setters store the references as given.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class MyDeliverStatesModel {
	List<MyDeliverStatesSendModel> send;
	MyDeliverStatesUseModel user;
	public List<MyDeliverStatesSendModel> getSend() {
		return send;
	}
	public MyDeliverStatesUseModel getUser() {
		return user;
	}
	public void setSend(List<MyDeliverStatesSendModel> send) {
		this.send = send;
	}
	public void setUser(MyDeliverStatesUseModel user) {
		this.user = user;
	}

}
