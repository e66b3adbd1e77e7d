/*
 * Pairs an EventParamKey with a string value for an event. The key is kept both as the enum, which
 * transient keeps out of Gson, and as its string, which Gson writes under name next to value.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.EventParamKey;

/**
 * This class handle an event param builded by the developer to send additional information with a
 * tracking event.
 */
public class EventParam {

    private transient EventParamKey mKey;
    @Expose
    @SerializedName(NAME_KEY)
    private String mStringKey;
    @Expose
    @SerializedName(VALUE_KEY)
    private String mValue;

    private static final String NAME_KEY = "name";
    private static final String VALUE_KEY = "value";

    /**
     * A null key is reported to DataTrackingApi before the IllegalArgumentException is thrown; a
     * null value is accepted.
     */
    public EventParam(EventParamKey key, String value) {
        if (key == null) {
            DataTrackingApi.getInstance().onErrorOccurred(new Throwable("The key can not be null"));
            throw new IllegalArgumentException("The key can not be null");
        }
        mKey = key;
        mStringKey = key.toString();
        mValue = value;
    }

    public EventParamKey getKey() {
        return mKey;
    }


    public String getValue() {
        return mValue;
    }

    /**
     * Only the value can change after construction; the key and its string form stay fixed.
     */
    public void setValue(String value) {
        this.mValue = value;
    }

    public String getStringKey() {
        return mStringKey;
    }
}
