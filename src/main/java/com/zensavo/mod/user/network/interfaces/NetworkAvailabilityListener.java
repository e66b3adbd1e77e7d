package com.zensavo.mod.user.network.interfaces;

/**
 * Callback for code that must react when a network call cannot be made.
 */
public interface NetworkAvailabilityListener {

    /**
     * Called when the network is not available
     */
    void onNetworkNotAvailable();
}
