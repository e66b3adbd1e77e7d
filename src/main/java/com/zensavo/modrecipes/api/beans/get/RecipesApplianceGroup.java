/*
 * Realm-stored appliance group with a key and a name, filled by Gson from the JSON names held in
 * the public constants; setters return this so they can be chained.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesApplianceGroup extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesApplianceGroup setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesApplianceGroup setName(String name) {
        this.name = name;
        return this;
    }
}
