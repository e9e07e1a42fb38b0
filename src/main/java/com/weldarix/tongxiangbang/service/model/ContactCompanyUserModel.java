/*
 * Holds one company entry, keyed by follow_id and follow_user_id, as seven string fields with
 * accessors and a toString for logging; values are stored as given with no checks.
 */
package com.weldarix.tongxiangbang.service.model;

public class ContactCompanyUserModel {
    /**
     * follow_id and follow_user_id are two separate ids; follow_user_id is not derived from
     * follow_id, so each must be set on its own.
     */
    private String follow_id;
    private String follow_user_id;
    private String company_name;
    private String logo;
    private String address;
    /**
     * status and status_value are independent strings; updating one does not touch the other.
     */
    private String status;
    private String status_value;

    public String getAddress() {
        return address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getFollow_id() {
        return follow_id;
    }

    public String getFollow_user_id() {
        return follow_user_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_value() {
        return status_value;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public void setFollow_user_id(String follow_user_id) {
        this.follow_user_id = follow_user_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_value(String status_value) {
        this.status_value = status_value;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; null values appear as the text null.
        return "ContactCompanyUserModel [follow_id=" + follow_id
                + ", follow_user_id=" + follow_user_id + ", company_name="
                + company_name + ", logo=" + logo + ", address=" + address
                + ", status=" + status + ", status_value=" + status_value + "]";
    }
}
