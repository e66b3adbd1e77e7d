/*
 * Decodes the regular sensor payload (content ID 0x82) into three temperatures, lid lock and
 * closure state, the mark battery level, a weight and the mark RSSI. All of them go to the
 * OptiGrill in a single onActionForSensor call. Payloads shorter than 13 bytes are logged and
 * ignored.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillBleHelper;

import timber.log.Timber;

public final class OptiGrillSensorParser {

    public static final byte CONTENT_ID = (byte) 0x82;
    private static final int MIN_DATA_LENGTH = 13;

    private OptiGrillSensorParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        // SENSORS
        byte[] sensorsBytes = optiGrillFrame.getData();
        if (sensorsBytes == null || sensorsBytes.length < MIN_DATA_LENGTH) {
            Timber.e("parse: sensor frame too short");
            return;
        }
        short coreTemperature = OptiGrillBleHelper.getShortFromBytes(sensorsBytes, 0);
        short markTemperature = OptiGrillBleHelper.getShortFromBytes(sensorsBytes, 2);
        short topTemperature = OptiGrillBleHelper.getShortFromBytes(sensorsBytes, 4);
        // The lock byte is passed on raw, while the closed flag below is true only for the value
        // 1.
        byte isLidLocked = sensorsBytes[6];
        boolean isLidClosed = sensorsBytes[7] == 1;
        byte markBatteryLevel = sensorsBytes[8];
        short weight = OptiGrillBleHelper.getShortFromBytes(sensorsBytes, 9);
        // 13 bytes cover this last short, which starts at index 11.
        short markRssi = OptiGrillBleHelper.getShortFromBytes(sensorsBytes, 11);
        optiGrill.onActionForSensor(coreTemperature, markTemperature, topTemperature,
                isLidLocked, isLidClosed, markBatteryLevel, weight, markRssi);
    }
}
