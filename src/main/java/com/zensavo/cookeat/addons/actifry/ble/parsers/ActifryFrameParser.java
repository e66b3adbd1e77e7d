/*
 * Decodes hex-string frames from an ActiFry appliance and pushes the decoded values into the
 * Actifry object. actionForFrame checks the frame's CRC but only logs a mismatch, stores the
 * appliance in mActiFry and records the raw frame. It then dispatches on byte 1: content frames go
 * to actionForContent, which switches on the content ID in byte 3 and hands the fields to specific
 * Actifry callbacks. State frames are split further by actionForState on byte 4. Positions are
 * counted in bytes of two hex characters each, so byte n starts at character 2n.
 */
package com.zensavo.cookeat.addons.actifry.ble.parsers;

import android.content.Context;

import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.parsers.GSFrameParser;

import timber.log.Timber;

public class ActifryFrameParser extends GSFrameParser {

    /**
     * Compared case-insensitively against the whole frame, so a bare acknowledgement skips the CRC
     * check.
     */
    private static final String ACK = "06";

    /**
     * Position of the frame-type byte tested in actionForFirstByte.
     */
    public static final int INDEX_TYPE = 1;

    public static final int INDEX_PAYLOAD = 2;

    public static final int INDEX_CONTENT_ID = 3;
    //Index 4 and 5 can be used depending the ID found in index 3

    public static final int INDEX_DATA_4 = 4;
    public static final int INDEX_DATA_5 = 5;
    public static final int INDEX_DATA_6 = 6;
    public static final int INDEX_DATA_7 = 7;
    public static final int INDEX_DATA_8 = 8;
    public static final int INDEX_DATA_9 = 9;
    public static final int INDEX_DATA_10 = 10;
    public static final int INDEX_DATA_11 = 11;
    public static final int INDEX_DATA_12 = 12;
    public static final int INDEX_DATA_13 = 13;
    public static final int INDEX_DATA_14 = 14;
    public static final int INDEX_DATA_15 = 15;
    public static final int INDEX_DATA_16 = 16;
    public static final int INDEX_DATA_17 = 17;
    public static final int INDEX_DATA_18 = 18;
    public static final int INDEX_DATA_19 = 19;
    public static final int INDEX_DATA_20 = 20;


    /**
     * Replaced on every frame in actionForFrame before any private handler runs. Those handlers
     * reach the appliance only through getAppliance, so calling them without an earlier
     * actionForFrame would hit null.
     */
    protected Actifry mActiFry;

    public ActifryFrameParser(Context context, Class<? extends GSBleAppliance> appliance) {
        super(context, appliance);
    }

    protected Actifry getAppliance() {
        return mActiFry;
    }

    protected void setActiFryAppliance(Actifry appliance) {
        mActiFry = appliance;
    }

    @Override
    protected void actionForBleState(GSBleAppliance appliance, final int bleState) {
        // A null appliance is ignored. Otherwise the state is written only when it differs from
        // the current one, so repeated identical states cause no set call.
        if (appliance == null) {
            return;
        }

        if (appliance.getBleState() != bleState) {
            appliance.setBleState(bleState);
        }
    }

    @Override
    protected void actionForBleProgress(GSBleAppliance appliance, int bleProgress) {
        appliance.setBleProgress(bleProgress);
    }

    @Override
    protected String actionForFrame(GSBleAppliance appliance, String hexStringFrame) {
        // Every path returns an empty string, including this early exit for null or empty input.
        if (appliance == null || hexStringFrame == null || hexStringFrame.isEmpty()) {
            return "";
        }

        // A CRC computed over the whole frame must come out as "0000". Any other result is only
        // logged, and the frame is still processed.
        if (!ACK.equalsIgnoreCase(hexStringFrame) && !CRC16Utils.createHexCRC16(hexStringFrame).equals("0000")) {
            Timber.d("GSFrameParser : WARNING CRC is false : %s", CRC16Utils.createHexCRC16(hexStringFrame));
        }
        // Throws ClassCastException if the appliance passed in is not an Actifry.
        setActiFryAppliance((Actifry) appliance);
        appliance.setLastFrame(hexStringFrame);
        // The raw frame reaches the appliance before any of the parsed callbacks below, so
        // onActionForFrame sees it first.
        getAppliance().onActionForFrame(hexStringFrame);

        actionForFirstByte(hexStringFrame);

        Timber.d("actionForFrame # FINISHED : appliance updated=%s", getAppliance().toString());

        return "";
    }

    private void actionForFirstByte(String hexStringFrame) {
        // Byte 1 is characters 2..3. Values 6 and 21 (0x06, 0x15) are only logged, only 0 is
        // parsed further, and anything else is logged as unknown.
        int firstByte = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_TYPE);

