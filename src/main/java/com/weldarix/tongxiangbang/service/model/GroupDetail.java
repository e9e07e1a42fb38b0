/*
 * Pairs a GroupModel with a list of GroupUser entries; the list starts empty, while group starts
 * null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDetail implements Serializable {
    public GroupModel group;
    public List<GroupUser> user = new ArrayList<>();

    @Override
    public String toString() {
        return "GroupDetail [group=" + group + ", user=" + user + "]";
    }
}
