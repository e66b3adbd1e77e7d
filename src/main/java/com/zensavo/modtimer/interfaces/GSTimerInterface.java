/*
 * Declares callbacks for timer events, each keyed by the timer's UUID: start and tick also carry
 * the remaining milliseconds, while pause, stop and finish carry only the id.
 */
package com.zensavo.modtimer.interfaces;

import java.util.UUID;

public interface GSTimerInterface {
    void onTimerStart(UUID timerId, long remainingMs);
    void onTimerTick(UUID timerId, long remainingMillis);
    void onTimerPause(UUID timerId);
    void onTimerStop(UUID timerId);
    void onTimerFinish(UUID timerId);
}
