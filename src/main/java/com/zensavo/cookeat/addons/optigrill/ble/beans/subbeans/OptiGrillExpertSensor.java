/*
 * Mutable holder for a set of expert sensor readings: potentiometer, CTN temperature, two
 * calibration values, a calibration-done flag and a CTN leak value, each read and written through
 * its own getter and setter.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

public class OptiGrillExpertSensor {

    /**
     * All fields start at zero or false and are stored exactly as set, with no scaling, range
     * checks or link between the calibration values and the calibration-done flag.
     */
    private short mPotentiometer;
    private short mCTNTemperature;
    private short mCalibration0;
    private short mCalibration40;
    private boolean mCalibrationDone;
    private short mCTNLeak;

    public short getPotentiometer() {
        return mPotentiometer;
    }

    public void setPotentiometer(short potentiometer) {
        mPotentiometer = potentiometer;
    }

    public short getCTNTemperature() {
        return mCTNTemperature;
    }

    public void setCTNTemperature(short CTNTemperature) {
        mCTNTemperature = CTNTemperature;
    }

    public short getCalibration0() {
        return mCalibration0;
    }

    public void setCalibration0(short calibration0) {
        mCalibration0 = calibration0;
    }

    public short getCalibration40() {
        return mCalibration40;
    }

    public void setCalibration40(short calibration40) {
        mCalibration40 = calibration40;
    }

    public boolean isCalibrationDone() {
        return mCalibrationDone;
    }

    public void setCalibrationDone(boolean calibrationDone) {
        mCalibrationDone = calibrationDone;
    }

    public short getCTNLeak() {
        return mCTNLeak;
    }

    public void setCTNLeak(short CTNLeak) {
        mCTNLeak = CTNLeak;
    }
}
