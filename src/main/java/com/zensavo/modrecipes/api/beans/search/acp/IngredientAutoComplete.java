/*
 * Wraps the ingredient autocomplete response: Gson fills its single fieldFilters object, which in
 * turn holds the values listed under the "ingredient.name" key.
 */
package com.zensavo.modrecipes.api.beans.search.acp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IngredientAutoComplete implements Serializable {

    @SerializedName("fieldFilters")
    private IngredientAutoCompleteFieldFilters fieldFilters;

    public IngredientAutoCompleteFieldFilters getFieldFilters() {
        return fieldFilters;
    }

    public void seFieldFilters(IngredientAutoCompleteFieldFilters fieldFilters) {
        this.fieldFilters = fieldFilters;
    }

}
