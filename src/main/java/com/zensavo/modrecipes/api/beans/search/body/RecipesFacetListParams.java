/*
 * Carries a facet prefix as the only field of a JSON request body. The no-argument constructor
 * leaves the prefix null, and Gson's default settings then omit it from the output.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecipesFacetListParams implements Serializable {

    @SerializedName("facetPrefix")
    private String facetPrefix;

    public RecipesFacetListParams() {

    }

    public RecipesFacetListParams(String facetPrefix) {
        this.facetPrefix = facetPrefix;
    }

    public String getFacetPrefix() {
        return facetPrefix;
    }

    public void setFacetPrefix(String facetPrefix) {
        this.facetPrefix = facetPrefix;
    }
}
