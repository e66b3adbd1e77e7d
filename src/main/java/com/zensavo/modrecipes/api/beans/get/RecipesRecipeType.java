/*
 * Persisted recipe-type record holding a key and a display name. Gson fills it from JSON using the
 * names in @SerializedName, and Realm stores it as a RealmObject. Each setter returns this, so
 * calls can be chained.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesRecipeType extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesRecipeType setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesRecipeType setName(String name) {
        this.name = name;
        return this;
    }
}
