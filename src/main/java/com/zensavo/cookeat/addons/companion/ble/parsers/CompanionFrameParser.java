/*
 * Routes each incoming Companion frame to the parser that matches its content ID, and keeps the
 * appliance's BLE state and progress updated from the base parser's callbacks. For a frame, a CRC
 * mismatch is only logged and parsing goes on. Frames starting with "06" or "15" are
 * acknowledgements that are logged and not parsed further. Any other frame has its content ID read
 * at index 3, which selects the type, state, operation, alarm or memory parser. Frames that are
 * null, empty, too short or carry an unknown ID are logged and dropped.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import android.content.Context;

import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.parsers.GSFrameParser;

/**
 * Companion frame parser
 */

public class CompanionFrameParser extends GSFrameParser {

    /**
     * Leading bytes of positive and negative acknowledgement frames, which are logged and not
     * routed to any parser.
     */
    private final static String TYPE_ACK = "06";
    private final static String TYPE_NACK = "15";

    /**
     * Index of the byte whose value selects which content parser handles a frame.
     */
    public static final int INDEX_CONTENT_ID = 3;

    public static final int INDEX_PAYLOAD = 2;

    public static final int INDEX_TYPE = 1;

    public static final int INDEX_DATA_4 = 4;
    public static final int INDEX_DATA_5 = 5;
    public static final int INDEX_DATA_6 = 6;
    public static final int INDEX_DATA_7 = 7;
    public static final int INDEX_DATA_8 = 8;
    public static final int INDEX_DATA_9 = 9;
    public static final int INDEX_DATA_10 = 10;
    public static final int INDEX_DATA_11 = 11;
    public static final int INDEX_DATA_12 = 12;
    public static final int INDEX_DATA_13 = 13;
    public static final int INDEX_DATA_14 = 14;
    public static final int INDEX_DATA_15 = 15;
    public static final int INDEX_DATA_16 = 16;
    public static final int INDEX_DATA_17 = 17;
    public static final int INDEX_DATA_18 = 18;
    public static final int INDEX_DATA_19 = 19;
    public static final int INDEX_DATA_20 = 20;

    public CompanionFrameParser(Context context, Class<? extends GSBleAppliance> applianceClass) {
        super(context, applianceClass);
    }

    @Override
    protected void actionForBleState(GSBleAppliance appliance, int newState) {
        if (appliance != null) {
            if (appliance.getBleState() != newState) {
                appliance.setBleState(newState);
            }
        }
    }

    @Override
    protected void actionForBleProgress(GSBleAppliance appliance, int progressRate) {
        appliance.setBleProgress(progressRate);
    }

    @Override
    protected String actionForFrame(GSBleAppliance appliance, String frame) {
        if (appliance != null && frame != null && !frame.isEmpty()) {

            // The code treats "0000" as the expected CRC result over the whole frame. Any other
            // value only produces a debug log, and the frame is still parsed.
            if (!CRC16Utils.createHexCRC16(frame).equals("0000")) {
                CLog.logBleDebug("GSFrameParser : WARNING CRC is false : " + CRC16Utils.createHexCRC16(frame));
            }

            // The cast requires the appliance to be a CompanionBleAppliance, and any other type
            // throws a ClassCastException at this point.
            CompanionBleAppliance companionBleAppliance = ((CompanionBleAppliance) appliance);

            if (frame.startsWith(TYPE_ACK)) {
                CLog.logBleDebug("ACK !");

            } else if (frame.startsWith(TYPE_NACK)) {
                CLog.logBleDebug("NACK ! NACK ! :(");

            } else {
                if (frame.length() >= 6) {
                    // Type ("80") and state ("81") frames are matched on literal IDs, while the
                    // other three cases use each parser's CONTENT_ID constant, so changing one of
                    // those constants also changes the routing here.
                    switch (ByteUtils.getHexInByteAtIndex(frame, INDEX_CONTENT_ID)) {

                        case "80":
                            CompanionTypeParser.parse(companionBleAppliance, frame);
                            break;

                        case "81":
                            CompanionStateParser.parse(companionBleAppliance, frame);
                            break;

                        case CompanionOperationParser.CONTENT_ID:
                            CompanionOperationParser.parse(companionBleAppliance, frame);
                            break;

                        case CompanionAlarmParser.CONTENT_ID:
                            CompanionAlarmParser.parse(companionBleAppliance, frame);
                            break;

                        case CompanionMemoryParser.CONTENT_ID:
                            CompanionMemoryParser.parse(companionBleAppliance, frame);
                            break;

                        default:
                            CLog.e("# Companion # actionForFrame : Frame NOT PARSED ! Unknown content ID bytes in frame = [" + frame + "]");
                    }
                } else {
                    CLog.e("# Companion # actionForFrame : Frame NOT PARSED ! Frame is SHORTER than 6 chars ! Frame = [" + frame + "]");
                }
            }
        } else {
        CLog.e("# Companion # actionForFrame : Frame NOT PARSED ! Appliance NULL, frame NULL or EMPTY ! Appliance = [" + appliance + "], frame = [" + frame + "]");
        }

        // The base parser gets an empty string back from every branch, whether or not the frame
        // was parsed.
        return "";
    }
}
