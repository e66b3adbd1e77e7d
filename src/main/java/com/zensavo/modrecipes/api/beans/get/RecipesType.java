/*
 * Realm-persisted key and display name pair for a step type, mapped from JSON by Gson. KEY and
 * NAME equal the field names for Realm lookups, and setters return this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesType extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesType setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesType setName(String name) {
        this.name = name;
        return this;
    }
}
