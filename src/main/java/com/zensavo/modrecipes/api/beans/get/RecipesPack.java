/*
 * Stores one pack from the recipes API in Realm: a key, a name, a list of RecipesBinary entries
 * and a list of RecipesResourceMedia entries. Gson maps each field from the JSON key its constant
 * names.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesPack extends RealmObject {

    public static final String KEY = "key";
    public static final String NAME = "name";
    public static final String BINARIES = "binaries";
    public static final String RESOURCE_MEDIAS = "resourceMedias";

    @SerializedName(KEY)
    private String key;

    @SerializedName(NAME)
    private String name;

    /**
     * Both lists have no initial value and stay null when the JSON omits them.
     */
    @SerializedName(BINARIES)
    private RealmList<RecipesBinary> binaries;

    @SerializedName(RESOURCE_MEDIAS)
    private RealmList<RecipesResourceMedia> resourceMedias;

    public String getKey() {
        return key;
    }

    public RecipesPack setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecipesPack setName(String name) {
        this.name = name;
        return this;
    }

    public RealmList<RecipesBinary> getBinaries() {
        return binaries;
    }

    /**
     * Unlike setKey and setName, the two list setters return nothing, so they end a chain of calls
     * rather than continue one.
     */
    public void setBinaries(RealmList<RecipesBinary> binaries) {
        this.binaries = binaries;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public void setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
    }
}
