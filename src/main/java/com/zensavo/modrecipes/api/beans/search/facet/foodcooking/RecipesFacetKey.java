/*
 * Holds one facet key string, read from and written to JSON under the name facetKey through the
 * Gson SerializedName annotation.
 */
package com.zensavo.modrecipes.api.beans.search.facet.foodcooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecipesFacetKey implements Serializable {

    @SerializedName("facetKey")
    private String facetKey;

    public String getFacetKey() {
        return facetKey;
    }

    public void setFacetKey(String facetKey) {
        this.facetKey = facetKey;
    }
}
