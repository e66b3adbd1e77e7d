package com.zensavo.modrecipes.api.beans;

/**
 * The capacity the user picked for an appliance: a quantity and its unit.
 */
public class RecipesApplianceCapacity {

    /**
     * 0 until set, the float default; read it with mUnit.
     */
    private float mQuantity;

    private String mUnit;

    public float getQuantity() {
        return mQuantity;
    }

    /**
     * Returns this for chaining.
     */
    public RecipesApplianceCapacity setQuantity(float quantity) {
        mQuantity = quantity;
        return this;
    }

    public String getUnit() {
        return mUnit;
    }

    public RecipesApplianceCapacity setUnit(String unit) {
        mUnit = unit;
        return this;
    }
}
