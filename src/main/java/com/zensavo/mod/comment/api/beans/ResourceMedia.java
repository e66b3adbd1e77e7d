/*
 * Gson bean with the same three JSON keys and types as Cover, so one payload maps onto either
 * class. The Gson built in CommentsApi does not exclude fields that lack @Expose, so the names
 * come from @SerializedName alone.
 */
package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceMedia {

    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("isCover")
    private Boolean isCover;
    @Expose
    @SerializedName("media")
    private Media media;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getIsCover() {
        return isCover;
    }

    public void setIsCover(Boolean isCover) {
        this.isCover = isCover;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

}
