/*
 * Represents one snapshot of an appliance operation, made of a selection, a motor speed, a
 * temperature and a duration. The constructor sets all four fields and there are no setters. Two
 * snapshots are equal only when all four fields match, and hashCode combines the same four fields,
 * so equal snapshots behave alike as map or set keys.
 */
package com.zensavo.cookeat.addons.companion.beans;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;

public class CompanionOperationStatus {

    private CompanionAppliance.Selection mSelection;
    private CompanionAppliance.CompanionMotorSpeed mMotorSpeed;
    private int mTemperature;
    private int mDuration;

    public CompanionOperationStatus(CompanionAppliance.Selection selection, CompanionAppliance.CompanionMotorSpeed motorSpeed,
                                    int temperature, int duration) {
        mSelection = selection;
        mMotorSpeed = motorSpeed;
        mTemperature = temperature;
        mDuration = duration;
    }

    public CompanionAppliance.Selection getSelection() {
        return mSelection;
    }

    public CompanionAppliance.CompanionMotorSpeed getMotorSpeed() {
        return mMotorSpeed;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompanionOperationStatus that = (CompanionOperationStatus) o;

        // Temperature and duration must be numerically equal, while selection and motor speed are
        // compared with ==, so they must be the very same object, and two null values count as a
        // match.
        return (!(mTemperature != that.mTemperature || mDuration != that.mDuration)
                && (mSelection == that.mSelection && mMotorSpeed == that.mMotorSpeed));
    }

    @Override
    public int hashCode() {
        // A null selection or speed contributes 0, and each later field is added after multiplying
        // the running result by 31, so equal snapshots always produce the same hash.
        int result = mSelection != null ? mSelection.hashCode() : 0;
        result = 31 * result + (mMotorSpeed != null ? mMotorSpeed.hashCode() : 0);
        result = 31 * result + mTemperature;
        result = 31 * result + mDuration;
        return result;
    }
}
