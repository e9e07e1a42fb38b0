/*
 * Holds four strings, mobile, reward, truename and user_id, with accessors and a toString for
 * logging.
 */
package com.weldarix.tongxiangbang.service.model;

public class DeliverStateUserModel {
    private String mobile;
    /**
     * reward is kept as a string, so any arithmetic needs parsing by the caller.
     */
    private String reward;
    private String truename;
    private String user_id;

    public String getMobile() {
        return mobile;
    }

    public String getReward() {
        return reward;
    }

    public String getTruename() {
        return truename;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Prints the fields in the order mobile, user_id, truename, reward rather than declaration
        // order, each wrapped in single quotes, so a null field shows as 'null'.
        return "DeliverStateUserModel{" +
                "mobile='" + mobile + '\'' +
                ", user_id='" + user_id + '\'' +
                ", truename='" + truename + '\'' +
                ", reward='" + reward + '\'' +
                '}';
    }
}
