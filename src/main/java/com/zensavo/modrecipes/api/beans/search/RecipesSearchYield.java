/*
 * Describes a recipe's yield as a Realm-stored object that Gson maps from JSON: a unit, a numeric
 * quantity and its display text, plus a name and an abbreviation.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesSearchYield extends RealmObject {

    public static final String UNIT = "unit";
    public static final String QUANTITY = "quantity";
    public static final String QUANTITY_DISPLAY = "quantityDisplay";

    @SerializedName(UNIT)
    private String unit;

    /**
     * Primitive float, so a JSON object without "quantity" leaves it at 0 rather than null.
     */
    @SerializedName(QUANTITY)
    private float quantity;

    @SerializedName(QUANTITY_DISPLAY)
    private String quantityDisplay;

    @SerializedName("name")
    private String name;

    @SerializedName("abbreviation")
    private String abbreviation;

    public String getUnit() {
        return unit;
    }

    /**
     * The unit and quantity setters return this so calls can be chained, e.g. new
     * RecipesSearchYield().setUnit(u).setQuantity(2.5f); the name and abbreviation setters return
     * nothing.
     */
    public RecipesSearchYield setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public float getQuantity() {
        return quantity;
    }

    public RecipesSearchYield setQuantity(float quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getQuantityDisplay() {
        return quantityDisplay;
    }

    public RecipesSearchYield setQuantityDisplay(String quantityDisplay) {
        this.quantityDisplay = quantityDisplay;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

}
