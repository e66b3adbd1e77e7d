package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

/**
 * A media file: its type and the addresses of the original and of its thumbnail.
 */
public class UserMedia extends RealmObject {

    private String type;
    /**
     * Original and thumbnail are addresses kept as plain strings; nothing here checks or parses
     * them, and either may be null.
     */
    private String original;
    private String thumbnail;

    public UserMedia() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
