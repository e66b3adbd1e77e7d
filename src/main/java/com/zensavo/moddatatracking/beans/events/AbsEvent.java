/*
 * Base for tracking events: each subclass reports its EventType and fills a key-to-string
 * parameter map through addParam.
 */
package com.zensavo.moddatatracking.beans.events;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsEvent {

    private Map<EventParamKey, String> mParams = new HashMap<>();

    public Map<EventParamKey, String> getParams() {
        return mParams;
    }

    public abstract EventType getType();

    public void addParam(EventParamKey eventParamKey, String value) {
        // A null key is ignored; an existing key gets its value replaced in place, otherwise a new
        // entry is added; values may be null.
        if (eventParamKey == null) return;

        for (Map.Entry<EventParamKey, String> entry : mParams.entrySet()) {
            if (entry.getKey().equals(eventParamKey)) {
                entry.setValue(value);
                return;
            }
        }

        mParams.put(eventParamKey, value);
    }
}
