package com.zensavo.modrecipes.api.events;

/**
 * Event used to notify the application about the status of Alert
 */
public class AlertEvent {

    /**
     * Set to -1 when the event is built with a state only.
     */
    public final AlertState state;
    public final long mAddonId;

    public AlertEvent(AlertState state) {
        // -1 stands for an event tied to no particular add-on.
        this(state, -1);
    }

    public AlertEvent(AlertState state, long mAddonId) {
        this.state = state;
        this.mAddonId = mAddonId;
    }

    public enum AlertState {
        NONE,
        ERROR
    }
}
