/*
 * Holds one group record as thirteen public string fields, and toString prints all thirteen.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 群聊的模型，服务器和环信共同使用
 */

public class GroupModel implements Serializable {

    /**
     * Fixing the id at 1 keeps serialized copies readable after field changes that Java
     * serialization tolerates, instead of failing on a recomputed id.
     */
    private static final long serialVersionUID = 1L;
    public String group_id; //服务器存储的id
    public String hx_group_id; //环信服务器对应group的id
    public String user_id;
    public String username;
    public String groupname;
    public String avatar;
    public String description;
    /**
     * membersonly, allowinvites and is_public are flags stored as strings, so callers must compare
     * text rather than test a boolean.
     */
    public String membersonly; // 加入群是否需要群主或者群管理员审批
    public String allowinvites;// 是否允许群成员邀请别人加入此群
    public String maxusers;
    public String affiliations_count;
    public String add_time;
    public String is_public; //是否公开群
    @Override
    public String toString() {
        return "GroupModel [group_id=" + group_id + ", hx_group_id="
                + hx_group_id + ", user_id=" + user_id + ", username="
                + username + ", groupname=" + groupname + ", avatar=" + avatar
                + ", description=" + description + ", membersonly="
                + membersonly + ", allowinvites=" + allowinvites
                + ", maxusers=" + maxusers + ", affiliations_count="
                + affiliations_count + ", add_time=" + add_time
                + ", is_public=" + is_public + "]";
    }
}
