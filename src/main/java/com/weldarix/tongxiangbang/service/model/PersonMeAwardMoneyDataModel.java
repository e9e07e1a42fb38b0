/*
 * Holds one reward record as sixteen string fields, each with a getter and setter that only read
 * or write it. No id is checked, reward is not parsed as a number, and status is not limited to
 * any set of values. The class is Serializable and declares no serialVersionUID, so the JVM
 * computes one from the class shape. Adding or removing a member therefore changes that id, and
 * bytes written by the earlier shape then fail to deserialize.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class PersonMeAwardMoneyDataModel implements Serializable {
    private String truename;
    private String hunter_fee_id;
    private String send_user_id;
    private String relation;
    private String send_id;
    private String job_id;
    private String avatar;
    private String hunter_job_id;
    private String hunter_id;
    private String company;
    private String profession_name;

    /**
     * The three publish_* fields are separate from send_user_id and truename. Each must be set on
     * its own, since no setter copies one group into the other.
     */
    private String publish_truename;
    private String publish_user_mobile;
    private String publish_user_id;
    /**
     * status and reward are kept as free text. reward is not parsed, so a value such as 12.50, or
     * an empty string, is stored and printed exactly as given.
     */
    private String status;
    private String reward;

    public String getTruename() {
        return truename;
    }

    public String getHunter_fee_id() {
        return hunter_fee_id;
    }

    public String getSend_user_id() {
        return send_user_id;
    }
    public String getRelation() {
        return relation;
    }
    public String getSend_id() {
        return send_id;
    }

    public String getJob_id() {
        return job_id;
    }
    public String getAvatar() {
        return avatar;
    }

    public String getHunter_job_id() {
        return hunter_job_id;
    }


    public String getHunter_id() {
        return hunter_id;
    }
    public String getCompany() {
        return company;
    }
    public String getProfession_name() {
        return profession_name;
    }


    public String getPublish_truename() {
        return publish_truename;
    }

    public String getPublish_user_mobile() {
        return publish_user_mobile;
    }

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public String getStatus() {
        return status;
    }

    public String getReward() {
        return reward;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setHunter_fee_id(String hunter_fee_id) {
        this.hunter_fee_id = hunter_fee_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public void setHunter_job_id(String hunter_job_id) {
        this.hunter_job_id = hunter_job_id;
    }
    public void setHunter_id(String hunter_id) {
        this.hunter_id = hunter_id;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }


    public void setPublish_truename(String publish_truename) {
        this.publish_truename = publish_truename;
    }

    public void setPublish_user_mobile(String publish_user_mobile) {
        this.publish_user_mobile = publish_user_mobile;
    }

    public void setPublish_user_id(String publish_user_id) {
        this.publish_user_id = publish_user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Prints all sixteen fields in an order that differs from the declaration order. Each value is
     * wrapped in single quotes, so a null field shows as 'null'. publish_user_mobile is included,
     * so any log of this object carries that number.
     */
    @Override
    public String toString() {
        return "PersonMeAwardMoneyDataModel{" +
                "avatar='" + avatar + '\'' +
                ", hunter_fee_id='" + hunter_fee_id + '\'' +
                ", send_id='" + send_id + '\'' +
                ", send_user_id='" + send_user_id + '\'' +
                ", job_id='" + job_id + '\'' +
                ", publish_user_id='" + publish_user_id + '\'' +
                ", hunter_job_id='" + hunter_job_id + '\'' +
                ", hunter_id='" + hunter_id + '\'' +
                ", reward='" + reward + '\'' +
                ", status='" + status + '\'' +
                ", truename='" + truename + '\'' +
                ", profession_name='" + profession_name + '\'' +
                ", company='" + company + '\'' +
                ", publish_user_mobile='" + publish_user_mobile + '\'' +
                ", publish_truename='" + publish_truename + '\'' +
                ", relation='" + relation + '\'' +
                '}';
    }
}
