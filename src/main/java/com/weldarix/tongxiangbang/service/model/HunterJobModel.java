/*
 * Holds four Strings (job_id, deliver, hunter_id, hunter_job_id) behind getters and setters. There
 * is no toString override, so printing an instance gives Object's class-name-and-hash text.
 */
package com.weldarix.tongxiangbang.service.model;

public class HunterJobModel {
	String job_id;
	String deliver;
	String hunter_id;
	String hunter_job_id;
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

}
