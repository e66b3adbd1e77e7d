/*
 * Realm-stored root of a news sync response. It holds the paging meta, the list of news objects
 * and a list of deleted entries wrapped as NewsRealmString, exposed through plain getters and
 * setters.
 */
package com.zensavo.modnews.beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Classe de data
 */
public class NewsDataRoot extends RealmObject {

    /**
     * These constants spell the private field names below and must be kept equal to them if a
     * field is renamed.
     */
    public static final String META = "meta";
    public static final String OBJECTS = "objects";
    public static final String DELETED = "deleted";

    private NewsMeta meta;
    private RealmList<NewsObjects> objects;
    private RealmList<NewsRealmString> deleted;

    public RealmList<NewsRealmString> getDeleted() {
        return this.deleted;
    }

    public void setDeleted(RealmList<NewsRealmString> deleted) {
        this.deleted = deleted;
    }

    public NewsMeta getMeta() {
        return this.meta;
    }

    public void setMeta(NewsMeta meta) {
        this.meta = meta;
    }

    public RealmList<NewsObjects> getObjects() {
        return this.objects;
    }

    public void setObjects(RealmList<NewsObjects> objects) {
        this.objects = objects;
    }
}
