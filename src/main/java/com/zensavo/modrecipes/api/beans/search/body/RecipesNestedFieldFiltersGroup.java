/*
 * Groups nested field filters under a scope for JSON output: the list goes to the key
 * "nestedFieldFilters" and the scope to "scope".
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipesNestedFieldFiltersGroup implements Serializable {

    @SerializedName("nestedFieldFilters")
    private List<RecipesNestedFieldFilters> restedFieldFilters;

    @SerializedName("scope")
    private String scope;

    public List<RecipesNestedFieldFilters> getRecipesNestedFieldFilters() {
        return restedFieldFilters;
    }

    /**
     * Stores the caller's list itself rather than a copy, so changes made to it afterwards are
     * serialized too.
     */
    public void setRecipesNestedFieldFilters(List<RecipesNestedFieldFilters> nestedFieldFilters) {
        this.restedFieldFilters = nestedFieldFilters;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

}
