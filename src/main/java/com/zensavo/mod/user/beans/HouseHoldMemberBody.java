/*
 * Wraps a list of household members under the name collection; the list starts empty, but
 * setCollection can replace it with any list, including null.
 */
package com.zensavo.mod.user.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * HouseHoldMemberBody
 */
public class HouseHoldMemberBody {

    private List<HouseHoldMember> collection = new ArrayList<>();


    public HouseHoldMemberBody() {
        super();
    }

    public List<HouseHoldMember> getCollection() {
        return collection;
    }

    public void setCollection(List<HouseHoldMember> collection) {
        this.collection = collection;
    }
}
