/*
 * Groups three nested records, an Hx_userMode, a User and a CompanyInfoModel, into one object with
 * plain accessors; each field is null until its setter is called or a mapper fills it.
 */
package com.weldarix.tongxiangbang.service.model;

public class DataModel {
    private Hx_userMode hx_user;
    private User user;
    private CompanyInfoModel company;
    public CompanyInfoModel getCompany() {
        return company;
    }

    public Hx_userMode getHx_user() {
        return hx_user;
    }

    public User getUser() {
        return user;
    }

    public void setCompany(CompanyInfoModel company) {
        this.company = company;
    }

    public void setHx_user(Hx_userMode hx_user) {
        this.hx_user = hx_user;
    }

    public void setUser(User user) {
        this.user = user;
    }


}
