package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One legal content (terms of use, legal notices...), of the type named by EnumContentType; appState
 * and date are the user's local state and survive a resync.
 */
public class LegalObject extends RealmObject {

    /**
     * Primary key: at most one stored content per id.
     */
    @PrimaryKey
    private String id;
    private String type;
    private String title;
    private String body;
    private String externalLink;
    /**
     * This defaults to false, unlike AuthorizationObject, whose appState starts true.
     */
    private boolean appState;
    private long date;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public boolean getAppState() {
        return appState;
    }

    public void setAppState(boolean appState) {
        this.appState = appState;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
