package com.zensavo.modrecipes.api.events;

/**
 * Event used to notify the application about the status of ble communication
 */
public class BleEvent {

    /**
     * One of the BLE connection states below.
     */
    public final BleState bleState;
    public final long mAddonId;

    public BleEvent(BleState state) {
        // -1 stands for an event tied to no particular add-on.
        this(state, -1);
    }

    public BleEvent(BleState state, long mAddonId) {
        bleState = state;
        this.mAddonId = mAddonId;
    }

    public enum BleState {
        SCANNING,
        NOT_FOUND,
        CONNECTING,
        READY,
        DISCONNECTED,
        BONDING
    }
}
