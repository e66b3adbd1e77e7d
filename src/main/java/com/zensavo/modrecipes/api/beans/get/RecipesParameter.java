/*
 * Holds one parameter of a RecipesOperation as a Realm object: a key, a string value and a
 * commonKey, each read from the JSON key its constant names. Setters return the same instance for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesParameter extends RealmObject {

    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String COMMON_KEY = "commonKey";

    @SerializedName(KEY)
    private String key;

    /**
     * Stored as a String whatever it holds, so any typed use needs parsing by the caller.
     */
    @SerializedName(VALUE)
    private String value;

    @SerializedName(COMMON_KEY)
    private String commonKey;

    public String getKey() {
        return key;
    }

    public RecipesParameter setKey(String key) {
        this.key = key;
        return this;
    }

    public String getCommonKey() {
        return commonKey;
    }

    public RecipesParameter setCommonKey(String commonKey) {
        this.commonKey = commonKey;
        return this;
    }

    public String getValue() {
        return value;
    }

    public RecipesParameter setValue(String value) {
        this.value = value;
        return this;
    }

}
