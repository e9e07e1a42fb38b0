/*
 * Bundles a list of DeliverState entries, a send_user DeliverCountUserModel, a HunterUser and an
 * is_hunter flag string into one Serializable object; send starts as an empty list, while the
 * other fields start null.
 */
package com.weldarix.tongxiangbang.service.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliverData  implements Serializable {
    public List<DeliverState> send = new ArrayList<>();
    public DeliverCountUserModel send_user;
    public HunterUser user;
    public String is_hunter;
    @Override
    public String toString() {
        return "DeliverData [send=" + send + ", send_user=" + send_user
                + ", user=" + user + ", is_hunter=" + is_hunter + "]";
    }
}
