/*
 * Decodes the state payload (content ID 0x81), whose byte 0 is the functional state and whose
 * remaining layout depends on that state. parse maps byte 0 and checks the minimum length that
 * state's layout needs. It then runs the matching helper to push the detail values into the
 * OptiGrill, and finally reports the state itself through onActionForState. Several helpers split
 * byte 1 into a frozen flag in its high nibble and a program in its low nibble. For manual baking,
 * the state reported is the one the OptiGrill returns, not the one read from the frame.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillBleHelper;

import timber.log.Timber;

public final class OptiGrillStateParser {

    public static final byte CONTENT_ID = (byte) 0x81;

    private OptiGrillStateParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        byte[] stateBytes = optiGrillFrame.getData();
        // At least one byte is needed to read the functional state.
        if (isTooShort(stateBytes, 1)) {
            return;
        }
        OptiGrillState.FunctionalState state = OptiGrillState.FunctionalState.fromByteValue(stateBytes[0]);
        switch (state) {
            case SETTINGS:
                if (isTooShort(stateBytes, 7)) {
                    return;
                }
                parseStateSetting(optiGrill, stateBytes);
                break;
            case PREHEATING:
                if (isTooShort(stateBytes, 7)) {
                    return;
                }
                parseStatePreheating(optiGrill, stateBytes);
                break;
            case WAITING_FOOD:
                if (isTooShort(stateBytes, 6)) {
                    return;
                }
                parseStateWaitingFood(optiGrill, stateBytes);
                break;
            case CORE_BAKING:
            case MARK_BAKING:
                // The step byte at index 3 must be readable first. Only a nonzero step needs the
                // full 15 bytes, since parseStateBaking reads nothing else for step 0. A four-byte
                // frame with step 0 therefore passes and still reaches onActionForState.
                if (isTooShort(stateBytes, 4) || (stateBytes[3] != 0 && isTooShort(stateBytes, 15))) {
                    return;
                }
                parseStateBaking(optiGrill, stateBytes);
                break;
            case KEEPING_WARM:
                if (isTooShort(stateBytes, 5)) {
                    return;
                }
                parseStateKeepingWarm(optiGrill, stateBytes);
                break;
            case MANUAL_BAKING:
                if (isTooShort(stateBytes, 12)) {
                    return;
                }
                // The returned state replaces the decoded one, so onActionForState below reports
                // whatever the OptiGrill chose.
                state = parseStateManualBaking(optiGrill, stateBytes);
                break;
            case CALIBRATION:
                if (isTooShort(stateBytes, 2)) {
                    return;
                }
                parseStateCalibration(optiGrill, stateBytes);
                break;
            case DEFAULT:
                if (isTooShort(stateBytes, 2)) {
                    return;
                }
                parseStateDefault(optiGrill, stateBytes);
                break;
            // These states carry no payload to decode; only onActionForState is called for them.
            case PAIRING:
            case SLEEP:
                break;
            // Unlisted states are logged with their raw byte in hex and return before
            // onActionForState, so the OptiGrill is never told about them.
            default:
                Timber.e("Functional State not supported yet %02X", stateBytes[0]);
                return;
        }

        optiGrill.onActionForState(state);
    }

    /**
     * Logs the expected length and returns true for null or short payloads, letting each case
     * return before any out-of-range index is read.
     */
    private static boolean isTooShort(byte[] stateBytes, int minLength) {
        if (stateBytes == null || stateBytes.length < minLength) {
            Timber.e("State frame too short, expected %d bytes", minLength);
            return true;
        }
        return false;
    }

    /**
     * Reads byte 1 twice, once for the frozen flag and once for the program. It then reads the
     * grill state at index 2, a short at index 3, the level at index 5, and the order temperature
     * at index 6 widened to the range 0 to 255. Seven bytes cover index 6.
     */
    private static void parseStateSetting(OptiGrill optiGrill, byte[] stateBytes) {
        boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
        OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
        OptiGrillState.GrillState grillState = OptiGrillState.GrillState.fromByteValue(stateBytes[2]);
        short totalRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 3);
        OptiGrillState.ManualLevel maxLevelAvailable = OptiGrillState.ManualLevel.fromByteValue(stateBytes[5]);
        int initialTemperatureInCelsius = getOrderTemperature(stateBytes[6]);
        short programRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 5);

        optiGrill.onActionForStateSetting(isWasFrozenProgramSelected,
                programAvailable,
                grillState,
                totalRemainingTimeInSeconds,
                maxLevelAvailable,
                initialTemperatureInCelsius,
                programRemainingTimeInSeconds);
    }

    /**
     * The preheating layout skips byte 2 and reads two shorts: the total remaining time at index 3
     * and the program remaining time at index 5.
     */
    private static void parseStatePreheating(OptiGrill optiGrill, byte[] stateBytes) {
        boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
        OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
        short totalRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 3);
        short programRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 5);

        optiGrill.onActionForStatePreheating(isWasFrozenProgramSelected,
                programAvailable,
                totalRemainingTimeInSeconds,
                programRemainingTimeInSeconds);
    }

    private static void parseStateWaitingFood(OptiGrill optiGrill, byte[] stateBytes) {
        boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
        OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
        OptiGrillState.GrillState grillState = OptiGrillState.GrillState.fromByteValue(stateBytes[2]);
        short totalRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 3);
        // True only when byte 5 equals 1, the last index read, so 6 bytes suffice.
        boolean areSideTimerBuzzerSent = stateBytes[5] == 1;

        optiGrill.onActionForStateWaitingFood(isWasFrozenProgramSelected,
                programAvailable,
                grillState,
                totalRemainingTimeInSeconds,
                areSideTimerBuzzerSent);
    }

    /**
     * The same layout serves core and mark baking: step at index 3, a signed maximum temperature
     * byte at index 4, shorts at indices 5, 7, 9 and 12, and a progression byte at index 11.
     */
    private static void parseStateBaking(OptiGrill optiGrill, byte[] stateBytes) {
        // a baking step of 0 is ignored
        if (stateBytes[3] != 0) {
            boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
            OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
            OptiGrillState.GrillState grillState = OptiGrillState.GrillState.fromByteValue(stateBytes[2]);
            OptiGrillState.BakingStep bakingStep = OptiGrillState.BakingStep.fromByteValue(stateBytes[3]);
            byte maxTemperatureInCelsius = stateBytes[4];
            short coreTemperatureFlags = OptiGrillBleHelper.getShortFromBytes(stateBytes, 5);
            short markTemperatureFlags = OptiGrillBleHelper.getShortFromBytes(stateBytes, 7);
            short temperatureRawValue = OptiGrillBleHelper.getShortFromBytes(stateBytes, 9);
            OptiGrillState.Progression progression = OptiGrillState.Progression.fromByteValue(stateBytes[11]);
            short weightReachedFlags = OptiGrillBleHelper.getShortFromBytes(stateBytes, 12);
            // fromBytes widens the single byte at index 14 into a short by pairing it with a zero
            // byte.
            short stringFlags = OptiGrillBleHelper.fromBytes((byte) 0x00, stateBytes[14]);

            optiGrill.onActionForStateBaking(isWasFrozenProgramSelected,
                    programAvailable,
                    grillState,
                    bakingStep,
                    maxTemperatureInCelsius,
                    coreTemperatureFlags,
                    markTemperatureFlags,
                    temperatureRawValue,
                    progression,
                    weightReachedFlags,
                    stringFlags);
        }
    }

    private static void parseStateKeepingWarm(OptiGrill optiGrill, byte[] stateBytes) {
        boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
        OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
        OptiGrillState.GrillState grillState = OptiGrillState.GrillState.fromByteValue(stateBytes[2]);
        short totalRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 3);

        optiGrill.onActionForStateKeepingWarm(isWasFrozenProgramSelected,
                programAvailable,
                grillState,
                totalRemainingTimeInSeconds);
    }

    /**
     * Returns the state from onActionForStateManualBaking, which parse reports in place of
     * MANUAL_BAKING. The layout differs from baking: the level at byte 2 shifts the grill state to
     * byte 3, and shorts follow at indices 6, 8 and 10, so 12 bytes are needed.
     */
    private static OptiGrillState.FunctionalState parseStateManualBaking(OptiGrill optiGrill, byte[] stateBytes) {
        boolean isWasFrozenProgramSelected = isWasFrozenProgramSelected(stateBytes[1]);
        OptiGrillState.Program programAvailable = getProgram(stateBytes[1]);
        OptiGrillState.ManualLevel settedLevel = OptiGrillState.ManualLevel.fromByteValue(stateBytes[2]);
        OptiGrillState.GrillState grillState = OptiGrillState.GrillState.fromByteValue(stateBytes[3]);
        boolean isMarkBaking = stateBytes[4] == 1;
        int initialTemperatureInCelsius = getOrderTemperature(stateBytes[5]);
        short totalRemainingTimeInSeconds = OptiGrillBleHelper.getShortFromBytes(stateBytes, 6);
        short coreTemperatureFlags = OptiGrillBleHelper.getShortFromBytes(stateBytes, 8);
        short temperatureRawValue = OptiGrillBleHelper.getShortFromBytes(stateBytes, 10);

        return optiGrill.onActionForStateManualBaking(isWasFrozenProgramSelected,
                programAvailable,
                settedLevel,
                grillState,
                isMarkBaking,
                initialTemperatureInCelsius,
                totalRemainingTimeInSeconds,
                coreTemperatureFlags,
                temperatureRawValue);
    }

    /**
     * Calibration and default frames carry one detail byte at index 1, which is mapped to its enum
     * and passed on; hence their two-byte minimum.
     */
    private static void parseStateCalibration(OptiGrill optiGrill, byte[] stateBytes) {
        OptiGrillState.Calibration calibrationState = OptiGrillState.Calibration.fromByteValue(stateBytes[1]);
        optiGrill.onActionForStateCalibration(calibrationState);
    }

    private static void parseStateDefault(OptiGrill optiGrill, byte[] stateBytes) {
        OptiGrillState.Default defaultState = OptiGrillState.Default.fromByteValue(stateBytes[1]);
        optiGrill.onActionForStateDefault(defaultState);
    }

    /**
     * Compares only the high nibble with FROZEN's byte value; the low nibble is left to
     * getProgram. For example, 0x23 gives 0x20 for this test and program 0x03 from getProgram.
     */
    private static boolean isWasFrozenProgramSelected(byte programAvailable) {
        return (programAvailable & 0xF0) == OptiGrillState.Program.FROZEN.getByteValue();
    }

    /**
     * Keeps only the low nibble, so only values 0x00 to 0x0F reach fromByteValue.
     */
    private static OptiGrillState.Program getProgram(byte programAvailable) {
        return OptiGrillState.Program.fromByteValue((byte) (programAvailable & 0x0F));
    }

    /**
     * Java bytes are signed, so temperatures above 127 arrive negative, and adding 256 restores
     * the unsigned value. For example, byte 0xC8 reads as -56 and becomes 200, while 0x64 stays
     * 100.
     */
    private static int getOrderTemperature(byte initialTemperatureInCelsius) {
        int temperature = (int) initialTemperatureInCelsius;
        return (temperature < 0) ? 256 + initialTemperatureInCelsius : initialTemperatureInCelsius;
    }
}
