/*
 * Realm model for a media resource held in a ContentObject's resourceMedias list, with a value,
 * thumbnail, resource URI, cover flag and tag strings. Its constants name fields for queries.
 * Deletion is two-step: deleteDependencies removes only the tags, and the owning ContentObject
 * then deletes the media rows.
 */
package com.zensavo.mod.content.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContentResourceMedia extends RealmObject implements DeletableObject {

    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String RESOURCE_URI = "resourceUri";
    public static final String TAGS = "tags";
    public static final String THUMBS = "thumbs";
    public static final String IS_COVER_MEDIA = "isCoverMedia";

    /**
     * Primary key, so copying an item's media with copyToRealmOrUpdate updates a stored media that
     * has the same id.
     */
    @PrimaryKey
    private String id;
    private String value;
    private String thumbs;
    private String resourceUri;
    private RealmList<ContentRealmString> tags;
    private boolean isCoverMedia;

    /**
     * Empty constructor required for a Realm model
     */
    public ContentResourceMedia() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<ContentRealmString> getTags() {
        return tags;
    }

    public void setTags(RealmList<ContentRealmString> tags) {
        this.tags = tags;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public boolean isCoverMedia() {
        return isCoverMedia;
    }

    public void setCoverMedia(boolean coverMedia) {
        isCoverMedia = coverMedia;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    /**
     * Called by ContentObject.deleteDependencies inside the saveContents transaction, before the
     * media rows themselves are removed.
     */
    @Override
    public void deleteDependencies() {
        getTags().deleteAllFromRealm();
    }
}
