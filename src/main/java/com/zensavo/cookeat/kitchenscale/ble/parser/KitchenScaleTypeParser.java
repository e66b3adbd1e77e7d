/*
 * Reads the byte at data index 4 of a type content frame (id 0x80) and passes it to the scale as
 * its content type.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.modble.components.ByteUtils;

/**
 * Type parser.
 */
class KitchenScaleTypeParser {

    public static void parse(KitchenScale appliance, String frame) {
        int contentId = ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_4);
        appliance.onActionForContentType(contentId);
    }

}
