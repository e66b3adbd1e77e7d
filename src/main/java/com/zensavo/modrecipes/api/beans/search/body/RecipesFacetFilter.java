/*
 * Describes one facet filter, made of a facet name, a key and a type; Realm stores it, and Gson
 * and Java serialization can write it. The public constants give the JSON keys used on the fields.
 * Each setter returns this, so a filter can be built in one chain, e.g. new
 * RecipesFacetFilter().setFacet(f).setKey(k).
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RecipesFacetFilter extends RealmObject implements Serializable {

    public static final String TYPE = "type";

    public static final String FACET = "facet";

    public static final String KEY = "key";

    @SerializedName(FACET)
    private String facet;

    @SerializedName(KEY)
    private String key;

    @SerializedName(TYPE)
    private String type;

    public String getFacet() {
        return facet;
    }

    public RecipesFacetFilter setFacet(String facet) {
        this.facet = facet;
        return this;
    }

    public String getKey() {
        return key;
    }

    public RecipesFacetFilter setKey(String key) {
        this.key = key;
        return this;
    }

    public String getType() {
        return type;
    }

    public RecipesFacetFilter setType(String type) {
        this.type = type;
        return this;
    }

}
