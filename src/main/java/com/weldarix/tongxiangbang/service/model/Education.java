/*
 * Holds one education entry as seven public string fields, with no accessors and no validation.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;

/**
 * 简历中的教育经历model
 */
public class Education implements Serializable {
    public String education_id;
    public String resume_id;
    public String school_name;
    public String position;
    public String degree;
    public String degree_value;
    public String graduate;

}
