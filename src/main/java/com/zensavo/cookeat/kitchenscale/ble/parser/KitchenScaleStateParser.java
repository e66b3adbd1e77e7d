/*
 * Decodes state content (id 0x81): the info group at data index 4 selects weighing (0) or error
 * (3) decoding, and other groups are ignored. Each decoder reports its fields to the scale through
 * a single callback that also receives the group.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.modble.components.ByteUtils;

/**
 * State parser.
 */
class KitchenScaleStateParser {

    public static void parse(KitchenScale appliance, String frame) {
        final int infoGroup = ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_4);

        switch (infoGroup) {
            case 0:
                actionForWeighing(appliance, infoGroup, frame);
                break;

            case 3:
                actionForError(appliance, infoGroup, frame);
                break;
            default:
                break;
        }
    }

    /**
     * Fields follow in order at data indices 5 to 11, with the weight taking two bytes (7 and 8).
     */
    private static void actionForWeighing(KitchenScale appliance, int infoGroup, String frame) {
        // uint8_t Weight mode
        // uint8_t Weight stability
        // int16_t Weight value
        // uint8_t Key value
        // uint8_t Unit
        // uint8_t Electric quantity
        int mode = ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_5);
        int weightStability = ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_6);
        // The cast to short makes the two-byte weight signed: a range value of 0xFFF6 (65526)
        // becomes -10, while 0x01F4 stays 500.
        short weightValue = (short) ByteUtils.getIntInHexAtRange(frame,
                KitchenScaleFrameParser.INDEX_DATA_7, KitchenScaleFrameParser.INDEX_DATA_8);
        // Key, unit and battery codes are turned into KitchenScale enum values by the enums' own
        // lookup methods before the callback.
        KitchenScale.KsHmiKey hmiKey = KitchenScale.KsHmiKey.fromKeyCode(
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_9));
        KitchenScale.KsActiveUnit activeUnit = KitchenScale.KsActiveUnit.fromUnitCode(
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_10));
        KitchenScale.KsBatteryLevel batteryLevel = KitchenScale.KsBatteryLevel.fromBatteryCode(
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_11));

        // === ON ACTION FOR WEIGHTING ===
        appliance.onActionForWeighting(infoGroup, mode, weightStability, weightValue, hmiKey, activeUnit, batteryLevel);
    }

    /**
     * Only the single error byte at data index 5 is read and converted to a KsError.
     */
    private static void actionForError(KitchenScale appliance, int infoGroup, String frame) {
        // uint8_t Error item
        KitchenScale.KsError errorValue = KitchenScale.KsError.fromErrorCode(
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_5));

        // === ON ACTION FOR ERROR ===
        appliance.onActionForError(infoGroup, errorValue);
    }
}
