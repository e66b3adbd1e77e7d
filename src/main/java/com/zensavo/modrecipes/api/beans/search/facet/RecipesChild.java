/*
 * Models one node below a facet entry: a key, a display value, an occurrence count, a flag, and
 * its own list of RecipesChild nodes. The type therefore forms a tree of any depth, which Gson
 * fills from JSON and Realm can store.
 */
package com.zensavo.modrecipes.api.beans.search.facet;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesChild extends RealmObject {
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String OCCURRENCES = "occurrences";
    public static final String APPLIED_FILTER_ON_CHILDREN = "appliedFilterOnChildren";

    @SerializedName(KEY)
    private String key;

    @SerializedName(VALUE)
    private String value;

    /**
     * Stays 0 when the JSON omits it, and the flag below likewise stays false.
     */
    @SerializedName(OCCURRENCES)
    private int occurrences;

    @SerializedName(APPLIED_FILTER_ON_CHILDREN)
    private boolean appliedFilterOnChildren;

    @SerializedName("children")
    private RealmList<RecipesChild> children;

    public RecipesChild() {
    }

    public String getKey() {
        return key;
    }

    /**
     * The setters for key, value, occurrences and the flag return this so calls can be chained;
     * setChildren returns nothing and ends a chain.
     */
    public RecipesChild setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public RecipesChild setValue(String value) {
        this.value = value;
        return this;
    }

    public int getOccurrences() {
        return occurrences;
    }

    public RecipesChild setOccurrences(int occurrences) {
        this.occurrences = occurrences;
        return this;
    }

    public boolean getAppliedFilterOnChildren() {
        return appliedFilterOnChildren;
    }

    public RecipesChild setAppliedFilterOnChildren(boolean appliedFilterOnChildren) {
        this.appliedFilterOnChildren = appliedFilterOnChildren;
        return this;
    }

    public RealmList<RecipesChild> getChildren() {
        return children;
    }

    public void setChildren(RealmList<RecipesChild> children) {
        this.children = children;
    }
}
