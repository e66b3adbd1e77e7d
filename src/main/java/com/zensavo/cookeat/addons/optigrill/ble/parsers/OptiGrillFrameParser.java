/*
 * Takes each text frame handed to actionForFrame and drops null, empty, acknowledgement and
 * too-short frames with a log line. Every other frame goes through processValidFrame, which checks
 * the CRC, builds an OptiGrillFrame from the text and picks one of seven static sub-parsers by the
 * frame's content ID. Each sub-parser decodes the payload and pushes the values into the OptiGrill
 * through its onActionFor callbacks. Nothing is kept between frames here; all decoded values go
 * straight to the appliance object.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers;

import android.content.Context;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrameBuilder;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillExpertSensorParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillMemoryParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillParamsParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillSensorParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillStateParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillTypeParser;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers.OptiGrillVersionParser;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.parsers.GSFrameParser;

import timber.log.Timber;

public class OptiGrillFrameParser extends GSFrameParser {

    /**
     * Prefix put in front of every error logged for a frame that is dropped.
     */
    private static final String LOG_ERROR_PREFIX = "# OptiGrill # actionForFrame : Frame NOT PARSED ! ";

    // TYPES OF FRAME TO IGNORE
    private static final String TYPE_ACK = "06";
    private static final String TYPE_NACK = "15";

    public OptiGrillFrameParser(Context context, Class<? extends GSBleAppliance> applianceClass) {
        super(context, applianceClass);
    }

    /**
     * The order of checks matters. Null and empty frames go first, so startsWith is never called
     * on null. The ACK and NACK prefixes are tested before the length check, so a two-character
     * "06" or "15" frame counts as an acknowledgement instead of being logged as too short. Every
     * branch returns an empty string; decoded values reach the appliance only through the
     * sub-parsers' callbacks.
     */
    @Override
    protected String actionForFrame(GSBleAppliance appliance, String frame) {
        if (appliance == null || frame == null || frame.isEmpty()) {
            Timber.e(LOG_ERROR_PREFIX + "Appliance NULL, frame NULL or EMPTY ! Appliance = [" + appliance + "], frame = [" + frame + "]");
        } else if (frame.startsWith(TYPE_ACK)) {
            CLog.logBleDebug("ACK !");
        } else if (frame.startsWith(TYPE_NACK)) {
            CLog.logBleDebug("NACK ! NACK ! :(");
        } else if (frame.length() < 5) {
            Timber.e(LOG_ERROR_PREFIX + "Frame is SHORTER than 5 chars ! Frame = [" + frame + "]");
        } else {
            // The cast requires the appliance passed in to be an OptiGrill; any other
            // GSBleAppliance subclass would throw ClassCastException here.
            processValidFrame((OptiGrill) appliance, frame);
        }
        return "";
    }

    private void processValidFrame(OptiGrill optiGrill, String frame) {
        // A CRC result other than "0000" is only logged at debug level; the frame is still built
        // and dispatched below.
        String crc = CRC16Utils.createHexCRC16(frame);
        if (!"0000".equals(crc)) {
            CLog.logBleDebug("GSFrameParser : WARNING CRC is false : " + crc);
        }

        // The builder splits the text frame into its fields; getId feeds the switch below and
        // getData feeds the sub-parsers.
        OptiGrillFrame optiGrillFrame = new OptiGrillFrameBuilder(frame).createOptiGrillFrame();

        // Each case matches one sub-parser's CONTENT_ID byte; for example, 0x81 goes to the state
        // parser and 0x88 to the memory parser. An ID with no case is logged and the frame is
        // dropped.
        switch (optiGrillFrame.getId()) {
            case OptiGrillTypeParser.CONTENT_ID:
                OptiGrillTypeParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillStateParser.CONTENT_ID:
                OptiGrillStateParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillSensorParser.CONTENT_ID:
                OptiGrillSensorParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillExpertSensorParser.CONTENT_ID:
                OptiGrillExpertSensorParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillParamsParser.CONTENT_ID:
                OptiGrillParamsParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillVersionParser.CONTENT_ID:
                OptiGrillVersionParser.parse(optiGrill, optiGrillFrame);
                break;
            case OptiGrillMemoryParser.CONTENT_ID:
                OptiGrillMemoryParser.parse(optiGrill, optiGrillFrame);
                break;
            default:
                Timber.e(LOG_ERROR_PREFIX + "Unknown content ID bytes in frame = [" + frame + "]");
                break;
        }
    }
}
