/*
 * Realm-stored wrapper around one nested RecipesSemanticState read from "semanticState". @Expose
 * only matters when Gson is built to skip fields that lack it.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesDetectedNutrition extends RealmObject {

    @SerializedName("semanticState")
    @Expose
    private RecipesSemanticState semanticState;

    public RecipesSemanticState getSemanticState() {
        return semanticState;
    }

    public void setSemanticState(RecipesSemanticState semanticState) {
        this.semanticState = semanticState;
    }
}
