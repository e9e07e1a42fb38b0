/*
 * Groups three lists (ad, hot_trade, hot_profession) behind getters and setters. The setters store
 * the caller's list reference as given.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.List;

public class HomeListData {
    List<BannerModel> ad;
    List<HotBusinessModel> hot_trade;
    List<HotPositionModel> hot_profession;
    /**
     * All three lists stay null until a setter assigns them.
     */
    public HomeListData() {
		super();
	}
    
	public List<BannerModel> getAd() {
		return ad;
	}
	public List<HotPositionModel> getHot_profession() {
		return hot_profession;
	}
	public List<HotBusinessModel> getHot_trade() {
		return hot_trade;
	}
	public void setAd(List<BannerModel> ad) {
		this.ad = ad;
	}
	public void setHot_profession(List<HotPositionModel> hot_profession) {
		this.hot_profession = hot_profession;
	}
	public void setHot_trade(List<HotBusinessModel> hot_trade) {
		this.hot_trade = hot_trade;
	}
	/**
	 * Each list is printed with its own toString, and a list that was never set prints as null.
	 */
	@Override
	public String toString() {
		return "HomeListData{" +
				"hot_trade=" + hot_trade +
				", hot_profession=" + hot_profession +
				'}';
	}
}
