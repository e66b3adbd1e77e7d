/*
 * Declares one method returning the current time in milliseconds, letting each implementation
 * supply its own clock.
 */
package com.zensavo.modappfeedback.utils;

public interface TimeProvider {
    long currentTimeMillis();
}
