/*
 * Realm-persisted cooking technique with a key, a display name and a RealmList of
 * RecipesResourceMedia, mapped from JSON by Gson. The constants equal the field names for Realm
 * field-name lookups, and setters return this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesTechnique extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String RESOURCE_MEDIAS = "resourceMedias";

    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    /**
     * Uses the same RecipesResourceMedia entries as RecipesStep, each with its own cover flag. It
     * is null when the JSON omits the key.
     */
    @SerializedName("resourceMedias")
    private RealmList<RecipesResourceMedia> resourceMedias;

    public String getKey() {
        return key;
    }

    public RecipesTechnique setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesTechnique setName(String name) {
        this.name = name;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public RecipesTechnique setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
        return this;
    }
}
