package com.zensavo.modtimer;

import java.util.UUID;

/**
 * Thrown when a timer id is known neither by the running timers nor by the stored ones.
 */
public class GSTimerDoesNotExistException extends Exception {

    /**
     * This is a checked exception, so callers of the GSTimerManager getters must handle it.
     */
    public GSTimerDoesNotExistException(UUID timerId) {
        super("No timer with id " + timerId);
    }
}
