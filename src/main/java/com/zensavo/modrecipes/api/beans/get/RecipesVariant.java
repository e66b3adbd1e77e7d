/*
 * Realm-persisted recipe variant holding a RecipesFid, a status string and a RecipesYield, mapped
 * from JSON by Gson. The constants equal the field names for Realm lookups, and setters return
 * this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesVariant extends RealmObject {

    public static final String FID = "fid";
    public static final String STATUS = "status";

    public static final String YIELD = "yield";

    @SerializedName("fid")
    private RecipesFid fid;

    /**
     * Plain string kept exactly as received. Unlike in RecipesSemanticState, no enum mapping is
     * applied to it.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("yield")
    private RecipesYield yield;

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesVariant setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public RecipesVariant setStatus(String status) {
        this.status = status;
        return this;
    }

    public RecipesYield getYield() {
        return yield;
    }

    public RecipesVariant setYield(RecipesYield yield) {
        this.yield = yield;
        return this;
    }

}
