/*
 * Realm-stored default appliance group with a key and name, shaped like RecipesApplianceGroup but
 * a separate Realm class. It is mapped by Gson through the public constants, with chainable
 * setters.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesDefaultApplianceGroup extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    public String getKey() {
        return key;
    }

    public RecipesDefaultApplianceGroup setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesDefaultApplianceGroup setName(String name) {
        this.name = name;
        return this;
    }
}