        switch (firstByte) {
            case 0:
                actionForContent(hexStringFrame);
                break;
            case 6:
                Timber.d("actionForFirstByte # ACK");
                break;
            case 21:
                Timber.d("actionForFirstByte # NACK");
                break;
            default:
                Timber.e("actionForFirstByte # first byte unknown=%s", firstByte);
                break;

        }
    }

    private void actionForContent(String hexStringFrame) {
        // Content IDs are compared in decimal: 136 = 0x88, 146 = 0x92, 149 = 0x95, 130 = 0x82, 131
        // = 0x83, 128 = 0x80, 129 = 0x81.
        int contentID = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_CONTENT_ID);

        switch (contentID) {
            case 136:
                // Takes bytes 4 to 18 (characters 8 to 38, after the content ID) as the 30-character
                // memory payload. A frame shorter than 38 characters throws StringIndexOutOfBoundsException.
                String directPayloadHexStringValue = hexStringFrame.substring(INDEX_DATA_4 * 2, INDEX_DATA_19 * 2);
                actionForFirstMemoryByte(directPayloadHexStringValue);
                break;
            case 146:
                // Only info group 2 is handled. It carries a single byte, byte 5, which is taken
                // as the board test year; other groups are logged.
                int infoGroup = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_4);
                switch (infoGroup) {
                    case 2:
                        int boardTestYear = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_5);
                        getAppliance().setBoardTestYear(boardTestYear);
                        break;
                    default:
                        Timber.e("actionForContent : CONTENT_ID_A_M_SEND_INFOS_SAV > infoGroup unknown (" + infoGroup + ")");
                        break;
                }
                break;
            case 149:
                int byte4Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_4);
                int byte5Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_5);
                int byte67Value = ByteUtils.getIntInHexAtRange(hexStringFrame, INDEX_DATA_6, INDEX_DATA_7);
                int byte8Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_8);

                // Characters 16..17 are byte 8 again, parsed here as a raw byte so that single
                // bits can be tested.
                byte[] byte8ValueTab = ByteUtils.hexStringToByteArray(hexStringFrame.substring(16, 18));

                boolean temperatureSensorDefect = !(ByteUtils.getBit(byte8ValueTab[0], 0) == 0); // 0 default value
                // Each defect value adds two getBit results, bits 2 and 3 here and bits 5 and 6
                // below, so either bit alone or both change what is passed on.
                final int capCurrentDefect = ByteUtils.getBit(byte8ValueTab[0], 2) + ByteUtils.getBit(byte8ValueTab[0], 3);
                final int actuatorCurrentDefect = ByteUtils.getBit(byte8ValueTab[0], 5) + ByteUtils.getBit(byte8ValueTab[0], 6);

                getAppliance().onActionForContentSendCaptAct(byte4Value, byte5Value, byte67Value, byte8Value, temperatureSensorDefect, capCurrentDefect, actuatorCurrentDefect);
                break;
            case 130:
                byte4Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_4);
                byte5Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_5);
                byte67Value = ByteUtils.getIntInHexAtRange(hexStringFrame, INDEX_DATA_6, INDEX_DATA_7);
                byte8Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_8);
                // Same layout as content 149, plus byte 10, which becomes a boolean where any
                // non-zero value is true.
                int byte10Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_10);

                byte8ValueTab = ByteUtils.hexStringToByteArray(hexStringFrame.substring(16, 18));
                temperatureSensorDefect = !(ByteUtils.getBit(byte8ValueTab[0], 0) == 0); // 0 default value
                final int capCurrentSaturationDefect = ByteUtils.getBit(byte8ValueTab[0], 2) + ByteUtils.getBit(byte8ValueTab[0], 3);
                final int actuatorCurrentMaxDefect = ByteUtils.getBit(byte8ValueTab[0], 5) + ByteUtils.getBit(byte8ValueTab[0], 6);
                getAppliance().onActionForContentSendOpXAction(byte4Value, byte5Value, byte67Value, byte8Value, byte10Value != 0 ? true : false, temperatureSensorDefect, capCurrentSaturationDefect, actuatorCurrentMaxDefect);
                break;
            // Accepted but ignored, so it never reaches the unknown-ID log.
            case 131:
                break;
            case 128:
                byte4Value = ByteUtils.getIntInHexAtIndex(hexStringFrame, INDEX_DATA_4);
                getAppliance().onActionForContentActifryType(byte4Value);
                break;
            case 129:
                actionForState(hexStringFrame);
                break;
            default:
                Timber.e("# BLE # ActiFryFrameParser.actionForContent(String frame) : content ID is unknown=%s", contentID);
                break;
        }

    }

    private void actionForFirstMemoryByte(String value) {
        // A payload whose first hex character is '0' is treated as memory data and clears the
        // disconnected flag. Anything else is decoded from hex to text. Only the exact text
        // "SAVAGE DISC" sets the flag and reports empty memory, and any other text changes
        // nothing.
        if (value.length() > 0 && value.charAt(0) == '0') {

            getAppliance().setIsSavageDisconnected(false);
            getAppliance().onMemoryChanged(value);
        } else {
            String disc = ByteUtils.convertHexToString(value);

            if (disc.equals("SAVAGE DISC")) {
                getAppliance().setIsSavageDisconnected(true);
                getAppliance().onMemoryChanged("");
            }
        }
    }

    private void actionForState(String frame) {
        // Byte 4 is the state code. Each branch reads only the bytes that state carries, and codes
        // with no extra data pass just the code.
        int byte4Value = ByteUtils.getIntInHexAtIndex(frame, INDEX_DATA_4);
        switch (byte4Value) {
            case 0:
                // Characters 10 to 12 hold byte 5. The start and cancel bits are read from that
                // byte.
                byte[] byte5ValueTab = ByteUtils.hexStringToByteArray(frame.substring(10, 12));

                // Start is bit 0 and cancel is bit 4 of byte 5; any non-zero bit counts as
                // pressed.
                boolean startButton = ByteUtils.getBit(byte5ValueTab[0], 0) != 0;
                boolean cancelButton = ByteUtils.getBit(byte5ValueTab[0], 4) != 0;

                //Byte 6 & Byte 7
                int byte67Value = ByteUtils.getIntInHexAtRange(frame, INDEX_DATA_6, INDEX_DATA_7);

                getAppliance().onActionForStateReglage(byte4Value, startButton, cancelButton, byte67Value);
                break;
            case 2:
                getAppliance().onActionForStateVeille(byte4Value);
                break;
            case 1:
                // In state 1 the button bits come from byte 6 (characters 12..13), not byte 5 as
                // in state 0, even though the variable name is reused. Byte 5 is read below as the
                // cleanup flag.
                byte5ValueTab = ByteUtils.hexStringToByteArray(frame.substring(12, 14));
                startButton = ByteUtils.getBit(byte5ValueTab[0], 0) != 0;
                cancelButton = ByteUtils.getBit(byte5ValueTab[0], 4) != 0;

                //Byte 7 & Byte 8
                byte67Value = ByteUtils.getIntInHexAtRange(frame, 7, 8);

                //Byte 5: cleanup mode flag
                boolean cleanupMode = ByteUtils.getIntInHexAtIndex(frame, INDEX_DATA_5) != 0;

                //Byte 9
                int byte9Value = ByteUtils.getIntInHexAtIndex(frame, 9);

                //Byte 10 & Byte 11
                int byte1011Value = ByteUtils.getIntInHexAtRange(frame, 10, 11);

                //Byte 13
                int byte13Value = ByteUtils.getIntInHexAtIndex(frame, 13);

                //Byte 14
                int byte14Value = ByteUtils.getIntInHexAtIndex(frame, 14);

                // Characters 32 to 34 hold byte 16.
                byte[] byte16ValueTab = ByteUtils.hexStringToByteArray(frame.substring(32, 34));

                // The defect bits in byte 16 use the same positions as byte 8 in content 149: bit
                // 0 for the temperature sensor, with bits 2+3 and bits 5+6 each summed.
                boolean temperatureSensorDefect = ByteUtils.getBit(byte16ValueTab[0], 0) != 0;
                final int capCurrentDefect = ByteUtils.getBit(byte16ValueTab[0], 2) + ByteUtils.getBit(byte16ValueTab[0], 3);
                final int actuatorCurrentDefect = ByteUtils.getBit(byte16ValueTab[0], 5) + ByteUtils.getBit(byte16ValueTab[0], 6);

                getAppliance().onActionForStateCuisson(byte4Value, startButton, cancelButton, byte67Value, cleanupMode, temperatureSensorDefect, capCurrentDefect, actuatorCurrentDefect, byte9Value, byte1011Value, byte13Value, byte14Value);
                break;
            case 4:
                getAppliance().onActionForStateAutoTest(byte4Value);
                break;
            case 3:
                int byte5Value = ByteUtils.getIntInHexAtIndex(frame, INDEX_DATA_5);

                // Error codes 0..6 are logged by name, and any other code gets a generic log.
                switch (byte5Value) {
                    case 0:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_AUTO_MEM(" + byte5Value + ")");
                        break;
                    case 1:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_VENT_INF(" + byte5Value + ")");
                        break;
                    case 2:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_VENT_SUP(" + byte5Value + ")");
                        break;
                    case 3:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_CTN_OPEN(" + byte5Value + ")");
                        break;
                    case 4:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_CTN_SHORT(" + byte5Value + ")");
                        break;
                    case 5:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_POWER_INF(" + byte5Value + ")");
                        break;
                    case 6:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > ERROR_POWER_SUP(" + byte5Value + ")");
                        break;
                    default:
                        Timber.e("actionForState : BYTE_4_STATE_ERREUR > Action unknown (" + byte5Value + ")");
                        break;
                }
                // Runs for every byte-5 value, including unknown codes.
                getAppliance().onActionForStateError(byte4Value, byte5Value);
                break;
            case 5:
                getAppliance().onActionForStateTestProd(byte4Value);
                break;
            case 6:
                byte5Value = ByteUtils.getIntInHexAtIndex(frame, INDEX_DATA_5);
                getAppliance().onActionForStateReglageTemperature(byte4Value, byte5Value);
                break;
            case 7:
                getAppliance().onActionForStateFirstConnection(byte4Value);
                break;
            default:
                Timber.e("actionForState : unknown state=%s", byte4Value);
                // Unknown state codes are forwarded to the appliance as well as logged.
                getAppliance().onActionForStateUnkown(byte4Value);
        }
    }
}
