/*
 * Realm-persisted wrapper holding a single string in val, set by the one-argument constructor or
 * by setValue.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class ExcludedFood extends RealmObject {
    public ExcludedFood(String value) {
        val = value;
    }

    public ExcludedFood() {
    }

    private String val;

    public String getValue() {
        return val;
    }

    public void setValue(String value) {
        this.val = value;
    }
}
