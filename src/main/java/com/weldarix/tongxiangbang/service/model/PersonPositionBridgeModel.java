/*
 * Pairs a list of job entries with a list of user image entries. Both start as empty ArrayLists.
 * The getters return the live lists, and the setters replace them by reference, so passing null to
 * a setter makes the matching getter return null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.util.ArrayList;
import java.util.List;

public class PersonPositionBridgeModel {
    public List<PersonPositionDetailUserModel> job = new ArrayList<PersonPositionDetailUserModel>();
    public List<PersonPositionUserImageModel> user= new ArrayList<PersonPositionUserImageModel>();

    public List<PersonPositionDetailUserModel> getJob() {
        return job;
    }

    public List<PersonPositionUserImageModel> getUser() {
        return user;
    }

    public void setJob(List<PersonPositionDetailUserModel> job) {
        this.job = job;
    }

    public void setUser(List<PersonPositionUserImageModel> user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "PersonPositionBridgeModel{" +
                "job=" + job +
                ", user=" + user +
                '}';
    }
}
