package com.zensavo.mod.content.data.model;

import io.realm.RealmObject;

/**
 * ContentRealmString defines realm equivalent of a simple String object.
 */
public class ContentRealmString extends RealmObject {

    /**
     * Field name used in query paths such as "appliances.val".
     */
    public static final String VAL = "val";
    private String val;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
