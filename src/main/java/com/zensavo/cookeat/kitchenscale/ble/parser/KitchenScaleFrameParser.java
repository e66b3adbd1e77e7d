/*
 * Receives kitchen scale BLE frames as hex strings from the GSFrameParser base, checks their CRC,
 * notifies the scale, and routes each frame by its header bytes to one of the sibling content
 * parsers. actionForFrame first calls onActionForFrame on the scale, then actionForFirstByte
 * checks the type byte at index 1, and actionForContent picks a parser by the content id at index
 * 3. The INDEX_ constants are package-private so the content parsers read data bytes at the same
 * positions.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import android.content.Context;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.parsers.GSFrameParser;

/**
 * Frame parser.
 */
public class KitchenScaleFrameParser extends GSFrameParser {

    static final int INDEX_CONTENT_ID = 3;
    static final int INDEX_DATA_4 = 4;
    static final int INDEX_DATA_5 = 5;
    static final int INDEX_DATA_6 = 6;
    static final int INDEX_DATA_7 = 7;
    static final int INDEX_DATA_8 = 8;
    static final int INDEX_DATA_9 = 9;
    static final int INDEX_DATA_10 = 10;
    static final int INDEX_DATA_11 = 11;
    private static final String TAG = KitchenScaleFrameParser.class.getSimpleName();
    private static final int INDEX_TYPE = 1;

    public KitchenScaleFrameParser(Context context, Class<? extends GSBleAppliance> appliance) {
        super(context, appliance);
    }

    @Override
    protected void actionForBleState(GSBleAppliance GSBleAppliance, int newBleState) {
        // A null appliance is ignored, and the state is written only when it changes, so repeated
        // reports of the same state leave the appliance untouched.
        if (GSBleAppliance != null && GSBleAppliance.getBleState() != newBleState) {
            GSBleAppliance.setBleState(newBleState);
        }
    }

    @Override
    protected void actionForBleProgress(GSBleAppliance GSBleAppliance, int newBleProgress) {
        GSBleAppliance.setBleProgress(newBleProgress);
    }

    @Override
    protected String actionForFrame(GSBleAppliance GSBleAppliance, String frame) {
        // A null appliance or a null or empty frame is skipped. Otherwise the appliance must be a
        // KitchenScale, since the cast below throws ClassCastException for any other
        // GSBleAppliance.
        if (GSBleAppliance != null && frame != null && !frame.isEmpty()) {
            // A CRC over the full frame that does not come out as "0000" only logs a warning; the
            // frame is still dispatched.
            if (!CRC16Utils.createHexCRC16(frame).equals("0000")) {
                CLog.logBleDebug(TAG + " - actionForFrame: frame=[" + frame + "] WARNING CRC is false : " + CRC16Utils.createHexCRC16(frame));
            }

            // Kitchen scale
            KitchenScale kitchenScale = (KitchenScale) GSBleAppliance;

            // === ON ACTION FOR FRAME ACTION ===
            kitchenScale.onActionForFrame(frame);

            // First byte
            actionForFirstByte(kitchenScale, frame);

            // Log (DEBUG)
            CLog.logBleDebug(TAG + " - actionForFrame: frame correctly parsed");
        }

        // The result is an empty string whether or not the frame was parsed.
        return "";
    }

    private void actionForFirstByte(KitchenScale kitchenScale, String frame) {
        int typeCode = ByteUtils.getIntInHexAtIndex(frame, INDEX_TYPE);
        // Only type 0 (content) is handled; any other type byte is logged as an error and the
        // frame goes no further.
        switch (typeCode) {
            // === CONTENT ===
            case 0:
                actionForContent(kitchenScale, frame);
                break;

            default:
                CLog.logBleError(TAG + " - actionForFirstByte: byte UNKNOWN=" + typeCode);
                break;
        }
    }

    private void actionForContent(KitchenScale kitchenScale, String frame) {
        int contentCode = ByteUtils.getIntInHexAtIndex(frame, INDEX_CONTENT_ID);
        // Content ids other than the four below are dropped without logging.
        switch (contentCode) {
            case 0x80:
                KitchenScaleTypeParser.parse(kitchenScale, frame);
                break;

            case 0x81:
                KitchenScaleStateParser.parse(kitchenScale, frame);
                break;

            case 0x92:
                KitchenScaleAfterSaleParser.parse(kitchenScale, frame);
                break;

            case 0x08:
                KitchenScaleMemoryParser.parse(kitchenScale, frame);
                break;

            default:
                break;
        }
    }

}
