/*
 * Realm-stored classification pairing a key and a string value with a nested RecipesType. Unlike
 * the neighbouring models it writes its JSON names inline, and its setters return void, so they
 * cannot be chained.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesClassification extends RealmObject {

    @SerializedName("key")
    private String key;

    @SerializedName("type")
    private RecipesType type;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RecipesType getType() {
        return type;
    }

    public void setType(RecipesType type) {
        this.type = type;
    }
}
