package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One cookie/tracker authorization; title and body are names of string resources, appState is the
 * user's choice (on by default).
 */
public class AuthorizationObject extends RealmObject {

    @PrimaryKey
    private String id;
    private String title;
    private String body;
    /**
     * Gson builds the object through its no-arg constructor, so an entry without appState keeps
     * true.
     */
    private boolean appState = true;
    /**
     * This is 0 unless the JSON gives it, since there is no setter.
     */
    private long validationDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean getAppState() {
        return appState;
    }

    public void setAppState(boolean appState) {
        this.appState = appState;
    }

    public long getValidationDate() {
        return validationDate;
    }
}
