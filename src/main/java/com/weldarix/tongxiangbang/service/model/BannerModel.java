/*
 * Holds one banner entry as six string fields with plain accessors. It implements Serializable
 * with no explicit serialVersionUID, so the JVM derives one from the class shape; adding or
 * renaming a member changes that id, and previously serialized copies can then no longer be read.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class BannerModel implements Serializable{
    private String ad_id;
    private String thumb;
    /**
     * add_time and update_time are kept as raw strings; no parsing or ordering happens here.
     */
    private String add_time;
    private String title;
    private String news_id;
    private String update_time;

    public String getAd_id() {
        return ad_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
