/*
 * Realm-stored set of three boolean flags for an event, covering audience, custom and advertising.
 * Each flag is false until set, since Java booleans start false and nothing here changes them.
 */
package com.zensavo.moddatatracking.data.local.beans;

import io.realm.RealmObject;

public class EventFlagRealm extends RealmObject {
    private boolean mFlagAudience;
    private boolean mFlagCustom;
    private boolean mFlagAdvertising;

    public boolean isFlagAudience() {
        return mFlagAudience;
    }

    public void setFlagAudience(boolean flagAudience) {
        mFlagAudience = flagAudience;
    }

    public boolean isFlagCustom() {
        return mFlagCustom;
    }

    public void setFlagCustom(boolean flagCustom) {
        mFlagCustom = flagCustom;
    }

    public boolean isFlagAdvertising() {
        return mFlagAdvertising;
    }

    public void setFlagAdvertising(boolean flagAdvertising) {
        mFlagAdvertising = flagAdvertising;
    }
}
