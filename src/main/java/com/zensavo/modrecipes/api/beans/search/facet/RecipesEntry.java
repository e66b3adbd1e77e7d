/*
 * Models one top-level entry of a search facet: its key, display value, an optional external key,
 * pictogram and media URL, an occurrence count, a flag, and a list of RecipesChild nodes that hold
 * the nested levels below it. Gson maps each field from JSON and Realm can store the object;
 * RecipesFacets holds a list of these entries.
 */
package com.zensavo.modrecipes.api.beans.search.facet;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesEntry extends RealmObject {
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String PICTOGRAM = "pictogram";
    public static final String OCCURRENCES = "occurrences";
    public static final String APPLIED_FILTER_ON_CHILDREN = "appliedFilterOnChildren";
    public static final String MEDIA_URL = "mediaUrl";
    public static final String CHILDREN = "children";

    @SerializedName(KEY)
    private String key;

    @SerializedName(VALUE)
    private String value;

    /**
     * Unlike the other fields, its JSON key is written inline and has no public constant alongside
     * the others.
     */
    @SerializedName("externalKey")
    private String externalKey;

    @SerializedName(PICTOGRAM)
    private String pictogram;

    @SerializedName(OCCURRENCES)
    private int occurrences;

    @SerializedName(APPLIED_FILTER_ON_CHILDREN)
    private boolean appliedFilterOnChildren;

    /**
     * Nested levels are RecipesChild rather than RecipesEntry, so only the first level carries a
     * pictogram, an external key and a media URL.
     */
    @SerializedName(CHILDREN)
    private RealmList<RecipesChild> children;

    @SerializedName(MEDIA_URL)
    private String mediaUrl;

    public RecipesEntry() {
    }

    public String getKey() {
        return key;
    }

    public RecipesEntry setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public RecipesEntry setValue(String value) {
        this.value = value;
        return this;
    }

    public String getPictogram() {
        return pictogram;
    }

    public RecipesEntry setPictogram(String pictogram) {
        this.pictogram = pictogram;
        return this;
    }

    public int getOccurrences() {
        return occurrences;
    }

    public RecipesEntry setOccurrences(int occurrences) {
        this.occurrences = occurrences;
        return this;
    }

    public boolean getAppliedFilterOnChildren() {
        return appliedFilterOnChildren;
    }

    public RecipesEntry setAppliedFilterOnChildren(boolean appliedFilterOnChildren) {
        this.appliedFilterOnChildren = appliedFilterOnChildren;
        return this;
    }

    public RealmList<RecipesChild> getChildren() {
        return children;
    }

    /**
     * Seven setters return this for chaining; setMediaUrl alone returns void, so it must come last
     * in a chain or stand on its own.
     */
    public RecipesEntry setChildren(RealmList<RecipesChild> children) {
        this.children = children;
        return this;
    }

    public String getExternalKey() {
        return externalKey;
    }

    public RecipesEntry setExternalKey(String externalKey) {
        this.externalKey = externalKey;
        return this;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
