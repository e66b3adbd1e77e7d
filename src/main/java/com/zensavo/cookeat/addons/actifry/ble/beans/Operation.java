/*
 * Holds one cooking step for an ActiFry appliance and turns it into the hex string sent over BLE.
 * Callers fill the fields through the setters, then toBleFrame joins a fixed prefix and each
 * value, converted with toHexString and passed through ByteUtils.fillWithZero, in a fixed order.
 * The motor byte is never set directly: toBleFrame derives it from blade and vent speed and stores
 * it in mMotorInstruction. The same object can also move between Android components as a
 * Parcelable.
 */
package com.zensavo.cookeat.addons.actifry.ble.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavo.modble.components.ByteUtils;

public class Operation implements Parcelable {

    private int mIndexSize = 0;
    private int mIndex = 0;
    private long mCookingTime = 0;
    private int mTemperature = 0;
    private int mBladeSpeed = 0;

    /**
     * Only toBleFrame sets this. Until toBleFrame runs it stays 0, and that 0 is what
     * writeToParcel sends.
     */
    private int mVentSpeed = 0;
    private int mMotorInstruction = 0;

    /**
     * Any non-zero value asks for the auto-end flag, but toBleFrame emits it only when the
     * firmware is new.
     */
    private int mAutoEndCooking = 0;

    public Operation() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value.
     */
    private Operation(Parcel in) {
        mIndexSize = in.readInt();
        mIndex = in.readInt();
        mCookingTime = in.readLong();
        mTemperature = in.readInt();
        mBladeSpeed = in.readInt();
        mVentSpeed = in.readInt();
        mMotorInstruction = in.readInt();
        mAutoEndCooking = in.readInt();
    }

    public static final Parcelable.Creator<Operation> CREATOR = new Parcelable.Creator<Operation>() {
        public Operation createFromParcel(Parcel in) {
            return new Operation(in);
        }

        public Operation[] newArray(int size) {
            return new Operation[size];
        }
    };

    /**
     * The output order is fixed: prefix, index size, index, cooking time, temperature, motor byte,
     * then the auto-end flag. For example, blade 1 and vent 2 give a motor value of 1*32 + 2*4 =
     * 40, which is hex "28".
     */
    public String toBleFrame(boolean isNewFirmware) {

        //Add Operation Content
        String opContent = "000802";

        //Add indexSize
        String indexSizeNumber = Integer.toHexString(this.getIndexSize());
        indexSizeNumber = ByteUtils.fillWithZero(2, indexSizeNumber, true);
        opContent += indexSizeNumber;

        //Add currentIndex
        String currentNumber = Integer.toHexString(this.getIndex());
        currentNumber = ByteUtils.fillWithZero(2, currentNumber, true);
        opContent += currentNumber;

        //Add cookingtime
        String cookingTimeNumber = Long.toHexString(this.getCookingTime());
        cookingTimeNumber = ByteUtils.fillWithZero(4, cookingTimeNumber, true);
        opContent += cookingTimeNumber;

        //Add temperature
        String temperatureNumber = Integer.toHexString(this.getTemperature());
        temperatureNumber = ByteUtils.fillWithZero(2, temperatureNumber, true);
        opContent += temperatureNumber;


        // Recomputed on every call and written into the field, so this method also changes what a
        // later writeToParcel stores.
        mMotorInstruction = createMotorInstructions(this.getBladeSpeed(), this.getVentSpeed());
        //Add parameter 3
        String param3Number = Integer.toHexString(mMotorInstruction);
        param3Number = ByteUtils.fillWithZero(2, param3Number, true);
        opContent += param3Number;

        int temperatureDetection = this.getAutoEndCooking();

        // Both conditions must hold, so older firmware always gets "00" even when auto-end is
        // requested.
        if (temperatureDetection != 0 && isNewFirmware) {
            opContent += "01";
        } else {
            opContent += "00";
        }


        return opContent;
    }


    public int getIndexSize() {
        return mIndexSize;
    }

    public void setIndexSize(int mIndexSize) {
        this.mIndexSize = mIndexSize;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public long getCookingTime() {
        return mCookingTime;
    }

    public void setCookingTime(long mCookingTime) {
        this.mCookingTime = mCookingTime;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int mTemperature) {
        this.mTemperature = mTemperature;
    }

    public int getAutoEndCooking() {
        return mAutoEndCooking;
    }

    public void setAutoEndCooking(int mAutoEndCooking) {
        this.mAutoEndCooking = mAutoEndCooking;
    }

    public int getVentSpeed() {
        return mVentSpeed;
    }

    public void setVentSpeed(int mVentSpeed) {
        this.mVentSpeed = mVentSpeed;
    }

    public int getBladeSpeed() {
        return mBladeSpeed;
    }

    public void setBladeSpeed(int mBladeSpeed) {
        this.mBladeSpeed = mBladeSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIndexSize);
        dest.writeInt(mIndex);
        dest.writeLong(mCookingTime);
        dest.writeInt(mTemperature);
        dest.writeInt(mBladeSpeed);
        dest.writeInt(mVentSpeed);
        dest.writeInt(mMotorInstruction);
        dest.writeInt(mAutoEndCooking);
    }

    /**
     * Computes the ActiFry motor instruction from the blade and vent speeds,
     * or 0 if either speed is above 2.
     */
    public int createMotorInstructions(int bladeSpeed, int ventSpeed) {

        int motorSpeed = 0;
        if (bladeSpeed > 2 || ventSpeed > 2) {
            return 0;
        } else {

            // Blade speed counts in steps of 32 and vent speed in steps of 4, so inputs of 0..2
            // give at most 2*32 + 2*4 = 72 (hex "48"). Only values above 2 are rejected, so
            // negative values still reach this formula.
            motorSpeed = (bladeSpeed * 32) + (ventSpeed * 4);
        }

        return motorSpeed;
    }
}
