/*
 * Realm-persisted portion recommendation pairing a numeric value with a frequency. Both fields
 * carry @Expose, so Gson still maps them when it is built to skip unexposed fields.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Gathers recommended portion informations
 *
 */
public class RecipesRecommendedPortion extends RealmObject {
    /**
     * Boxed Double, so it stays null when the JSON omits it instead of reading as 0.
     */
    @Expose
    @SerializedName("value")
    private Double value;

    @Expose
    @SerializedName("frequency")
    private RecipesFrequency frequency;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public RecipesFrequency getFrequency() {
        return frequency;
    }

    public void setFrequency(RecipesFrequency type) {
        this.frequency = type;
    }
}
