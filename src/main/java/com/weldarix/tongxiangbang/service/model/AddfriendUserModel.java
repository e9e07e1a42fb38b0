/*
 * Holds one user record as ten string fields with plain getters and setters, and toString prints
 * every field for logging. No field is checked or converted, so each one stays null until its
 * setter is called or a mapper fills it.
 */
package com.weldarix.tongxiangbang.service.model;

public class AddfriendUserModel {
    private String user_id;
    private String username;
    private String nickname;
    private String truename;
    private String gender;
    private String avatar;
    private String company;
    private String hometown;
    private String profession_name;
    /**
     * relation is stored as an unparsed string; the class gives it no fixed set of values.
     */
    private String relation;

    /**
     * The accessor pair is spelled getAvater/setAvater while the field is avatar, so JavaBeans
     * introspection sees a property named avater, whereas field-based mapping uses the name
     * avatar.
     */
    public String getAvater() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getGender() {
        return gender;
    }

    public String getHometown() {
        return hometown;
    }

    public String getNickname() {
        return nickname;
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

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvater(String avater) {
        this.avatar = avater;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null instead of throwing, so this
        // works on a partly filled object.
        return "AddfriendUserModel [user_id=" + user_id + ", username=" + username + ", nickname=" + nickname
                + ", truename=" + truename + ", gender=" + gender + ", avatar=" + avatar
                + ", company=" + company + ", hometown=" + hometown + ", profession_name=" + profession_name
                + ", relation=" + relation  + "]";
    }
}
