/*
 * Realm-stored course entry with a key and a name, mapped by Gson from the JSON names in the
 * public constants, with chainable setters.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesCourses extends RealmObject {

    public static final String NAME = "name";
    public static final String KEY = "key";

    @SerializedName(NAME)
    private String name;

    @SerializedName(KEY)
    private String key;

    public String getKey() {
        return key;
    }

    public RecipesCourses setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesCourses setName(String name) {
        this.name = name;
        return this;
    }
}
