package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Body of the legal contents sync: paging meta, the contents, and the ids of removed ones.
 */
public class LegalDataRoot extends RealmObject {

    private LegalMeta meta;
    private RealmList<LegalObject> objects;
    /**
     * The list holds one wrapped id per removed content.
     */
    private RealmList<LegalRealmString> deleted;

    public RealmList<LegalObject> getObjects() {
        return objects;
    }
}
