/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from this app's callers. It keeps the settings and user data in memory and sends nothing.
 */
package com.batch.android;

/**
 * An in-app message held back while "do not disturb" is on.
 */
public class BatchMessage {

    private final String id;

    public BatchMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
