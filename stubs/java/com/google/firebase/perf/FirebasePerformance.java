/*
 * Stand-in for Firebase Performance Monitoring (firebase-perf), which is not served: written from
 * this app's callers. It keeps the collection flag; no trace is recorded or sent.
 */
package com.google.firebase.perf;

/**
 * Performance monitoring; collection is enabled until the app turns it off.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Kept in memory only, unlike Firebase, which persists it.
     */
    private volatile boolean performanceCollectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }
}
