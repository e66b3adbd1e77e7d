/*
 * Stand-in for Google Analytics (play-services-analytics), a tracking service that can't be had
 * here: written from this app's callers. Its trackers keep the hits they are given; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The analytics instance of the application, which makes the trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
