package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

/**
 * Wraps one string so a Realm list can hold it; JSON sees it as a bare string (see Builder).
 */
public class UserRealmString extends RealmObject {

    /**
     * May be null, since Realm keeps String fields nullable unless they are marked required.
     */
    private String val;

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
