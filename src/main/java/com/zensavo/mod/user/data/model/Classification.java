/*
 * Realm-persisted wrapper around one string, stored in val and exposed through getValue and
 * setValue.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class Classification extends RealmObject {
    public Classification(String value) {
        val = value;
    }

    public Classification() {
    }

    private String val;

    public String getValue() {
        return val;
    }

    public void setValue(String value) {
        this.val = value;
    }
}
