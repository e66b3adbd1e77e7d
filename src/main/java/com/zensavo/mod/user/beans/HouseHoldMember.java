/*
 * A household member is a User with two extra string attributes, a PNNS category and a household
 * role, read and written through plain accessors.
 */
package com.zensavo.mod.user.beans;

/**
 * HouseHoldMember
 */
public class HouseHoldMember extends User {

    private String pnnsCategory;

    private String householdRole;

    public HouseHoldMember() { }

    public String getPnnsCategory() {
        return pnnsCategory;
    }

    public void setPnnsCategory(String pnnsCategory) {
        this.pnnsCategory = pnnsCategory;
    }

    public String getHouseholdRole() {
        return householdRole;
    }

    public void setHouseholdRole(String householdRole) {
        this.householdRole = householdRole;
    }

}
