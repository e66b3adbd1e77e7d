/*
 * Decodes the expert sensor payload (content ID 0x83) into four temperatures, a fat-detection flag
 * and a weight, and hands them to the OptiGrill in one onActionForExpertSensor call. A payload
 * shorter than 11 bytes is logged and ignored.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillBleHelper;

import timber.log.Timber;

public final class OptiGrillExpertSensorParser {
    public static final byte CONTENT_ID = (byte) 0x83;
    /**
     * 11 bytes cover the last field read, the weight short starting at index 9.
     */
    private static final int MIN_DATA_LENGTH = 11;

    private OptiGrillExpertSensorParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        // EXPERT SENSOR
        byte[] expertSensorBytes = optiGrillFrame.getData();
        if (expertSensorBytes == null || expertSensorBytes.length < MIN_DATA_LENGTH) {
            Timber.e("parse: expert sensor frame too short");
            return;
        }
        short coreTemperature = OptiGrillBleHelper.getShortFromBytes(expertSensorBytes, 0);
        short markTemperature = OptiGrillBleHelper.getShortFromBytes(expertSensorBytes, 2);
        short topTemperature = OptiGrillBleHelper.getShortFromBytes(expertSensorBytes, 4);
        short bottomTemperature = OptiGrillBleHelper.getShortFromBytes(expertSensorBytes, 6);
        // Only the exact byte 0xAA means fat was detected; any other value, including 0x01, yields
        // false.
        boolean isFatDetected = expertSensorBytes[8] == (byte) 0xAA;
        short weight = OptiGrillBleHelper.getShortFromBytes(expertSensorBytes, 9);
        optiGrill.onActionForExpertSensor(coreTemperature, markTemperature, topTemperature, bottomTemperature, isFatDetected, weight);
    }
}
