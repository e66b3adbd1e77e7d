package com.zensavo.cookeat.debug.page.ble;

import com.zensavo.modble.beans.GSBleAppliance;

/**
 * This is implemented by a debug activity so that the shared commands fragment can get the
 * appliance of the type it needs.
 */
public interface GetDebugApplianceCallback<T extends GSBleAppliance> {

    /**
     * Callback called by {@link BleDebugCommandsFragment} when adding debug commands fragment to access
     * {@link T} object from specific debug activities.
     */
    T getAppliance();
}
