/*
 * Describes one resume search hit as eleven strings with plain accessors. Besides ids, name,
 * avatar, profession and company, it holds gender and hometown, each with a separate *_value
 * field. Nothing is parsed, checked or derived, and the class is not Serializable, unlike Resume.
 */
package com.weldarix.tongxiangbang.service.model;

public class SearchResumeDataModel {
    private String avatar;
    private String resume_id;
    private String user_id;
    private String truename;
    private String gender;
    private String profession_name;
    private String company;
    private String hometown;

    /**
     * gender_value and hometown_value sit beside gender and hometown. Neither setter touches the
     * other field, so a caller that changes gender must also set gender_value.
     */
    private String gender_value;
    private String hometown_value;
    /**
     * relation is free text, and no fixed set of values is enforced here.
     */
    private String relation;

    public String getAvatar() {
        return avatar;
    }

    public String getResume_id() {
        return resume_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTruename() {
        return truename;
    }

    public String getGender() {
        return gender;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public String getCompany() {
        return company;
    }

    public String getHometown() {
        return hometown;
    }

    public String getGender_value() {
        return gender_value;
    }

    public String getHometown_value() {
        return hometown_value;
    }

    public String getRelation() {
        return relation;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setGender_value(String gender_value) {
        this.gender_value = gender_value;
    }

    public void setHometown_value(String hometown_value) {
        this.hometown_value = hometown_value;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Prints all eleven fields in declaration order, each wrapped in single quotes. A null field
     * appears as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "SearchResumeDataModel{" +
                "avatar='" + avatar + '\'' +
                ", resume_id='" + resume_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", truename='" + truename + '\'' +
                ", gender='" + gender + '\'' +
                ", profession_name='" + profession_name + '\'' +
                ", company='" + company + '\'' +
                ", hometown='" + hometown + '\'' +
                ", gender_value='" + gender_value + '\'' +
                ", hometown_value='" + hometown_value + '\'' +
                ", relation='" + relation + '\'' +
                '}';
    }
}
