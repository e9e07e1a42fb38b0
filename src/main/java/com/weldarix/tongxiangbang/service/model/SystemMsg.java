/*
 * Serializable record of one system message: sender and receiver ids, its text, type and time,
 * plus news fields and a job_id that the same record can carry. Every field is a public String
 * that can be read or written directly or through the matching getter and setter. The getters and
 * setters touch the same field and add no checks, so null and empty values pass through unchanged.
 * toString prints every field.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

//系统消息
public class SystemMsg implements Serializable{
	/**
	 * No serialVersionUID is declared, so Java serialization computes one from the class shape,
	 * and changing the field list stops older serialized instances from being read back.
	 */
	public String push_id;
	public String from_user_id;
	public String to_user_id;
	public String description;
	
	/**
	 * type and is_set are kept as raw strings; nothing in this class restricts their values.
	 */
	public String type;
	public String is_set;
	public String add_time;
	public String from_user_avatar;//消息来源者头像URL
	public String from_user_name;//消息来源者用户名
	public String news_id;
	public String news_title;
	public String news_thumb;//资讯图片
	public String news_description;
	
	/**
	 * job_id is set independently of the news fields, so a message may hold both, either or
	 * neither.
	 */
	public String job_id;
	
	
	public String getAdd_time() {
		return add_time;
	}
	public String getDescription() {
		return description;
	}
	public String getFrom_user_avatar() {
		return from_user_avatar;
	}
	public String getFrom_user_id() {
		return from_user_id;
	}
	public String getFrom_user_name() {
		return from_user_name;
	}
	public String getIs_set() {
		return is_set;
	}
	public String getJob_id() {
		return job_id;
	}
	public String getNews_description() {
		return news_description;
	}
	
	public String getNews_id() {
		return news_id;
	}
	public String getNews_thumb() {
		return news_thumb;
	}
	public String getNews_title() {
		return news_title;
	}
	public String getPush_id() {
		return push_id;
	}
	
	public String getTo_user_id() {
		return to_user_id;
	}
	public String getType() {
		return type;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setFrom_user_avatar(String from_user_avatar) {
		this.from_user_avatar = from_user_avatar;
	}
	public void setFrom_user_id(String from_user_id) {
		this.from_user_id = from_user_id;
	}
	public void setFrom_user_name(String from_user_name) {
		this.from_user_name = from_user_name;
	}
	public void setIs_set(String is_set) {
		this.is_set = is_set;
	}
	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}
	public void setNews_description(String news_description) {
		this.news_description = news_description;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	public void setNews_thumb(String news_thumb) {
		this.news_thumb = news_thumb;
	}
	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}
	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}
	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Concatenates all fourteen fields in declaration order; any null field shows as the text null
	 * rather than throwing.
	 */
	@Override
	public String toString() {
		return "SystemMsg [push_id=" + push_id + ", from_user_id="
				+ from_user_id + ", to_user_id=" + to_user_id
				+ ", description=" + description + ", type=" + type
				+ ", is_set=" + is_set + ", add_time=" + add_time
				+ ", from_user_avatar=" + from_user_avatar
				+ ", from_user_name=" + from_user_name + ", news_id=" + news_id
				+ ", news_title=" + news_title + ", news_thumb=" + news_thumb
				+ ", news_description=" + news_description + ", job_id="
				+ job_id + "]";
	}
	
}
