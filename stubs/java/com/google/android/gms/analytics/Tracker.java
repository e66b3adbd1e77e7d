/*
 * Stand-in for Google Analytics (play-services-analytics), a tracking service that can't be had
 * here: written from this app's callers. Its trackers keep the hits they are given; nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tracker of one tracking id: the fields set on it are added to every later hit, and each hit
 * sent is kept with them.
 */
public class Tracker {

    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();
    private boolean autoActivityTracking;
    private long sessionTimeout;

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /**
     * This only stores the flag, so no activity screen views are sent, unlike Google Analytics.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        hits.add(hit);
    }
}
