/*
 * Holds one nutrient value in Realm: a key, a name, a RecipesUnit reference and a numeric
 * quantity, each filled by Gson from the JSON key in its annotation.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesNutrient extends RealmObject {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("unit")
    @Expose
    private RecipesUnit unit;

    /**
     * Boxed Double, so quantity is null when the JSON omits it, and unboxing the getter's result
     * into a double then throws NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Double quantity;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RecipesUnit getUnit() {
        return unit;
    }

    public void setUnit(RecipesUnit unit) {
        this.unit = unit;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

}
