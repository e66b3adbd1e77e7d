/*
 * Describes one media item of a search result and is the value RecipesCover.getMedia returns. It
 * has a key, a type string, and strings for the original and thumbnail forms. Gson fills it by the
 * key constants and Realm persists it. All getters and chaining setters pass through
 * realmGet$/realmSet$, so a managed proxy can read from and write to the database.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesSearchMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesSearchMedia extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesSearchMediaRealmProxyInterface {

    /**
     * Each constant is also the Java field name, so the same string can name the field in a Realm
     * query.
     */
    public static final String KEY = "key";
    public static final String TYPE = "type";
    public static final String ORIGINAL = "original";
    public static final String THUMBNAIL = "thumbnail";

    @SerializedName(KEY)
    private String key;
    /**
     * The type is free text; no check limits it to a set of values.
     */
    @SerializedName(TYPE)
    private String type;
    @SerializedName(ORIGINAL)
    private String original;
    @SerializedName(THUMBNAIL)
    private String thumbnail;

    /**
     * Only a Realm proxy instance takes this branch, which injects its object context before its
     * accessors are used.
     */
    public RecipesSearchMedia() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public RecipesSearchMedia setKey(String key) {
        realmSet$key(key);
        return this;
    }

    public String getType() {
        return realmGet$type();
    }

    public RecipesSearchMedia setType(String type) {
        realmSet$type(type);
        return this;
    }

    public String getOriginal() {
        return realmGet$original();
    }

    public RecipesSearchMedia setOriginal(String original) {
        realmSet$original(original);
        return this;
    }

    /**
     * Returns null when the JSON had no thumbnail; there is no fallback to original.
     */
    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public RecipesSearchMedia setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
        return this;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$original(String original) {
        this.original = original;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
