/*
 * Serializable holder of four public String fields, user_id, avatar, truename and username, with
 * no logic.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

//用户名、头像等简单信息
public class SimpleUserInfo implements Serializable{
	public String user_id;
	public String avatar;
	public String truename;
	public String username;
}
