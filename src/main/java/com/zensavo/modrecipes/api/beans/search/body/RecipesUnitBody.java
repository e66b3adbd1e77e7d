/*
 * Wraps the list of RecipesUnit objects that arrives under the JSON key "objects", giving Gson a
 * typed target for that array; unlike the sort beans it is not a Realm object.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;

import java.io.Serializable;
import java.util.List;

public class RecipesUnitBody implements Serializable {

    @SerializedName("objects")
    private List<RecipesUnit> recipesUnits;

    public List<RecipesUnit> getRecipesUnits() {
        return recipesUnits;
    }

    public void setRecipesUnits(List<RecipesUnit> recipesUnits) {
        this.recipesUnits = recipesUnits;
    }
}
