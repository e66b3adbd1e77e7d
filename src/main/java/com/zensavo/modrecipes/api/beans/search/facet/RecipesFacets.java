/*
 * Groups the entries of one search facet under the facet's name and type, as Gson reads them from
 * JSON; the entries list leads to RecipesEntry and from there to RecipesChild trees.
 */
package com.zensavo.modrecipes.api.beans.search.facet;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesFacets extends RealmObject {
    public static final String TYPE_HIERARCHICAL = "hierarchical";

    public static final String FACET = "facet";
    public static final String TYPE = "type";
    public static final String ENTRIES = "entries";

    @SerializedName(FACET)
    private String facet;

    @SerializedName(TYPE)
    private String type;

    @SerializedName(ENTRIES)
    private RealmList<RecipesEntry> entries;

    public RecipesFacets() {
    }

    public String getFacet() {
        return facet;
    }

    public RecipesFacets setFacet(String facet) {
        this.facet = facet;
        return this;
    }

    public String getType() {
        return type;
    }

    public RecipesFacets setType(String type) {
        this.type = type;
        return this;
    }

    public RealmList<RecipesEntry> getEntries() {
        return entries;
    }

    public RecipesFacets setEntries(RealmList<RecipesEntry> entries) {
        this.entries = entries;
        return this;
    }
}
