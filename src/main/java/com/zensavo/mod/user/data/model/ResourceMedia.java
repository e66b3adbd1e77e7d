/*
 * Holds one media entry attached to a product or a preference as a Realm object. It links a
 * UserMedia file record and carries a cover flag plus an optional caption title and text.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

/**
 * A media attached to a product or a preference, with its caption and whether it is the cover.
 */
public class ResourceMedia extends RealmObject {

    private String identifier;
    private UserMedia media;
    /**
     * A primitive boolean, so an entry that was never marked reads as not the cover. setCover
     * writes this same field through its bare name.
     */
    private boolean isCover;
    private String captionTitle;
    private String captionText;

    public ResourceMedia() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public UserMedia getMedia() {
        return media;
    }

    public void setMedia(UserMedia media) {
        this.media = media;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getCaptionTitle() {
        return captionTitle;
    }

    public void setCaptionTitle(String captionTitle) {
        this.captionTitle = captionTitle;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }
}
