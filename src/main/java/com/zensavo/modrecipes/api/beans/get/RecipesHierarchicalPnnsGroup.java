/*
 * Describes one hierarchical pnns group: a key, a display name, a recommended portion and a media
 * entry, read by Gson from JSON and stored as a Realm object. The two nested values are Realm
 * objects of their own. RecipesHierarchicalPnnsGroupMedia carries an id, a type, and original and
 * thumbnail sources. All reads and writes go through the realmGet$ and realmSet$ accessors, so a
 * RealmObjectProxy subclass overriding them supplies the values.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Unlike RecipesDomain and RecipesFood, this class declares no string constants for its fields.
 * Code naming them by string has to spell "key", "name", "recommendedPortion" and "media" itself.
 */
public class RecipesHierarchicalPnnsGroup extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupRealmProxyInterface {

    // Key of the pnnsGroup
    @SerializedName("key")
    @Expose
    private String key;

    // Name of the pnnsGroup
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Stays null when the JSON has no "recommendedPortion" object, and getRecommendedPortion then
     * returns null.
     */
    @SerializedName("recommendedPortion")
    @Expose
    private RecipesRecommendedPortion recommendedPortion;

    /**
     * Likewise null when the JSON has no "media" object.
     */
    @SerializedName("media")
    @Expose
    private RecipesHierarchicalPnnsGroupMedia media;

    public RecipesHierarchicalPnnsGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get key
     *
     * @return pnnsGroup key
     */
    public String getKey() {
        return realmGet$key();
    }

    /**
     * Set key
     *
     * @param key pnnsGroup key value
     */
    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Get name
     *
     * @return pnnsGroup name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * Set name
     *
     * @param name pnnsGroup name value
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Get recommendedPortion
     *
     * @return Recommended Portion
     */
    public RecipesRecommendedPortion getRecommendedPortion() {
        return realmGet$recommendedPortion();
    }

    /**
     * Set recommendedPortion
     *
     * @param recommendedPortion new recommendedPortion
     *
     */
    public void setRecommendedPortion(RecipesRecommendedPortion recommendedPortion) {
        // Setters here return void, so they cannot be chained.
        realmSet$recommendedPortion(recommendedPortion);
    }

    /**
     * Get media
     *
     * @return media
     */
    public RecipesHierarchicalPnnsGroupMedia getMedia() {
        return realmGet$media();
    }

    /**
     * Set media
     *
     * @param media new media
     *
     */
    public void setMedia(RecipesHierarchicalPnnsGroupMedia media) {
        realmSet$media(media);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public RecipesHierarchicalPnnsGroupMedia realmGet$media() {
        return media;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RecipesRecommendedPortion realmGet$recommendedPortion() {
        return recommendedPortion;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$media(RecipesHierarchicalPnnsGroupMedia media) {
        this.media = media;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$recommendedPortion(RecipesRecommendedPortion recommendedPortion) {
        this.recommendedPortion = recommendedPortion;
    }
}
