/*
 * Holds one work-history entry as eight public strings, and toString prints all eight.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 简历中的工作经历model
 */
public class Experience implements Serializable {
    public String job_experience_id;
    public String resume_id;
    public String company_name;
    public String salary;
    public String profession;
    /**
     * start_time and end_time are plain strings; nothing checks that the end comes after the
     * start.
     */
    public String start_time;
    public String end_time;
    public String duty;

    @Override
    public String toString() {
        return "Experience [job_experience_id=" + job_experience_id
                + ", resume_id=" + resume_id + ", company_name=" + company_name
                + ", salary=" + salary + ", profession=" + profession
                + ", start_time=" + start_time + ", end_time=" + end_time
                + ", duty=" + duty + "]";
    }
}
