/*
 * Stand-in for Google Analytics (play-services-analytics), a tracking service that can't be had
 * here: written from this app's callers. Its trackers keep the hits they are given; nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the hits a tracker sends.
 */
public class HitBuilders {

    /** A screen view hit: its parameters, for Tracker.send. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
