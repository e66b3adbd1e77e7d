/*
 * Models one pack item from the API as a plain Gson bean that Realm does not persist. It carries a
 * key, a domain, a list of RecipesPackItemName entries and a list of RecipesPackItemMedias
 * wrappers, each of which holds one RecipesPackItemMedia. Every field has a void setter and a
 * with-method that sets the same field and returns this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipesPackItem {


    @SerializedName("key")
    @Expose
    private String key;
    /**
     * The explicit null is the Java default anyway. A missing JSON key leaves the list null, so
     * callers must check it before iterating.
     */
    @SerializedName("name")
    @Expose
    private List<RecipesPackItemName> name = null;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("medias")
    @Expose
    private List<RecipesPackItemMedias> medias = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public RecipesPackItem() {
    }

    /**
     * Assigns all four fields directly, keeping the given lists by reference rather than copying
     * them.
     */
    public RecipesPackItem(String key, List<RecipesPackItemName> name, String domain, List<RecipesPackItemMedias> medias) {
        this.key = key;
        this.name = name;
        this.domain = domain;
        this.medias = medias;
    }

    /**
     *
     * @return
     * The key
     */
    public String getKey() {
        return key;
    }

    /**
     *
     * @param key
     * The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    public RecipesPackItem withKey(String key) {
        this.key = key;
        return this;
    }

    /**
     *
     * @return
     * The name
     */
    public List<RecipesPackItemName> getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(List<RecipesPackItemName> name) {
        this.name = name;
    }

    public RecipesPackItem withName(List<RecipesPackItemName> name) {
        this.name = name;
        return this;
    }

    /**
     *
     * @return
     * The domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     *
     * @param domain
     * The domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public RecipesPackItem withDomain(String domain) {
        this.domain = domain;
        return this;
    }

    /**
     *
     * @return
     * The medias
     */
    public List<RecipesPackItemMedias> getMedias() {
        return medias;
    }

    /**
     *
     * @param medias
     * The medias
     */
    public void setMedias(List<RecipesPackItemMedias> medias) {
        this.medias = medias;
    }

    public RecipesPackItem withMedias(List<RecipesPackItemMedias> medias) {
        this.medias = medias;
        return this;
    }


}
