/*
 * Groups four nested records, company, hunter_job, job and other, with plain accessors. Each field
 * is package-private and starts null, so callers must check each one before use.
 */
package com.weldarix.tongxiangbang.service.model;

public class DetailJobModel {
     CompanyInfoModel company;
     HunterJobModel hunter_job;
     JobModel job;
     OtherModel other;

    public CompanyInfoModel getCompany() {
        return company;
    }

    public HunterJobModel getHunter_job() {
        return hunter_job;
    }

    public JobModel getJob() {
        return job;
    }

    public OtherModel getOther() {
        return other;
    }

    public void setCompany(CompanyInfoModel company) {
        this.company = company;
    }

    public void setHunter_job(HunterJobModel hunter_job) {
        this.hunter_job = hunter_job;
    }

    public void setJob(JobModel job) {
        this.job = job;
    }

    public void setOther(OtherModel other) {
        this.other = other;
    }
}
