/*
 * Realm-persisted utensil with a key and display name, listed by RecipesStep and mapped from JSON
 * by Gson. KEY and NAME equal the field names, and setters return this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesUtensil extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesUtensil setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesUtensil setName(String name) {
        this.name = name;
        return this;
    }
}
