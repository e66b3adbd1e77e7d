package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted media bean. The JSON key "_id" is mapped to the field id.
 */
public class RecipesHierarchicalPnnsGroupMedia extends RealmObject
        implements com_zensavo_modrecipes_api_beans_get_RecipesHierarchicalPnnsGroupMediaRealmProxyInterface {

    /**
     * Id
     */
    @SerializedName("_id")
    @Expose
    private String id;

    /**
     * Type media
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Original media src
     */
    @SerializedName("original")
    @Expose
    private String original;

    /**
     * Thumbnail media src
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    /**
     * Managed proxies inject their Realm context, and plain instances skip it.
     */
    public RecipesHierarchicalPnnsGroupMedia() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Get id value
     *
     * @return Media Id
     */
    public String getId() {
        // The value came from the JSON key "_id", not "id".
        return realmGet$id();
    }

    /**
     * Set id value
     *
     * @param id Media Id
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Get type value
     *
     * @return Media Type
     */
    public String getType() {
        return realmGet$type();
    }

    /**
     * Set type value
     *
     * @param type Media Type
     */
    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Get original value
     *
     * @return original Media src
     */
    public String getOriginal() {
        // Returns a source string exactly as stored, with no resolution applied.
        return realmGet$original();
    }

    /**
     * Set original value
     *
     * @param original original Media src
     */
    public void setOriginal(String original) {
        realmSet$original(original);
    }

    /**
     * Get thumbnail value
     *
     * @return thumbnail Media src
     */
    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    /**
     * Set thumbnail value
     *
     * @param thumbnail thumbnail Media src
     */
    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    @Override
    public String realmGet$id() {
        return id;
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
    public void realmSet$id(String id) {
        this.id = id;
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
