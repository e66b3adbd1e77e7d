/*
 * Decodes the settings payload (content ID 0x84), which the grill sends as three separate frames
 * told apart by byte 0. parse reads that byte, checks the length that frame kind needs, and calls
 * one of three helpers. Each helper reads fixed offsets after byte 0 and passes the values to its
 * own OptiGrill callback. The three frames are handled independently; nothing here waits for them
 * or combines them.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillParams;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillBleHelper;

import timber.log.Timber;

public final class OptiGrillParamsParser {

    public static final byte CONTENT_ID = (byte) 0x84;
    /**
     * Minimum lengths match the highest index each helper reads: the first and second frames read
     * up to index 14, the third up to index 5.
     */
    private static final int FIRST_FRAME_MIN_LENGTH = 15;
    private static final int SECOND_FRAME_MIN_LENGTH = 15;
    private static final int THIRD_FRAME_MIN_LENGTH = 6;

    private OptiGrillParamsParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        // PARAMS
        byte[] paramsBytes = optiGrillFrame.getData();
        // One byte is needed before the frame kind can be read; a null or empty payload stops here
        // with a log line.
        if (isTooShort(paramsBytes, 1)) {
            return;
        }
        // Byte 0 is mapped to FIRST, SECOND or THIRD; any other enum value falls to the default
        // case, and the frame is dropped without a log line.
        OptiGrillParams.SettingsFrame params = OptiGrillParams.SettingsFrame.fromByteValue(paramsBytes[0]);

        switch (params) {
            case FIRST:
                if (!isTooShort(paramsBytes, FIRST_FRAME_MIN_LENGTH)) {
                    parseFirstFrame(optiGrill, paramsBytes);
                }
                break;
            case SECOND:
                if (!isTooShort(paramsBytes, SECOND_FRAME_MIN_LENGTH)) {
                    parseSecondFrame(optiGrill, paramsBytes);
                }
                break;
            case THIRD:
                if (!isTooShort(paramsBytes, THIRD_FRAME_MIN_LENGTH)) {
                    parseThirdFrame(optiGrill, paramsBytes);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs the expected length and returns true when the payload is null or shorter than
     * minLength, so callers can return before reading out of bounds.
     */
    private static boolean isTooShort(byte[] paramsBytes, int minLength) {
        if (paramsBytes == null || paramsBytes.length < minLength) {
            Timber.e("parse: params frame too short, expected %d bytes", minLength);
            return true;
        }
        return false;
    }

    /**
     * Reads seven shorts at odd offsets 1 to 13, two bytes apart, starting right after the
     * frame-kind byte.
     */
    private static void parseFirstFrame(OptiGrill optiGrill, byte[] paramsBytes) {
        short timerEnableDelayInSeconds = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 1);
        short rampPreheatingDelayInSeconds = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 3);
        short markTemperatureDeviation = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 5);
        short topFatDropInCelsius = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 7);
        short bottomFatDropInCelsius = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 9);
        short maxTemperatureForBaking = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 11);
        short maxTopHeatingElementTemperature = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 13);

        optiGrill.onActionForParamsFirstFrame(timerEnableDelayInSeconds,
                rampPreheatingDelayInSeconds,
                markTemperatureDeviation,
                topFatDropInCelsius,
                bottomFatDropInCelsius,
                maxTemperatureForBaking,
                maxTopHeatingElementTemperature);
    }

    /**
     * Three shorts at offsets 1, 3 and 5 are followed by eight single bytes at indices 7 to 14,
     * four for the top plate and four for the bottom. The single bytes are passed on as raw signed
     * bytes.
     */
    private static void parseSecondFrame(OptiGrill optiGrill, byte[] paramsBytes) {
        short coreTemperatureDeviation = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 1);
        short optimalPreheatingTimeForTop = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 3);
        short optimalPreheatingTimeForBottom = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 5);
        byte topOptimalTemperature = paramsBytes[7];
        byte topMinimumTemperature = paramsBytes[8];
        byte topExtendedTemperature = paramsBytes[9];
        byte topTemperatureStep = paramsBytes[10];
        byte bottomOptimalTemperature = paramsBytes[11];
        byte bottomMinimumTemperature = paramsBytes[12];
        byte bottomExtendedTemperature = paramsBytes[13];
        byte bottomTemperatureStep = paramsBytes[14];

        optiGrill.onActionForParamsSecondFrame(coreTemperatureDeviation,
                optimalPreheatingTimeForTop,
                optimalPreheatingTimeForBottom,
                topOptimalTemperature,
                topMinimumTemperature,
                topExtendedTemperature,
                topTemperatureStep,
                bottomOptimalTemperature,
                bottomMinimumTemperature,
                bottomExtendedTemperature,
                bottomTemperatureStep);
    }

    private static void parseThirdFrame(OptiGrill optiGrill, byte[] paramsBytes) {
        // Each flag is true only when its byte equals 1; 0 and any other value give false.
        boolean isExtendedRangeEnabled = paramsBytes[1] == (byte) 1;
        boolean isTemperatureOffsetEnabled = paramsBytes[2] == (byte) 1;
        short temperatureOffsetInCelsius = OptiGrillBleHelper.getShortFromBytes(paramsBytes, 3);
        // Byte 5, the last index read, is mapped to a Mode, which is why the third frame needs
        // only 6 bytes.
        OptiGrillParams.Mode mode = OptiGrillParams.Mode.fromByteValue(paramsBytes[5]);

        optiGrill.onActionForParamsThirdFrame(isExtendedRangeEnabled,
                isTemperatureOffsetEnabled,
                temperatureOffsetInCelsius,
                mode);
    }
}
