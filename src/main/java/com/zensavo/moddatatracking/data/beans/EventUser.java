/*
 * Holds the three user identifiers attached to an event and converts them to and from the Realm
 * storage bean EventUserRealm. Gson writes only the three @Expose fields, under the keys userid,
 * anonymousid and rcuid. Each getter turns null into an empty string, so the bean built for
 * storage never carries null, while reading back copies the stored values as they are.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.moddatatracking.data.local.beans.EventUserRealm;

/**
 * This class is the bean holding the user identifiers of an event
 */
public class EventUser {
    private static final String ANONYMOUS_ID_KEY = "anonymousid";
    private static final String USER_ID_KEY = "userid";
    private static final String RCU_ID_KEY = "rcuid";

    @Expose
    @SerializedName(USER_ID_KEY)
    private String mUserId;
    @Expose
    @SerializedName(ANONYMOUS_ID_KEY)
    private String mAnonymousId;
    @Expose
    @SerializedName(RCU_ID_KEY)
    private String mRcuId;

    public EventUser(String userId, String anonymousId, String rcuId) {
        mUserId = userId;
        mAnonymousId = anonymousId;
        mRcuId = rcuId;
    }

    /**
     * Fills every field from a stored EventUserRealm, so the argument must not be null.
     */
    public EventUser(EventUserRealm eventUserRealm) {
        fromEventUserRealmToEventUser(eventUserRealm);
    }

    public String getUserId() {
        return mUserId == null ? "" : mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getAnonymousId() {
        return mAnonymousId == null ? "" : mAnonymousId;
    }

    public void setAnonymousId(String anonymousId) {
        mAnonymousId = anonymousId;
    }

    public String getRcuId() {
        return mRcuId == null ? "" : mRcuId;
    }

    public void setRcuId(String rcuId) {
        mRcuId = rcuId;
    }

    /**
     * Builds a new unmanaged EventUserRealm through the getters, so a missing identifier is stored
     * as an empty string; no Realm instance is opened here.
     */
    public EventUserRealm transformEventUserToEventUserRealm() {
        EventUserRealm eventUserRealm = new EventUserRealm();

        eventUserRealm.setAnonymousId(getAnonymousId());
        eventUserRealm.setUserId(getUserId());
        eventUserRealm.setRcuId(getRcuId());
        return eventUserRealm;
    }

    /* package */ void fromEventUserRealmToEventUser(EventUserRealm eventUserRealm) {
        // Copies stored values directly, without the null-to-empty mapping; the getters apply it
        // later when read.
        mUserId = eventUserRealm.getUserId();
        mAnonymousId = eventUserRealm.getAnonymousId();
        mRcuId = eventUserRealm.getRcuId();
    }
}
