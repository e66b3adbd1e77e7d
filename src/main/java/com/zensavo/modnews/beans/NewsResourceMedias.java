package com.zensavo.modnews.beans;

import io.realm.RealmObject;

/**
 * Manage a media of a news resource
 */
public class NewsResourceMedias extends RealmObject {

    /**
     * These field names must equal the key constants below. The isCoverMedia field keeps its "is"
     * prefix in both the field and the key.
     */
    private String id;
    /**
     * This is a single string, not a list. The code gives it no format or parsing.
     */
    private String thumbs;
    /**
     * This is a primitive boolean, so a media item with no value here reads as false rather than
     * null.
     */
    private boolean isCoverMedia;

    private String resource_uri;

    //Json Bean util
    public final static String ID = "id";
    /**
     * Each key must match its field name exactly. That includes the camelCase "isCoverMedia" and
     * the underscored "resource_uri".
     */
    public final static String THUMBS = "thumbs";
    public final static String IS_COVER_MEDIA = "isCoverMedia";
    public final static String RESOURCE_URI = "resource_uri";

    /**
     * Getter for the property {@link #id}
     *
     * @return Value of the property id
     */
    public String getId() {
        return id;
    }

    /**
     * Setter for the property {@link #id}
     *
     * @param id New value for the property id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getter for the property {@link #thumbs}
     *
     * @return Value of the property thumbs
     */
    public String getThumbs() {
        return thumbs;
    }

    /**
     * Setter for the property {@link #thumbs}
     *
     * @param thumbs New value for the property thumbs
     */
    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    /**
     * Getter for the property {@link #isCoverMedia}
     *
     * @return Value of the property isCoverMedia
     */
    public boolean getIsCoverMedia() {
        return isCoverMedia;
    }

    /**
     * Setter for the property {@link #isCoverMedia}
     *
     * @param isCoverMedia New value for the property isCoverMedia
     */
    public void setIsCoverMedia(boolean isCoverMedia) {
        this.isCoverMedia = isCoverMedia;
    }

    /**
     * Getter for the property {@link #resource_uri}
     *
     * @return Value of the property resource_uri
     */
    public String getResource_uri() {
        return resource_uri;
    }

    /**
     * Setter for the property {@link #resource_uri}
     *
     * @param resource_uri New value for the property resource_uri
     */
    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

}
