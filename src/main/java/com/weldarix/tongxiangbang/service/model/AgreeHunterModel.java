/*
 * Reply model whose data is one string, alongside the inherited code and msg.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 处理悬赏申请的返回
 */
public class AgreeHunterModel extends I_MutiTypesModel {
	public String data;
}
