/*
 * Holds an event's user identifiers, a user id, an anonymous id and an rcu id, as three strings
 * with plain accessors, linked from EventRealm through its user field.
 */
package com.zensavo.moddatatracking.data.local.beans;

import io.realm.RealmObject;

public class EventUserRealm extends RealmObject {

    private String mUserId;
    private String mAnonymousId;
    private String mRcuId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getAnonymousId() {
        return mAnonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        this.mAnonymousId = anonymousId;
    }

    public String getRcuId() {
        return mRcuId;
    }

    public void setRcuId(String rcuId) {
        this.mRcuId = rcuId;
    }
}
