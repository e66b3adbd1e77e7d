package com.zensavo.gsmodappliance.ui.base;

/**
 * Loaded by the activity in charge of managing the arrival of the last kitchenware screen
 */
public interface OnKitchenwareSelectionListener {

    /**
     * Called when the last kitchenware screen is reached.
     */
    void onKitchenwareSelected();
}
