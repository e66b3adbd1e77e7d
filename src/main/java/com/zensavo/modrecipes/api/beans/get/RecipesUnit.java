/*
 * Realm-persisted measurement unit with a key, singular and plural names and an abbreviation,
 * mapped from JSON by Gson. Unlike the other lookup records shown here, it also implements
 * Serializable. The constants equal the field names for Realm lookups, and setters return this for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RecipesUnit extends RealmObject implements Serializable {

    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String PLURAL_NAME = "pluralName";
    public static final String ABBREVIATION = "abbreviation";

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    /**
     * Stored separately from name. Nothing here chooses between the two, so callers pick the
     * singular or plural form themselves.
     */
    @SerializedName("pluralName")
    private String pluralName;
    @SerializedName("abbreviation")
    private String abbreviation;

    public String getKey() {
        return key;
    }

    public RecipesUnit setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesUnit setName(String name) {
        this.name = name;
        return this;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public RecipesUnit setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
        return this;
    }

    public String getPluralName() {
        return pluralName;
    }

    public RecipesUnit setPluralName(String pluralName) {
        this.pluralName = pluralName;
        return this;
    }
}
