/*
 * Holds ten public string fields: one id each for the entry, the resume, a trade, a profession and
 * a city, a salary, and a matching *_value string for each of salary, trade, profession and city.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 简历中的求职意向
 */
public class ExpectJob implements Serializable {
    public String expect_job_id;
    public String resume_id;
    public String salary;
    public String trade_id;
    public String profession_id;
    public String city_id;
    public String salary_value;
    public String trade_id_value;
    public String profession_id_value;
    public String city_id_value;

    @Override
    public String toString() {
        // Prints only the six raw fields; the four *_value fields are left out.
        return "ExpectJob [expect_job_id=" + expect_job_id + ", resume_id="
                + resume_id + ", salary=" + salary + ", trade_id=" + trade_id
                + ", profession_id=" + profession_id + ", city_id=" + city_id
                + "]";
    }
}
