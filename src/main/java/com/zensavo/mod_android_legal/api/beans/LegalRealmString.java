package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmObject;

/**
 * Wraps a string so it can be an element of a RealmList.
 */
public class LegalRealmString extends RealmObject {

    /**
     * This is null until setVal runs.
     */
    private String val;

    public void setVal(String val) {
        this.val = val;
    }
}
