/*
 * Stand-in for Firebase Remote Config (firebase-config), which is not served: written from this
 * app's callers. No server is reached: a fetch succeeds with no remote values, so the values
 * answered are the defaults set by the app or a test (setDefaultsAsync), else the static defaults
 * ("" / false / 0).
 */
package com.google.firebase.remoteconfig;

/**
 * A config value and where it came from (FirebaseRemoteConfig.VALUE_SOURCE_*).
 */
public interface FirebaseRemoteConfigValue {

    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();

    int getSource();
}
