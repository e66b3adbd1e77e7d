/*
 * Implements TimeProvider by returning the system wall-clock time in milliseconds.
 */
package com.zensavo.modappfeedback.utils;

public class FeedbackTimeProvider implements TimeProvider {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
