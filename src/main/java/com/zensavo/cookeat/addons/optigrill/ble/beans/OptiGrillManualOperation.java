/*
 * Immutable value holding the settings for a manual grill run: a temperature level from
 * OptiGrillBleRequestHelper, a one-byte setpoint and a two-byte alarm time, all fixed at
 * construction because the class has no setters.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans;

import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper;

public class OptiGrillManualOperation {

    private OptiGrillBleRequestHelper.TemperatureLevel mTemperatureLevel;
    private byte mConsigneTemperature;
    private short mAlarmTime;

    /**
     * Arguments are stored as given with no range checks, and a null temperature level is kept and
     * returned as null.
     */
    public OptiGrillManualOperation(OptiGrillBleRequestHelper.TemperatureLevel temperatureLevel,
                                    byte consigneTemperature,
                                    short alarmTime) {
        this.mTemperatureLevel = temperatureLevel;
        this.mConsigneTemperature = consigneTemperature;
        this.mAlarmTime = alarmTime;
    }

    public OptiGrillBleRequestHelper.TemperatureLevel getTemperatureLevel() {
        return mTemperatureLevel;
    }

    public byte getConsigneTemperature() {
        return mConsigneTemperature;
    }

    public short getAlarmTime() {
        return mAlarmTime;
    }
}
