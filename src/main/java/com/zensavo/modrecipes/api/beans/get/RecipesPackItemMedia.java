/*
 * Describes one media file referenced by a pack item, as a plain Gson bean outside Realm. It holds
 * a key, a type, original and thumbnail strings, a creation date kept as an unparsed string, and a
 * disabled flag. Callers reach it through RecipesPackItemMedias.getMedia. Each field has a void
 * setter and a with-method that assigns the same field and returns this, so the two differ only in
 * whether calls can be chained.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipesPackItemMedia {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("original")
    @Expose
    private String original;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * The date stays a raw string because Gson does no date parsing here, so any comparison or
     * formatting is left to the caller.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    /**
     * Primitive boolean, so a missing isDisabled key leaves it false rather than null.
     */
    @SerializedName("isDisabled")
    @Expose
    private boolean isDisabled;

    /**
     * No args constructor for use in serialization
     *
     */
    public RecipesPackItemMedia() {
    }

    /**
     * Takes every field in declaration order. With five Strings before the boolean, swapping two
     * string arguments still compiles without error.
     */
    public RecipesPackItemMedia(String key, String type, String original, String thumbnail, String creationDate, boolean isDisabled) {
        this.key = key;
        this.type = type;
        this.original = original;
        this.thumbnail = thumbnail;
        this.creationDate = creationDate;
        this.isDisabled = isDisabled;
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

    public RecipesPackItemMedia withKey(String key) {
        this.key = key;
        return this;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public RecipesPackItemMedia withType(String type) {
        this.type = type;
        return this;
    }

    /**
     *
     * @return
     * The original
     */
    public String getOriginal() {
        return original;
    }

    /**
     *
     * @param original
     * The original
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    public RecipesPackItemMedia withOriginal(String original) {
        this.original = original;
        return this;
    }

    /**
     *
     * @return
     * The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     *
     * @param thumbnail
     * The thumbnail
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public RecipesPackItemMedia withThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }

    /**
     *
     * @return
     * The creationDate
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     *
     * @param creationDate
     * The creationDate
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public RecipesPackItemMedia withCreationDate(String creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    /**
     *
     * @return
     * The isDisabled
     */
    public boolean isIsDisabled() {
        // The getter name adds the JavaBean is prefix to the field name isDisabled, giving
        // isIsDisabled.
        return isDisabled;
    }

    /**
     *
     * @param isDisabled
     * The isDisabled
     */
    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * For example, new RecipesPackItemMedia().withKey(k).withIsDisabled(true) yields one object
     * with key k and the flag set, because every with-method returns the same instance.
     */
    public RecipesPackItemMedia withIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
        return this;
    }


}
