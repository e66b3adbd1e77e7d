/*
 * Decodes a state frame that a companion appliance sends as hex text, and hands the decoded values
 * to the matching onActionForState callback on the CompanionBleAppliance passed in. parse reads
 * the state code at byte index 4 and dispatches to one private method per state. Each of those
 * methods checks the frame length first, then reads fixed byte positions. When a field can't be
 * decoded, it logs the problem and keeps a default, UNKNOWN or null value, so the callback still
 * runs. The class holds no state: every method is static and works only on its arguments.
 */
package com.zensavo.cookeat.addons.companion.ble.parsers;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;

public class CompanionStateParser {

    public static final String CONTENT_ID = "81";

    /**
     * Entry point for a whole frame. A frame shorter than 8 chars is logged and dropped, and no
     * callback runs. The state enum is picked from the hex text at byte index 4. A state with no
     * case of its own falls to default, which logs the raw frame and that content.
     */
    public static void parse(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 8) {
            CompanionAppliance.CompanionState state = CompanionAppliance.CompanionState.fromHexValue(ByteUtils.getHexInByteAtIndex(frame, 4));
            switch (state) {
                case SETTING: {
                    parseStateSetting(companionApp, frame);
                    break;
                }
                case MANUAL: {
                    parseStateManual(companionApp, frame);
                    break;
                }
                case PROGRAM: {
                    parseStateProgram(companionApp, frame);
                    break;
                }
                case PROGCONNECT: {
                    parseStateConnectedProgram(companionApp, frame);
                    break;
                }
                case KEEP_WARM: {
                    parseStateKeepWarm(companionApp, frame);
                    break;
                }
                case STANDBY: {
                    parseStateStandby(companionApp);
                    break;
                }
                case FAILURE: {
                    parseStateFailure(companionApp, frame);
                    break;
                }
                // These four states are recognised but only produce a debug log, so no appliance
                // callback runs for them and the appliance is not told about the frame.
                case TEST_PROD_MAY: {
                    SLog.d("# CompanionStateParser # parse : TBD : TEST_PROD_MAY");
                    break;
                }
                case TEST_AFF_MAY: {
                    SLog.d("# CompanionStateParser # parse : TBD : TEST_AFF_MAY");
                    break;
                }
                case DEMO: {
                    SLog.d("# CompanionStateParser # parse : TBD : DEMO");
                    break;
                }
                case TEST_QUALITY: {
                    SLog.d("# CompanionStateParser # parse : TBD : TEST_QUALITY");
                    break;
                }
                case SCANNING: {
                    parseStateScanning(companionApp);
                    break;
                }
                default: {
                    SLog.e("# CompanionStateParser # parse : Frame NOT PARSED ! Unknown content in INDEX_DATA_4 in frame = ["+ frame +"], content =[" + ByteUtils.getHexInByteAtIndex(frame, 4) + "]");
                    break;
                }
            }
        } else {
            SLog.e("# CompanionStateParser # parse : Frame NOT PARSED ! Frame is SHORTER than 8 chars ! Frame = ["+ frame +"]");
        }
    }

    /**
     * Handles SETTING and needs at least 36 chars. It reads prog type and selection from byte 5,
     * remaining times from bytes 6 and 7, motor speed from byte 9, displayed temperature from byte
     * 10, a value from bytes 12–13 and bit 0 of byte 18, then calls onActionForStateSetting.
     * Unlike the other states, it reads no light or open flags from byte 11, and its time defaults
     * are 0 rather than -1.
     */
    private static void parseStateSetting(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 36) {
            CompanionAppliance.CompanionProgType progIdType = null;
            String extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 5);
            // The selection uses only the low nibble, so it is still decoded when the high nibble
            // tested below is not recognised.
            CompanionAppliance.Selection progId = parseSelectionFromProgType(extractedFrame);
            // A high nibble of '0' marks a local program and 'C' a connected one; in both cases a
            // low nibble of '0' means manual and anything else means auto. Example: "C3" gives
            // CONNECTED_AUTO with the selection looked up as "03", and "05" gives AUTO. Any other
            // high nibble leaves progIdType null, and that null is still passed to the callback.
            if(extractedFrame.substring(0,1).equalsIgnoreCase("0")){
                if(extractedFrame.substring(1,2).equalsIgnoreCase("0")) {
                    progIdType = CompanionAppliance.CompanionProgType.MANUAL;
                } else {
                    progIdType = CompanionAppliance.CompanionProgType.AUTO;
                }
            } else if(extractedFrame.substring(0,1).equalsIgnoreCase("C")) {
                if(extractedFrame.substring(1,2).equalsIgnoreCase("0")) {
                    progIdType = CompanionAppliance.CompanionProgType.CONNECTED_MANUAL;
                } else {
                    progIdType = CompanionAppliance.CompanionProgType.CONNECTED_AUTO;
                }
            } else {
                SLog.e("# CompanionStateParser # parseStateSetting : Unknown progType=["+ extractedFrame.substring(0,1) +"] in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // A "00" byte keeps the default and skips getIntInHexAtIndex. In this state a zero
            // byte and an absent value therefore both arrive as 0.
            int timeRemains = 0;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 6);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                timeRemains = ByteUtils.getIntInHexAtIndex(frame, 6);
            }
            int cookingRemains = 0;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 7);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                cookingRemains = ByteUtils.getIntInHexAtIndex(frame, 7);
            }

            CompanionAppliance.CompanionMotorSpeed motorSpeed;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 9);
            // An unrecognised speed is logged, but UNKNOWN is still passed on instead of dropping
            // the frame.
            motorSpeed = CompanionAppliance.CompanionMotorSpeed.fromHexValue(extractedFrame);
            if(motorSpeed == CompanionAppliance.CompanionMotorSpeed.UNKNOWN) {
                SLog.e("# CompanionStateParser # parseStateSetting : Can't parse motorSpeed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // Parsed as base 16, so "B4" gives 180. If the text isn't valid hex, the value stays 0
            // here; the other states keep -1 instead.
            int temperatureDisplayed = 0;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 10);
            try{
                temperatureDisplayed = Integer.parseInt(extractedFrame, 16);
            } catch (NumberFormatException e) {
                SLog.e("# CompanionStateParser # parseStateSetting : Can't parse temperatureDisplayed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // Bytes 12–13 are read together as one integer. Bit 0 of byte 18 becomes the last
            // argument, which is true only when that bit is 1.
            companionApp.onActionForStateSetting(
                    progIdType,
                    timeRemains,
                    cookingRemains,
                    progId,
                    motorSpeed,
                    temperatureDisplayed,
                    ByteUtils.getIntInHexAtRange(frame, 12, 13),
                    ByteUtils.getBit( ByteUtils.hexStringToByteArray( ByteUtils.getHexInByteAtIndex(frame, 18))[0],0)==1);
        } else {
            SLog.e("# CompanionStateParser # parseStateSetting : Frame length is too short ! Should be length >= [36], frame = ["+ frame +"]");
        }
    }

    /**
     * Handles MANUAL with the same 36-char minimum. It forwards no prog type, selection or
     * remaining times, but adds the light and open flags from byte 11, then calls
     * onActionForStateManual.
     */
    private static void parseStateManual(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 36) {
            CompanionAppliance.CompanionMotorSpeed motorSpeed;
            String extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 9);
            motorSpeed = CompanionAppliance.CompanionMotorSpeed.fromHexValue(extractedFrame);
            if(motorSpeed == CompanionAppliance.CompanionMotorSpeed.UNKNOWN) {
                SLog.e("# CompanionStateParser # parseStateManual : Can't parse motorSpeed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // -1 is what reaches the callback when byte 10 isn't valid hex.
            int temperatureDisplayed = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 10);
            try {
                temperatureDisplayed = Integer.parseInt(extractedFrame, 16);
            } catch (NumberFormatException e) {
                SLog.e("# CompanionStateParser # parseStateManual : Can't parse temperatureDisplayed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // Both flags are inverted, so a cleared bit means true. Bit 0 drives isLightOn and bit
            // 1 drives isOpen, using getBit's numbering. If bit 0 is set, the light is reported
            // off.
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 11);
            byte bitValue = ByteUtils.hexStringToByteArray(extractedFrame)[0];
            boolean isLightOn = ByteUtils.getBit(bitValue, 0) == 0;
            boolean isOpen = ByteUtils.getBit(bitValue, 1) == 0;

            companionApp.onActionForStateManual(
                    isLightOn,
                    isOpen,
                    motorSpeed,
                    temperatureDisplayed,
                    ByteUtils.getIntInHexAtRange(frame, 12, 13),
                    ByteUtils.getBit( ByteUtils.hexStringToByteArray( ByteUtils.getHexInByteAtIndex(frame, 18))[0],0)==1);
        } else {
            SLog.e("# CompanionStateParser # parseStateManual : Frame length is too short ! Should be length >= [36], frame = ["+ frame +"]");
        }
    }

    /**
     * Handles PROGRAM: the same reads as MANUAL, plus the selection from the low nibble of byte 5.
     * The prog type itself is not derived or forwarded in this state.
     */
    private static void parseStateProgram(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 36) {
            // Only the selection is taken from byte 5 here; its high nibble is ignored.
            CompanionAppliance.Selection progId = parseSelectionFromProgType(ByteUtils.getHexInByteAtIndex(frame, 5));

            CompanionAppliance.CompanionMotorSpeed motorSpeed;
            String extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 9);
            motorSpeed = CompanionAppliance.CompanionMotorSpeed.fromHexValue(extractedFrame);
            if(motorSpeed == CompanionAppliance.CompanionMotorSpeed.UNKNOWN) {
                SLog.e("# CompanionStateParser # parseStateProgram : Can't parse motorSpeed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            int temperatureDisplayed = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 10);
            try {
                temperatureDisplayed = Integer.parseInt(extractedFrame, 16);
            } catch (NumberFormatException e) {
                SLog.e("# CompanionStateParser # parseStateProgram : Can't parse temperatureDisplayed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 11);
            byte bitValue = ByteUtils.hexStringToByteArray(extractedFrame)[0];
            boolean isLightOn = ByteUtils.getBit(bitValue, 0) == 0;
            boolean isOpen = ByteUtils.getBit(bitValue, 1) == 0;

            // The order of arguments differs from onActionForStateManual: the selection and motor
            // fields come before the light and open flags.
            companionApp.onActionForStateProgram(
                    progId,
                    motorSpeed,
                    temperatureDisplayed,
                    isLightOn,
                    isOpen,
                    ByteUtils.getIntInHexAtRange(frame, 12, 13),
                    ByteUtils.getBit( ByteUtils.hexStringToByteArray( ByteUtils.getHexInByteAtIndex(frame, 18))[0],0)==1);
        } else {
            SLog.e("# CompanionStateParser # parseStateProgram : Frame length is too short ! Should be length >= [36], frame = ["+ frame +"]");
        }
    }

    /**
     * Returns UNKNOWN for any input that is not exactly two characters, so the substring below
     * can't run past the end. Otherwise the low nibble is padded to a full byte before lookup:
     * "C7" becomes "07", and "07" is looked up as "07".
     */
    private static CompanionAppliance.Selection parseSelectionFromProgType(String progType) {
        if(progType.length() != 2){
            return CompanionAppliance.Selection.UNKNOWN;
        } else {
            // The selection is carried by the low nibble of the prog type byte
            String progIdByte = "0" + progType.substring(1,2);
            return CompanionAppliance.Selection.fromHexValue(progIdByte);
        }
    }

    /**
     * Handles PROGCONNECT. The prog type is always a connected variant, chosen only by the low
     * nibble of byte 5; the high nibble is not checked, so "05" also gives CONNECTED_AUTO.
     */
    private static void parseStateConnectedProgram(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 36) {
            String extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 5);
            CompanionAppliance.Selection progId = parseSelectionFromProgType(extractedFrame);
            CompanionAppliance.CompanionProgType progIdType;
            if(extractedFrame.substring(1,2).equalsIgnoreCase("0")) {
                progIdType =CompanionAppliance.CompanionProgType.CONNECTED_MANUAL;
            } else {
                progIdType =CompanionAppliance.CompanionProgType.CONNECTED_AUTO;
            }

            // These defaults are -1, so a "00" byte in the frame arrives as -1 and is never
            // forwarded as 0.
            int timeRemains = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 6);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                timeRemains = ByteUtils.getIntInHexAtIndex(frame, 6);
            }
            int cookingRemains = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 7);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                cookingRemains = ByteUtils.getIntInHexAtIndex(frame, 7);
            }

            CompanionAppliance.CompanionMotorSpeed motorSpeed;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 9);
            motorSpeed = CompanionAppliance.CompanionMotorSpeed.fromHexValue(extractedFrame);
            if(motorSpeed == CompanionAppliance.CompanionMotorSpeed.UNKNOWN) {
                SLog.e("# CompanionStateParser # parseStateConnectedProgram : Can't parse motorSpeed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            int temperatureDisplayed = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 10);
            try {
                temperatureDisplayed = Integer.parseInt(extractedFrame, 16);
            } catch (NumberFormatException e) {
                SLog.e("# CompanionStateParser # parseStateConnectedProgram : Can't parse temperatureDisplayed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 11);
            byte bitValue = ByteUtils.hexStringToByteArray(extractedFrame)[0];
            boolean isLightOn = ByteUtils.getBit(bitValue, 0) == 0;
            boolean isOpen = ByteUtils.getBit(bitValue, 1) == 0;

            // This callback receives every field decoded in this method: prog type, both times,
            // selection, speed, temperature, both flags, the bytes 12–13 value and the byte 18
            // bit.
            companionApp.onActionForStateConnectedProgram(
                    progIdType,
                    timeRemains,
                    cookingRemains,
                    progId,
                    motorSpeed,
                    temperatureDisplayed,
                    isLightOn,
                    isOpen,
                    ByteUtils.getIntInHexAtRange(frame, 12, 13),
                    ByteUtils.getBit( ByteUtils.hexStringToByteArray( ByteUtils.getHexInByteAtIndex(frame, 18))[0],0)==1);
        } else {
            SLog.e("# CompanionStateParser # parseStateConnectedProgram : Frame length is too short ! Should be length >= [36], frame = ["+ frame +"]");
        }
    }

    /**
     * Handles KEEP_WARM. It combines SETTING's prog type and time decoding with the byte 11 flags,
     * uses -1 defaults, and calls onActionForStateKeepingWarm. Its log messages reuse the
     * parseStateSetting prefix.
     */
    private static void parseStateKeepWarm(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 36) {
            CompanionAppliance.CompanionProgType progIdType = null;
            String extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 5);
            CompanionAppliance.Selection progId = parseSelectionFromProgType(extractedFrame);
            // The same nibble rules as SETTING apply: '0' or 'C' in the high nibble, '0' or
            // anything else in the low nibble. Any other high nibble leaves progIdType null.
            if(extractedFrame.substring(0,1).equalsIgnoreCase("0")){
                if(extractedFrame.substring(1,2).equalsIgnoreCase("0")) {
                    progIdType = CompanionAppliance.CompanionProgType.MANUAL;
                } else {
                    progIdType = CompanionAppliance.CompanionProgType.AUTO;
                }
            } else if(extractedFrame.substring(0,1).equalsIgnoreCase("C")) {
                if(extractedFrame.substring(1,2).equalsIgnoreCase("0")) {
                    progIdType = CompanionAppliance.CompanionProgType.CONNECTED_MANUAL;
                } else {
                    progIdType = CompanionAppliance.CompanionProgType.CONNECTED_AUTO;
                }
            } else {
                SLog.e("# CompanionStateParser # parseStateSetting : Unknown progType=["+ extractedFrame.substring(0,1) +"] in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // Unlike SETTING, a "00" byte here leaves -1.
            int timeRemains = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 6);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                timeRemains = ByteUtils.getIntInHexAtIndex(frame, 6);
            }
            int cookingRemains = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 7);
            if(!extractedFrame.substring(0,2).equalsIgnoreCase("00")) {
                cookingRemains = ByteUtils.getIntInHexAtIndex(frame, 7);
            }

            CompanionAppliance.CompanionMotorSpeed motorSpeed;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 9);
            motorSpeed = CompanionAppliance.CompanionMotorSpeed.fromHexValue(extractedFrame);
            if(motorSpeed == CompanionAppliance.CompanionMotorSpeed.UNKNOWN) {
                SLog.e("# CompanionStateParser # parseStateSetting : Can't parse motorSpeed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            int temperatureDisplayed = -1;
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 10);
            try {
                temperatureDisplayed = Integer.parseInt(extractedFrame, 16);
            } catch (NumberFormatException e) {
                SLog.e("# CompanionStateParser # parseStateSetting : Can't parse temperatureDisplayed in frame=["+ frame +"], analyzed frame=["+ extractedFrame +"]");
            }

            // The flags are inverted as in MANUAL: a cleared bit 0 means the light is on, and a
            // cleared bit 1 means open.
            extractedFrame = ByteUtils.getHexInByteAtIndex(frame, 11);
            byte bitValue = ByteUtils.hexStringToByteArray(extractedFrame)[0];
            boolean isLightOn = ByteUtils.getBit(bitValue, 0) == 0;
            boolean isOpen = ByteUtils.getBit(bitValue, 1) == 0;

            companionApp.onActionForStateKeepingWarm(
                    progIdType,
                    timeRemains,
                    cookingRemains,
                    progId,
                    motorSpeed,
                    temperatureDisplayed,
                    isLightOn,
                    isOpen,
                    ByteUtils.getIntInHexAtRange(frame, 12, 13),
                    ByteUtils.getBit( ByteUtils.hexStringToByteArray( ByteUtils.getHexInByteAtIndex(frame, 18))[0],0)==1);
        } else {
            SLog.e("# CompanionStateParser # parseStateKeepWarm : Frame length is too short ! Should be length >= [36], frame = ["+ frame +"]");
        }
    }

    /**
     * STANDBY carries no fields, so the frame is neither passed in nor read.
     */
    private static void parseStateStandby(CompanionBleAppliance companionApp) {
        companionApp.onActionForStateStandby();
    }

    /**
     * Needs only 10 chars, not 36. The failure code is the integer value of byte 5 and is passed
     * on unchanged; a shorter frame is logged and no callback runs.
     */
    private static void parseStateFailure(CompanionBleAppliance companionApp, String frame) {
        if(frame.length() >= 10) {
            int failureCode = ByteUtils.getIntInHexAtIndex(frame, 5);
            companionApp.onActionForStateFailure(failureCode);
        } else {
            SLog.e("# CompanionStateParser # parseStateFailure : Frame length is too short ! Should be length >= [10], frame = ["+ frame +"]");
        }
    }

    /**
     * Like STANDBY, SCANNING reads nothing beyond the state code that parse already used.
     */
    private static void parseStateScanning(CompanionBleAppliance companionApp) {
        companionApp.onActionForStateScanning();
    }
}
