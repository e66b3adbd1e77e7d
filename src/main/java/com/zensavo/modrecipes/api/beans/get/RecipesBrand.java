/*
 * Realm-stored brand record with a key, name, list of resource media and a thumbnail URL, mapped
 * from JSON by Gson using the names in the public constants. Setters return this, so a brand can
 * be built in one chained expression.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesBrand extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String RESOURCE_MEDIAS = "resourceMedias";
    public static final String THUMBNAIL_URL = "thumbnailUrl";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    /**
     * A RealmList, the type Realm uses for a to-many link to other Realm objects; Kitchenware
     * holds the same media type.
     */
    @SerializedName(RESOURCE_MEDIAS)
    private RealmList<RecipesResourceMedia> resourceMedias;

    @SerializedName(THUMBNAIL_URL)
    private String thumbnailUrl;

    public String getKey() {
        return key;
    }

    public RecipesBrand setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesBrand setName(String name) {
        this.name = name;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public RecipesBrand setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
        return this;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public RecipesBrand setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }
}
