/*
 * Holds one friend entry as plain strings plus a selection flag. Each string field has a getter
 * and setter that only read or write it, with no checks or conversion. isChecked is a public field
 * with no accessors, and toString leaves it out, so other code flips it directly and it never
 * shows in printed output.
 */
package com.weldarix.tongxiangbang.service.model;

/**
 * 选择朋友查询—单条数据Model
 */

public class OneFriendUserModel {
    /**
     * Defaults to false on construction, and nothing in this class sets it, so any selection state
     * comes from code outside.
     */
    public boolean isChecked;//是否选中
    private String truename;//真实名
    private String avatar;//头像
    private String hometown;//地址
    private String profession_name;//岗位名称
    private String company;//公司
    private String gender;//性别
    private String friend_user_id;//朋友用户id
    private String friend_id;//朋友id
    private String friend_username;//朋友名
    private String relation;//关系

    /**
     * Prints only truename and avatar. The other eight strings and isChecked are left out, so two
     * entries can print the same and still differ.
     */
    @Override
    public String toString() {
        return "OneFriendUserModel [truename=" + truename + ", avatar="
                + avatar + "]";
    }

    public OneFriendUserModel() {
    }

    /**
     * Returns avatar. Together with setAvater this forms a bean property named avater, not avatar,
     * for any tool that derives names from accessors.
     */
    public String getAvater() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getFriend_user_id() {
        return friend_user_id;
    }

    public String getFriend_username() {
        return friend_username;
    }

    public String getGender() {
        return gender;
    }


    public String getHometown() {
        return hometown;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public String getRelation() {
        return relation;
    }

    public String getTruename() {
        return truename;
    }

    public void setAvater(String avater) {
        this.avatar = avater;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setFriend_user_id(String friend_user_id) {
        this.friend_user_id = friend_user_id;
    }

    public void setFriend_username(String friend_username) {
        this.friend_username = friend_username;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

}
