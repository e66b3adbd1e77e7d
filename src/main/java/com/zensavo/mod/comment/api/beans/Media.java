package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A media file: its type and the addresses of the original and of its thumbnail.
 */
public class Media {

    /**
     * Each address and the type stay null when the JSON omits them.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("original")
    private String original;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    public String getType() {
        return type;
    }

    public String getOriginal() {
        return original;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
