package com.zensavo.modrecipes.api.beans.search.acp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The values suggested for one autocomplete field, in the order the server ranks them.
 */
public class IngredientAutoCompleteFieldValues implements Serializable {

    /**
     * Null, not empty, when the response has no values key.
     */
    @SerializedName("values")
    private List<String> values;

    public List<String> getValues() {
        return values;
    }
}
