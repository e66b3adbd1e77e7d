package com.zensavo.mod.user.data.model;

/**
 * Body of the profile update that carries only a household.
 */
public class RootHousehold {

    /**
     * Sole field, so a body built from it carries the household alone.
     */
    private Household household;

    public Household getHousehold() {
        return household;
    }

    public void setHousehold(Household household) {
        this.household = household;
    }
}
