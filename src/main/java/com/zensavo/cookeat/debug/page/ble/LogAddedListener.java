package com.zensavo.cookeat.debug.page.ble;

/**
 * This is implemented by the parent activity, which receives the full accumulated log each time
 * rather than only the new entry.
 */
public interface LogAddedListener {

    /**
     * Callback called by {@link BleDebugCommandsFragment} when adding debug commands fragment to notify
     * its parent activity if logs have been added.
     *
     * @param fullLog the accumulated logs
     */
    void onLogAdded(String fullLog);
}
