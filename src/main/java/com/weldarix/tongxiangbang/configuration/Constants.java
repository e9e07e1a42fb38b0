/*
 * Holds app-wide mutable lists of professions, trades and areas, plus a channel id; main_host and
 * login are instance fields.
 */
package com.weldarix.tongxiangbang.configuration;

import com.weldarix.tongxiangbang.service.model.Area;
import com.weldarix.tongxiangbang.service.model.Profession;
import com.weldarix.tongxiangbang.service.model.Trade;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义APP的常量类
 */
public class Constants {
	String main_host = "http://live-host.example/live";
	/**
	 * Formed by appending "/login.do" to main_host.
	 */
	String login = main_host + "/login.do";
	
	
	/**
	 * 存放职业信息
	 */
	public static List<Profession> Professionlist = new ArrayList<Profession>();
	/**
	 * 存放行业信息
	 */
	public static List<Trade> Tradelist = new ArrayList<Trade>();
	/**
	 * 地区
	 */
	public static List<Area> Arealist = new ArrayList<Area>();
	
	public static String channelId;
}
