/*
 * Classifies one BLE snapshot of the appliance by comparing its state int, selection, motor speed,
 * temperature, displayed time and step count against CompanionAppliance values. All methods are
 * static and stateless, and each reads only the snapshot passed in. It also copies selection,
 * speed, temperature and time into an operation status, and holds the parameter keys that
 * CompanionAlarmUtils looks up.
 */
package com.zensavo.cookeat.addons.companion.utils;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionOperationStatus;

public class CompanionBleUtils {

    /* package */ static final String PARAMETER_ALERT_MESSAGE = "ALERT_TEXT";
    /* package */ static final String PARAMETER_ALERT_COUNTDOWN = "COUNTDOWN";

    private CompanionBleUtils() {}

    /**
     * UNKNOWN is accepted next to SETTING, MANUAL and OFF, so a snapshot whose fields are still
     * unknown, with zero readings, counts as idle.
     */
    public static boolean isInIdleState(CompanionBleAppliance appliance) {
        return (CompanionAppliance.CompanionState.UNKNOWN.getIntValue() == appliance.getState() ||
                CompanionAppliance.CompanionState.SETTING.getIntValue() == appliance.getState()) &&
                (CompanionAppliance.Selection.UNKNOWN.equals(appliance.getSelection()) || CompanionAppliance.Selection.MANUAL.equals(appliance.getSelection())) &&
                (CompanionAppliance.CompanionMotorSpeed.UNKNOWN.equals(appliance.getMotorSpeed()) || CompanionAppliance.CompanionMotorSpeed.OFF.equals(appliance.getMotorSpeed())) &&
                appliance.getTemperature() <= 0 &&
                appliance.getTimeDisplayed() <= 0 &&
                appliance.getStepCount() <= 0;
    }

    /**
     * Unlike idle, each field must hold its exact settled value, and the step count must be above
     * zero. Idle needs a step count of zero or less, so the two states never hold together.
     */
    public static boolean isInRestingState(CompanionBleAppliance appliance) {
        return CompanionAppliance.CompanionState.SETTING.getIntValue() == appliance.getState() &&
                CompanionAppliance.Selection.MANUAL.equals(appliance.getSelection()) &&
                CompanionAppliance.CompanionMotorSpeed.OFF.equals(appliance.getMotorSpeed()) &&
                appliance.getTemperature() <= 0 &&
                appliance.getTimeDisplayed() <= 0 &&
                appliance.getStepCount() > 0;
    }

    /**
     * Only the step count and the application step id are checked; state, selection and speed do
     * not count.
     */
    public static boolean isInManualMode(CompanionBleAppliance appliance) {
        return appliance.getStepCount() == 0 && appliance.getApplicationStepId() == null;
    }

    public static boolean isSettable(CompanionBleAppliance appliance) {
        return CompanionAppliance.CompanionState.SETTING.getIntValue() == appliance.getState();
    }

    public static boolean isKeepingWarm(CompanionBleAppliance appliance) {
        // A negative keep-warm time makes this false even when the state is KEEP_WARM.
        return CompanionAppliance.CompanionState.KEEP_WARM.getIntValue() == appliance.getState() && appliance.getKeepWarmTime() >= 0;
    }

    public static CompanionOperationStatus createOperationStatus(CompanionBleAppliance appliance) {
        return new CompanionOperationStatus(
                appliance.getSelection(),
                appliance.getMotorSpeed(),
                appliance.getTemperature(),
                appliance.getTimeDisplayed()
        );
    }
}
