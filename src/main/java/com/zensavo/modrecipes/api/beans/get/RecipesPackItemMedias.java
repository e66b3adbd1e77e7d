/*
 * Wraps one RecipesPackItemMedia with an identifier and a cover flag; these wrappers make up the
 * elements of RecipesPackItem's media list. It is a plain Gson bean, not a Realm object, and each
 * field has a void setter and a chainable with-method.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipesPackItemMedias {

    @SerializedName("identifier")
    @Expose
    private String identifier;
    /**
     * Primitive boolean, so an entry whose JSON lacks isCover reads as not being the cover.
     */
    @SerializedName("isCover")
    @Expose
    private boolean isCover;
    /**
     * Gson builds the nested RecipesPackItemMedia from the JSON object under media, and leaves it
     * null when that key is absent.
     */
    @SerializedName("media")
    @Expose
    private RecipesPackItemMedia media;

    /**
     * No args constructor for use in serialization
     *
     */
    public RecipesPackItemMedias() {
    }

    public RecipesPackItemMedias(String identifier, boolean isCover, RecipesPackItemMedia media) {
        this.identifier = identifier;
        this.isCover = isCover;
        this.media = media;
    }

    /**
     *
     * @return
     * The identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     *
     * @param identifier
     * The identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public RecipesPackItemMedias withIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     *
     * @return
     * The isCover
     */
    public boolean isIsCover() {
        // The getter prefixes is to the field name isCover, giving isIsCover.
        return isCover;
    }

    /**
     *
     * @param isCover
     * The isCover
     */
    public void setIsCover(boolean isCover) {
        this.isCover = isCover;
    }

    public RecipesPackItemMedias withIsCover(boolean isCover) {
        this.isCover = isCover;
        return this;
    }

    /**
     *
     * @return
     * The media
     */
    public RecipesPackItemMedia getMedia() {
        return media;
    }

    /**
     *
     * @param media
     * The media
     */
    public void setMedia(RecipesPackItemMedia media) {
        this.media = media;
    }

    public RecipesPackItemMedias withMedia(RecipesPackItemMedia media) {
        this.media = media;
        return this;
    }


}
