/*
 * Holds one contact entry as seven string fields with accessors. The fields are package-private,
 * so code in this package can read or write them without the accessors, which bypasses any logic
 * later added to a setter.
 */
package com.weldarix.tongxiangbang.service.model;

public class ContactsModel{
    String user_id;
    String avatar;
    String truename;
    String hometown;
    /**
     * mobile is kept as a free-form string; no format is enforced.
     */
    String mobile;
    String company;
    /**
     * relation is an uninterpreted string; nothing here limits its values.
     */
    String relation;

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getHometown() {
        return hometown;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelation() {
        return relation;
    }

    public String getTruename() {
        return truename;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
