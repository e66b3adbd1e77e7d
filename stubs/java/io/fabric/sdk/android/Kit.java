/*
 * Stand-in for Crashlytics / Answers with Fabric (crash and event reporting), which are not
 * served: written from this app's callers. Nothing is sent: reports are written to the Android
 * log and the custom keys are kept in memory.
 */
package io.fabric.sdk.android;

/**
 * A Fabric kit (Crashlytics, Answers...).
 */
public abstract class Kit {

    public abstract String getIdentifier();
}
