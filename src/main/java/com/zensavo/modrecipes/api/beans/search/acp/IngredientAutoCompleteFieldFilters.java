/*
 * Holds the autocomplete values for the ingredient name, which Gson reads from the JSON key
 * "ingredient.name"; the dotted key is taken literally, not as a path.
 */
package com.zensavo.modrecipes.api.beans.search.acp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IngredientAutoCompleteFieldFilters implements Serializable {

    @SerializedName("ingredient.name")
    private IngredientAutoCompleteFieldValues ingredientFieldValues;

    public IngredientAutoCompleteFieldValues getIngredientFieldValues() {
        return ingredientFieldValues;
    }

    public void setIngredientFieldValues(IngredientAutoCompleteFieldValues ingredientFieldValues) {
        this.ingredientFieldValues = ingredientFieldValues;
    }

}
