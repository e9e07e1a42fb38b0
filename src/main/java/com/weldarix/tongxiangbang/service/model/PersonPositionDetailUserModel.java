/*
 * Describes one job position as fifteen strings plus an attached PersonPositionUserImageModel. The
 * accessors only read or write their field. city_id, status and salary are therefore stored beside
 * their *_value counterparts, and nothing keeps a pair in step. The class is Serializable and
 * PersonPositionUserImageModel is too, so serializing an instance also writes the attached user
 * object when one is set.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

public class PersonPositionDetailUserModel implements Serializable {

    private String job_id;
    private String user_id;
    private String job_name;

    private String salary;
    private String city_id;
    /**
     * deliver and update_time are raw strings. No count or date parsing happens here, so any
     * format check has to happen before the setter is called.
     */
    private String deliver;
    private String update_time;
    private String logo;
    private String company_name;
    private String status;
    private String hunter_job_id;
    private String hunter_id;
    /**
     * Each *_value field changes only through its own setter. Changing city_id, status or salary
     * leaves the matching value field as it was, so code that changes one must set both.
     */
    private String city_id_value;
    private String status_value;
    private String salary_value;


    /**
     * This field is public and also has accessors, so it can be replaced directly or through
     * setPersonPositionUserImageModel. It stays null until one of them runs.
     */
    public PersonPositionUserImageModel personPositionUserImageModel;

    public String getJob_id() {
        return job_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public PersonPositionUserImageModel getPersonPositionUserImageModel() {
        return personPositionUserImageModel;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getSalary() {
        return salary;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getDeliver() {
        return deliver;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getStatus() {
        return status;
    }

    public String getHunter_job_id() {
        return hunter_job_id;
    }

    public String getHunter_id() {
        return hunter_id;
    }

    public String getCity_id_value() {
        return city_id_value;
    }

    public String getStatus_value() {
        return status_value;
    }

    public String getSalary_value() {
        return salary_value;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores the reference as given, not a copy, so later changes to that object show through this
     * one.
     */
    public void setPersonPositionUserImageModel(PersonPositionUserImageModel personPositionUserImageModel) {
        this.personPositionUserImageModel = personPositionUserImageModel;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHunter_job_id(String hunter_job_id) {
        this.hunter_job_id = hunter_job_id;
    }

    public void setHunter_id(String hunter_id) {
        this.hunter_id = hunter_id;
    }

    public void setCity_id_value(String city_id_value) {
        this.city_id_value = city_id_value;
    }

    public void setStatus_value(String status_value) {
        this.status_value = status_value;
    }

    public void setSalary_value(String salary_value) {
        this.salary_value = salary_value;
    }

    /**
     * Prints the fifteen string fields in single quotes, with null shown as 'null'. It leaves out
     * personPositionUserImageModel, so the attached user never appears in this output.
     */
    @Override
    public String toString() {
        return "PersonPositionDetailUserModel{" +
                "city_id='" + city_id + '\'' +
                ", job_id='" + job_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", job_name='" + job_name + '\'' +
                ", salary='" + salary + '\'' +
                ", deliver='" + deliver + '\'' +
                ", update_time='" + update_time + '\'' +
                ", logo='" + logo + '\'' +
                ", company_name='" + company_name + '\'' +
                ", status='" + status + '\'' +
                ", hunter_job_id='" + hunter_job_id + '\'' +
                ", hunter_id='" + hunter_id + '\'' +
                ", salary_value='" + salary_value + '\'' +
                ", city_id_value='" + city_id_value + '\'' +
                ", status_value='" + status_value + '\'' +
                '}';
    }
}
