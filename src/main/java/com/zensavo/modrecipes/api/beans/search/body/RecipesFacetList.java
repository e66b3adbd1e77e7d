package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One facet asked for in a search request: the facet name, and optional params (a facet prefix)
 * that narrow its entries.
 */
public class RecipesFacetList implements Serializable {

    @SerializedName("facet")
    private String facet;

    /**
     * Null unless setParams is called; Gson leaves null fields out by default, so only the facet
     * name is sent.
     */
    @SerializedName("params")
    private RecipesFacetListParams params;

    public RecipesFacetList(String facet) {
        this.facet = facet;
    }

    public String getFacet() {
        return facet;
    }

    public RecipesFacetListParams getParams() {
        return params;
    }

    public void setParams(RecipesFacetListParams params) {
        this.params = params;
    }
}
