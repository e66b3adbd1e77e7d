/*
 * Holds one occasion from the recipes API as a Realm object, with a key and a name read from the
 * JSON keys the constants name. Its setters return the same instance for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesOccasion extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesOccasion setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesOccasion setName(String name) {
        this.name = name;
        return this;
    }
}
