/*
 * Decodes the after-sale info content (content id 0x92) handed over by KitchenScaleFrameParser.
 * The info group byte at data index 4 selects the layout: group 0 reads single bytes at indices 5
 * to 8, group 1 reads three two-byte ranges (5–6, 7–8, 9–10) plus the byte at 11, and any other
 * group is logged as an error.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.components.ByteUtils;

/**
 * After sale parser.
 */
class KitchenScaleAfterSaleParser {

    private static final String TAG = KitchenScaleAfterSaleParser.class.getSimpleName();

    /**
     * The scale argument is not read here; only the frame drives the decoding.
     */
    public static void parse(KitchenScale GSBleAppliance, String frame) {
        actionForContentSendInfoSw(frame);
    }

    private static void actionForContentSendInfoSw(String frame) {
        int infoGroup = ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_4);

        switch (infoGroup) {
            case 0:
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_5);
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_6);
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_7);
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_8);
                break;

            case 1:
                ByteUtils.getIntInHexAtRange(frame, KitchenScaleFrameParser.INDEX_DATA_5, KitchenScaleFrameParser.INDEX_DATA_6);
                ByteUtils.getIntInHexAtRange(frame, KitchenScaleFrameParser.INDEX_DATA_7, KitchenScaleFrameParser.INDEX_DATA_8);
                ByteUtils.getIntInHexAtRange(frame, KitchenScaleFrameParser.INDEX_DATA_9, KitchenScaleFrameParser.INDEX_DATA_10);
                ByteUtils.getIntInHexAtIndex(frame, KitchenScaleFrameParser.INDEX_DATA_11);
                break;

            default:
                // Logs the raw group value, so group 2 gives "infoGroup UNKNOWN (2)".
                CLog.logBleError(TAG + " - actionForContentSendInfoSw: infoGroup UNKNOWN (" + infoGroup + ")");
                break;
        }
    }
}
