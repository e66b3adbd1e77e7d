/*
 * Creates a random UUID, stores it as the anonymous id and returns it; DataTrackingPrefHelper must
 * be initialized first.
 */
package com.zensavo.moddatatracking.utils;

import java.util.UUID;

public class EventUserUtils {
    public static String buildNewAnonymousId() {
        final String anonymousId = UUID.randomUUID().toString();
        DataTrackingPrefHelper.getInstance().setAnonymousId(anonymousId);
        return anonymousId;
    }
}
