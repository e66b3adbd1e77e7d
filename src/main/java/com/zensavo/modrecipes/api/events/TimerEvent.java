package com.zensavo.modrecipes.api.events;

/**
 * Event used to send time on event bus
 */
public class TimerEvent {

    public final long mAddonId;
    /**
     * Time value carried on the event bus.
     */
    public final long milliseconds;

    public TimerEvent(long milliseconds) {
        // -1 stands for a time tied to no particular add-on.
        this(milliseconds, -1);
    }

    public TimerEvent(long milliseconds, long addonId) {
        this.milliseconds = milliseconds;
        mAddonId = addonId;
    }
}
