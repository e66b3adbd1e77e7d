package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmObject;

/**
 * Wraps an int so it can be an element of a RealmList.
 */
public class LegalRealmInt extends RealmObject {

    /**
     * This is 0 until setVal runs.
     */
    private int val;

    public void setVal(int val) {
        this.val = val;
    }
}
