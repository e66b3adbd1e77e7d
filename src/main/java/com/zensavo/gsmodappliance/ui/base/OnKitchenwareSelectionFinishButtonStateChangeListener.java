package com.zensavo.gsmodappliance.ui.base;

/**
 * Loaded by fragments displaying the kitchenware selection finish button,
 * to notify they shouldn't display anymore
 */
public interface OnKitchenwareSelectionFinishButtonStateChangeListener {

    /**
     * A false value means the finish button should no longer be displayed.
     */
    void onKitchenwareSelectionFinishButtonStateChange(boolean enabled);
}
