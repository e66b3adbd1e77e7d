/*
 * Mutable holder for one set of grill sensor readings: thickness, CTN temperature, order
 * temperature, a regulation byte, heater relay state, overshoot, inclination time and a
 * temperature delta, each with its own getter and setter.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

public class OptiGrillSensor {

    /**
     * Fields start at zero or false and keep exactly the raw byte or short given to their setter;
     * nothing here scales values, checks ranges or keeps one field consistent with another.
     */
    private short mThickness;
    private short mCTNTemperature;
    private short mOrderTemperature;
    private byte mRegulationByte;
    private boolean mHeaterRelay;
    private byte mOverShoot;
    private short mInclinationTime;
    private short mDeltaTemperature;

    public short getThickness() {
        return mThickness;
    }

    public void setThickness(short thickness) {
        mThickness = thickness;
    }

    public short getCTNTemperature() {
        return mCTNTemperature;
    }

    public void setCTNTemperature(short CTNTemperature) {
        mCTNTemperature = CTNTemperature;
    }

    public short getOrderTemperature() {
        return mOrderTemperature;
    }

    public void setOrderTemperature(short orderTemperature) {
        mOrderTemperature = orderTemperature;
    }

    public byte getRegulationByte() {
        return mRegulationByte;
    }

    public void setRegulationByte(byte regulationByte) {
        mRegulationByte = regulationByte;
    }

    public boolean isHeaterRelay() {
        return mHeaterRelay;
    }

    public void setHeaterRelay(boolean heaterRelay) {
        mHeaterRelay = heaterRelay;
    }

    public byte getOverShoot() {
        return mOverShoot;
    }

    public void setOverShoot(byte overShoot) {
        mOverShoot = overShoot;
    }

    public short getInclinationTime() {
        return mInclinationTime;
    }

    public void setInclinationTime(short inclinationTime) {
        mInclinationTime = inclinationTime;
    }

    public short getDeltaTemperature() {
        return mDeltaTemperature;
    }

    public void setDeltaTemperature(short deltaTemperature) {
        mDeltaTemperature = deltaTemperature;
    }
}
