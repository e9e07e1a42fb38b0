/*
 * Holds one delivery record: four ids, six numbered step and add_time pairs, and the person's
 * profile strings, all stored as strings with accessors. It is Serializable with no explicit
 * serialVersionUID, so changing its members changes the derived id. toString prints every private
 * field but leaves out the public step field.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class DeliverCountUserModel implements Serializable {

    /**
     * send_id, user_id, job_id and hunter_job_id are four separate string ids; none is derived
     * from another.
     */
    private String send_id;
    private String user_id;
    private String job_id;
    private String hunter_job_id;
    /**
     * Each stepN pairs with the add_timeN of the same number, from 1 to 6. The class does not
     * require that a later step is set only after an earlier one, nor that a time exists whenever
     * a step does.
     */
    private String step1;
    private String add_time1;
    private String step2;
    private String add_time2;
    private String step3;
    private String add_time3;
    private String step4;
    private String add_time4;
    private String step5;
    private String add_time5;
    private String step6;
    private String add_time6;
    private String truename;
    private String avatar;
    private String gender;
    private String hometown;
    private String company;
    private String profession_name;
    /**
     * gender_value and hometown_value sit beside gender and hometown and are filled only by their
     * own setters; changing gender does not update gender_value.
     */
    private String gender_value;
    private String hometown_value;
    /**
     * step is a public field with no accessor pair and is not shown in toString. Nothing here ties
     * it to step1 through step6, so any code that reads it must also fill it directly.
     */
    public String step;


    /**
     * The six add_time getters return the stored strings unchanged, so parsing or comparing times
     * is left to the caller.
     */
    public String getAdd_time1() {
        return add_time1;
    }

    public String getAdd_time2() {
        return add_time2;
    }

    public String getAdd_time3() {
        return add_time3;
    }

    public String getAdd_time4() {
        return add_time4;
    }

    public String getAdd_time5() {
        return add_time5;
    }

    public String getAdd_time6() {
        return add_time6;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany() {
        return company;
    }

    public String getGender() {
        return gender;
    }

    public String getGender_value() {
        return gender_value;
    }

    public String getHometown() {
        return hometown;
    }

    public String getHometown_value() {
        return hometown_value;
    }

    public String getHunter_job_id() {
        return hunter_job_id;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getProfession_name() {
        return profession_name;
    }

    public String getSend_id() {
        return send_id;
    }

    /**
     * Each step getter returns whatever string was stored, or null when it was never set.
     */
    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }

    public String getStep3() {
        return step3;
    }

    public String getStep4() {
        return step4;
    }

    public String getStep5() {
        return step5;
    }

    public String getStep6() {
        return step6;
    }

    public String getTruename() {
        return truename;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters overwrite without checks, so setting add_time1 alone leaves step1 as it was.
     */
    public void setAdd_time1(String add_time1) {
        this.add_time1 = add_time1;
    }

    public void setAdd_time2(String add_time2) {
        this.add_time2 = add_time2;
    }

    public void setAdd_time3(String add_time3) {
        this.add_time3 = add_time3;
    }

    public void setAdd_time4(String add_time4) {
        this.add_time4 = add_time4;
    }

    public void setAdd_time5(String add_time5) {
        this.add_time5 = add_time5;
    }

    public void setAdd_time6(String add_time6) {
        this.add_time6 = add_time6;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGender_value(String gender_value) {
        this.gender_value = gender_value;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setHometown_value(String hometown_value) {
        this.hometown_value = hometown_value;
    }

    public void setHunter_job_id(String hunter_job_id) {
        this.hunter_job_id = hunter_job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setProfession_name(String profession_name) {
        this.profession_name = profession_name;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }

    public void setStep1(String step1) {
        this.step1 = step1;
    }

    public void setStep2(String step2) {
        this.step2 = step2;
    }

    public void setStep3(String step3) {
        this.step3 = step3;
    }

    public void setStep4(String step4) {
        this.step4 = step4;
    }

    public void setStep5(String step5) {
        this.step5 = step5;
    }

    public void setStep6(String step6) {
        this.step6 = step6;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, except step, which is left out; a null field
        // prints as the text null.
        return "DeliverCountUserModel [send_id=" + send_id + ", user_id="
                + user_id + ", job_id=" + job_id + ", hunter_job_id="
                + hunter_job_id + ", step1=" + step1 + ", add_time1="
                + add_time1 + ", step2=" + step2 + ", add_time2=" + add_time2
                + ", step3=" + step3 + ", add_time3=" + add_time3 + ", step4="
                + step4 + ", add_time4=" + add_time4 + ", step5=" + step5
                + ", add_time5=" + add_time5 + ", step6=" + step6
                + ", add_time6=" + add_time6 + ", truename=" + truename
                + ", avatar=" + avatar + ", gender=" + gender + ", hometown="
                + hometown + ", company=" + company + ", profession_name="
                + profession_name + ", gender_value=" + gender_value
                + ", hometown_value=" + hometown_value + "]";
    }
}
