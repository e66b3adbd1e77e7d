/*
 * Carries the single boostValue parameter of a sort criterion as a string, serialized by Gson
 * under the key held in BOOSTVALUE and storable through Realm.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RecipesSortParams extends RealmObject implements Serializable {
    public static final String BOOSTVALUE = "boostValue";

    @SerializedName(BOOSTVALUE)
    private String boostValue;

    public RecipesSortParams() {
    }

    /**
     * The argument is stored as given, including null.
     */
    public RecipesSortParams(String boostvalue) {
        this.boostValue = boostvalue;
    }

    public String getBoostvalue() {
        return boostValue;
    }

    public void setBoostvalue(String boostvalue) {
        this.boostValue = boostvalue;
    }
}
