/*
 * Turns frames received from the appliance into changes on the Cookeo and returns a short
 * description string. actionForFrame switches on the value at INDEX_TYPE. An ACK goes to the
 * Cookeo. A NAK aborts the running large transfer and clears both transfer flags. A data frame
 * goes to actionForType, which dispatches on the value at index 3 to the state, pack, recipe or
 * SAV parsers. State frames are answered with "06" right after they are parsed. BLE state and
 * progress callbacks update the appliance directly.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import android.content.Context;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.addons.cookeo.ble.requests.RecipeCookeoBleRequest;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.GSFrameParser;

public class CookeoFrameParser extends GSFrameParser {

    /**
     * Offsets passed to ByteUtils: INDEX_TYPE picks the value actionForFrame switches on, and
     * INDEX_TRAME_LENGTH picks the data length that is checked against 16.
     */
    public static final int INDEX_TYPE = 1;
    public static final int INDEX_TRAME_LENGTH = 2;

    public CookeoFrameParser(Context context, Class<? extends GSBleAppliance> cookeoClass) {
        super(context, cookeoClass);
    }

    @Override
    protected void actionForBleState(GSBleAppliance appliance, int state) {
        // The state is written only when it differs, so a repeated report leaves the appliance
        // untouched; a null appliance is ignored.
        if (appliance != null && appliance.getBleState() != state) {
            appliance.setBleState(state);
        }
    }

    @Override
    protected void actionForBleProgress(GSBleAppliance appliance, int value) {
        Cookeo cookeo = (Cookeo) appliance;
        // A progress of -1 clears the transferring flag, and every other value is ignored here;
        // CookeoTransferBinaryHelper likewise drops negative values on its bleProgress property.
        if (value == -1) {
            cookeo.setIsTransferring(false);
        }
    }

    @Override
    protected String actionForFrame(GSBleAppliance appliance, String frame) {
        Cookeo cookeo = (Cookeo) appliance;
        // A null frame returns this empty string before anything is read or stored.
        String type = ""; // Used as return value while parsing frame, empty by default
        if (frame == null) {
            return type;
        }
        int typeAscii = ByteUtils.getIntInHexAtIndex(frame, INDEX_TYPE);
        // The full frame is stored first; the ACK and NAK branches then replace it with the type
        // as text, such as "6" or "21".
        appliance.setLastFrame(frame);
        switch (typeAscii) {
            // CASE RECEPTION -> Frame received from cookeo

            // ACK
            case 6:
                SLog.ble("ACK");
                cookeo.onAckReceived();
                appliance.setLastFrame(typeAscii + "");
                break;

            // NAK
            case 21:
                SLog.ble("NAK cancelRecipeTransfer()");
                appliance.setLastFrame(typeAscii + "");
                // CookeoTransferBinaryHelper reports an error when isTransferring changes from
                // true to false.
                GSBleManager.getInstance().cancelCurrentLargeTransfer(appliance);
                cookeo.setIsTransferring(false);
                cookeo.setTransferringPack(false);
                break;

            case 0:
                // Data frame, length is read at INDEX_TRAME_LENGTH
                int lengthAscii = ByteUtils.getIntInHexAtIndex(frame, INDEX_TRAME_LENGTH);
                // Lengths above 16 return null rather than the empty string, and no sub-parser
                // runs, so callers can get null, "" or a description.
                if (lengthAscii > 16) {
                    return null;
                }
                // With length 5 and a recipe frame, this gives "TYPE_ENVOIS_COOKEO_MID;5
                // Bytes;DATA_1_RECETTE;CRC 1;CRC 2"; the Cookeo changes made by actionForType
                // happen while this string is built.
                type = "TYPE_ENVOIS_COOKEO_MID" + ";" + lengthAscii + " Bytes;" + actionForType(cookeo, frame) + ";CRC 1;CRC 2";
                break;
            default:
                break;
        }
        return type;
    }

    public String actionForType(Cookeo cookeo, String frame) {

        // lengthTrame and data2 are used only by the type 3 branch.
        int idType = ByteUtils.getIntInHexAtIndex(frame, 3),
                lengthTrame = ByteUtils.getIntInHexAtIndex(frame, 2),
                data2 = ByteUtils.getIntInHexAtIndex(frame, 4);
        String codeCarac;

        switch (idType) {
            case 0:
                // Receipt of the states of the cookeo
                codeCarac = CookeoStateFrameParser.actionForState(cookeo, frame);
                SLog.ble("Auto ACK : ");
                // Acknowledge the state frame
                new RecipeCookeoBleRequest(cookeo).sendFrameToAppliance("06");
                break;
            case 1:
                CookeoPackFrameParser.actionForPack(cookeo, frame);
                codeCarac = "DATA_1_BIBLIO";
                break;
            case 2:
                // Réception de la réponse à la transmission de recette
                CookeoRecipeFrameParser.actionForRecipe(cookeo, frame);
                codeCarac = "DATA_1_RECETTE";
                break;
            case 3:
                // Réponse à la demande de départ de cuisson
                if (lengthTrame == 3 && data2 == 0x09) {
                    int data3 = ByteUtils.getIntInHexAtIndex(frame, 5);
                    // The value at index 5 only picks the label; any answer of this shape notifies
                    // the Cookeo that starting food cooking failed.
                    switch (data3) {
                        case 0:
                            codeCarac = "DATA_2_ANSWER_START_FOOD_COOKING = wrong or unknown ingredient";
                            break;
                        case 1:
                            codeCarac = "DATA_2_ANSWER_START_FOOD_COOKING = command impossible";
                            break;
                        default:
                            codeCarac = "DATA_2_ANSWER_START_FOOD_COOKING = unknown answer";
                            break;
                    }
                    cookeo.notifyStartFoodCookingFail();

                } else if (lengthTrame == 11 && data2 == 0x0D) {
                    // food cooking frame
                    CookeoFoodCookingFrameParser.actionForFoodCooking(frame);
                    codeCarac = "";
                } else {
                    codeCarac = CookeoStateFrameParser.actionForState(cookeo, frame);
                    SLog.ble("Auto ACK : ");
                    // Acknowledge the state frame
                    new RecipeCookeoBleRequest(cookeo).sendFrameToAppliance("06");
                }
                break;
            case 4:
                CookeoSAVFrameParser.actionForSAV(cookeo, frame);
                codeCarac = "DATA_1_SAV";
                break;
            default:
                // Unknown types change no state.
                codeCarac = "default";
                break;
        }
        return codeCarac;

    }
}
