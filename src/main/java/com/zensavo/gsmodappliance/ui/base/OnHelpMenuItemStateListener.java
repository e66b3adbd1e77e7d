package com.zensavo.gsmodappliance.ui.base;

/**
 * Loaded by the fragment in charge of showing the activity's menu containing the "Help" item
 * if it needs to enable or disable it
 */
public interface OnHelpMenuItemStateListener {

    /**
     * Enables or disables the "Help" menu item.
     */
    void setHelpMenuItemEnabled(boolean enabled);
}
