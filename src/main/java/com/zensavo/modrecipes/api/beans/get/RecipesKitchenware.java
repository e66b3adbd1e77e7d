/*
 * Persists one kitchenware entry from the recipes API as a Realm object. Gson fills its key, name,
 * list of RecipesResourceMedia and default flag from JSON. Each setter returns the same instance,
 * so calls can be chained while building one in code.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesKitchenware extends RealmObject {

    /**
     * Each constant is both the JSON key and the name of the Java field it maps to, so one string
     * serves the annotation and Realm field-name lookups.
     */
    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String RESOURCE_MEDIAS = "resourceMedias";
    public static final String IS_DEFAULT = "isDefault";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    @SerializedName(RESOURCE_MEDIAS)
    private RealmList<RecipesResourceMedia> resourceMedias;

    @SerializedName(IS_DEFAULT)
    private boolean isDefault;

    public String getKey() {
        return key;
    }

    public RecipesKitchenware setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesKitchenware setName(String name) {
        this.name = name;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public RecipesKitchenware setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
        return this;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public RecipesKitchenware setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }
}
