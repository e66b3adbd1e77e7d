/*
 * Holds the audience, custom and advertising consent flags sent with an event, serialized by Gson
 * under the flag_ keys. It converts them to and from EventFlagRealm for storage.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.moddatatracking.data.local.beans.EventFlagRealm;

/**
 * This class handle the data flags sent with a tracking call.
 */
public class EventFlags {

    private static final String FLAG_AUDIENCE_KEY = "flag_audience";
    private static final String FLAG_CUSTOM_KEY = "flag_custom";
    private static final String FLAG_ADVERTISING_KEY = "flag_advertising";

    @Expose
    @SerializedName(FLAG_AUDIENCE_KEY)
    private boolean mFlagAudience;

    @Expose
    @SerializedName(FLAG_CUSTOM_KEY)
    private boolean mFlagCustom;

    @Expose
    @SerializedName(FLAG_ADVERTISING_KEY)
    private boolean mFlagAdvertising;

    /**
     * Values are taken as given; EventProvider fills them from the stored user preferences.
     */
    public EventFlags(boolean flagAudience, boolean flagCustom, boolean flagAdvertising) {
        mFlagAudience = flagAudience;
        mFlagCustom = flagCustom;
        mFlagAdvertising = flagAdvertising;
    }

    /**
     * Copies the three stored booleans through the private mapper.
     */
    public EventFlags(EventFlagRealm eventFlagRealm) {
        fromEventFlagRelmToEventFlag(eventFlagRealm);
    }

    public boolean getFlagAudience() {
        return mFlagAudience;
    }

    public void setFlagAudience(boolean flagAudience) {
        mFlagAudience = flagAudience;
    }

    public boolean getFlagCustom() {
        return mFlagCustom;
    }

    public void setFlagCustom(boolean flagCustom) {
        mFlagCustom = flagCustom;
    }

    public boolean getFlagAdvertising() {
        return mFlagAdvertising;
    }

    public void setFlagAdvertising(boolean flagAdvertising) {
        mFlagAdvertising = flagAdvertising;
    }

    /**
     * Each boolean is copied one to one; fromEventFlagRelmToEventFlag reads the same three fields
     * back.
     */
    public EventFlagRealm transformEventFlagToEventFlagRealm() {
        EventFlagRealm eventFlagRealm = new EventFlagRealm();
        eventFlagRealm.setFlagAdvertising(getFlagAdvertising());
        eventFlagRealm.setFlagAudience(getFlagAudience());
        eventFlagRealm.setFlagCustom(getFlagCustom());

        return eventFlagRealm;
    }

    private void fromEventFlagRelmToEventFlag(EventFlagRealm realm) {

        mFlagAudience = realm.isFlagAudience();
        mFlagCustom = realm.isFlagCustom();
        mFlagAdvertising = realm.isFlagAdvertising();

    }
}
