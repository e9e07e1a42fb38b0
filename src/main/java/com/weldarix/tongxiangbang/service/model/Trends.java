/*
 * Serializable holder of one list entry keyed by news_id, with its title, description, thumb,
 * video, author, timing and other fields, all as Strings. TrendsJsonModel carries a list of these,
 * and TrendsdetailModel has the same fields plus html and source.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class Trends implements Serializable {


	/**
	 * Fields are package-private, so code outside this package reaches them only through the
	 * accessors below, which add no conversion or validation.
	 */
	String add_time;
	String author;
	String collect;
	String comment;
	String description;
	String is_push;
	/**
	 * listorder is a String, so if it is sorted as text "10" comes before "9"; parse it first when
	 * numeric order is wanted.
	 */
	String listorder;
	String news_id;
	String status;
	String thumb;
	String title;
	String up;
	String update_time;
	String video;
	String view;

	public String getAdd_time() {
		return add_time;
	}

	public String getAuthor() {
		return author;
	}

	public String getCollect() {
		return collect;
	}

	public String getComment() {
		return comment;
	}

	
	public String getDescription() {
		return description;
	}

	public String getIs_push() {
		return is_push;
	}

	public String getListorder() {
		return listorder;
	}

	public String getNews_id() {
		return news_id;
	}

	public String getStatus() {
		return status;
	}

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public String getUp() {
		return up;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getVideo() {
		return video;
	}

	public String getView() {
		return view;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIs_push(String is_push) {
		this.is_push = is_push;
	}

	public void setListorder(String listorder) {
		this.listorder = listorder;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setView(String view) {
		this.view = view;
	}

}
