/*
 * Passes frame characters 6 to 13 (eight hex digits) to the scale as calibration memory; frames
 * under 14 characters throw.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;

/**
 * Memory parser.
 */
class KitchenScaleMemoryParser {

    public static void parse(KitchenScale GSBleAppliance, String frame) {
        // Get memory
        final String calibration = frame.substring(6, 14);

        // Set memory
        GSBleAppliance.onActionForMemory(calibration);
    }

}
