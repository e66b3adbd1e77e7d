/*
 * Turns each recipe frame from the Cookeo into a new CookeoRecipeState and passes it to
 * cookeo.setCookeoRecipeState. actionForRecipe switches on the value at index 4, which is also
 * stored as contentEvent. Unlike the pack parser, every refusal or cancellation value (12 to 16
 * and 21) aborts a running transfer, and the end of the recipe list is marked with 5535 instead of
 * 5534. readRecipes and cancelTransfer only fill the state object that actionForRecipe then hands
 * over.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;

/*
 * Class in charge of parsing recipe frames and notifying the resulting state to the appliance.
 */
public class CookeoRecipeFrameParser {

    public static void actionForRecipe(Cookeo cookeo, String frame) {
        // A new state is made for each frame, so fields from earlier frames never carry over.
        CookeoRecipeState state = new CookeoRecipeState();
        SLog.ble("actionForRecipe : " + frame);
        // The values named here for 10 to 16, 21 and 24 match those that
        // CookeoTransferBinaryHelper handles on its contentEvent property.
        int dataTwo = ByteUtils.getIntInHexAtIndex(frame, 4);

        switch (dataTwo) {
            case 10:

                SLog.ble("DATA_2_TRANSFERT_RECETTE_AUTORISE_NEW");
                break;
            case 11:

                SLog.ble("DATA_2_TRANSFERT_RECETTE_AUTORISE_UPDATE");
                break;
            case 12:
                SLog.ble("DATA_2_TRANSFERT_RECETTE_ANNULE_BUSY");
                // Busy, already saved, full memory and both language errors all cancel a running
                // transfer; 10 and 11 only log, so the transfer goes on.
                cancelTransfer(cookeo, state);
                break;
            case 13:
                SLog.ble("DATA_2_TRANSFERT_RECETTE_ANNULE_ALREADY_SAVED");
                cancelTransfer(cookeo, state);
                break;
            case 14:
                SLog.ble("DATA_2_TRANSFERT_RECETTE_ANNULE_MEM_FULL");
                cancelTransfer(cookeo, state);
                break;
            case 15:
                SLog.ble("DATA_2_TRANSFERT_RECETTE_ANNULE_LANG_ERROR");
                cancelTransfer(cookeo, state);
                break;
            case 16:
                SLog.ble("DATA_2_TRANSFERT_RECETTE_ANNULE_LANG_MISSING");
                cancelTransfer(cookeo, state);
                break;
            case 21:
                SLog.ble("DATA_2_ANNULATION_TRANSFERT_RECETTE_COOKEO");
                cancelTransfer(cookeo, state);
                break;
            case 22:
                SLog.ble("DATA_2_NOMBRE_RECETTES_ENREGISTREES");
                break;
            case 23:
                readRecipes(cookeo, state, frame);
                break;
            case 24:
                SLog.ble("DATA_2_RECETTE_INCONNUE");
                break;
            case 25:
                SLog.ble("DATA_2_SUPPRESSION_RECETTE_TERMINEE");
                break;
            case 26:
                SLog.ble("DATA_2_ERREUR_PENDANT_SUPPRESSION_RECETTE");
                break;
            case 27:
                SLog.ble("DATA_2_SUPPRESSION_RECETTE_SUR_COOKEO");
                // The id follows the same rule as for packs: it is read from range 5 to 8, and an
                // id of 0 leaves idRecipeToRemove null.
                String idRecipe = String.valueOf(ByteUtils.getIntInHexAtRange(frame, 5, 8));
                if (!idRecipe.equals("0")) {
                    state.idRecipeToRemove = idRecipe;
                }
                break;
            case 28:
                // This only logs; unlike the pack parser's value 28, it clears no field and sets
                // no sync state.
                SLog.ble("DATA_2_PAS_DE_RECETTE");
                break;
            case 29:
                SLog.ble("DATA_2_PRODUIT_OCCUPE");
                break;
            default:
                break;
        }

        // This is set after the switch, so every frame reports its value, unknown values included.
        state.contentEvent = dataTwo;
        cookeo.setCookeoRecipeState(state);
    }

    /**
     * Extract the number of recipe frames read so far and the total number of frames.
     *
     * @param cookeo Cookeo object calling this function
     * @param state  State object to verify which frame is in read state and which is wanted
     * @param frame  Frame received from cookeo to parse the current read on cookeo
     */
    protected static void readRecipes(Cookeo cookeo, CookeoRecipeState state, String frame) {
        // The layout matches readPacks: index and count at 5 and 6, and two id and version pairs
        // at 7–12 and 13–18 that are only logged.
        int frameIndex = ByteUtils.getIntInHexAtIndex(frame, 5),
                maxFrameIndex = ByteUtils.getIntInHexAtIndex(frame, 6),
                version1 = ByteUtils.getIntInHexAtRange(frame, 11, 12),
                version2 = ByteUtils.getIntInHexAtRange(frame, 17, 18),
                idRecipe1 = ByteUtils.getIntInHexAtRange(frame, 7, 10),
                idRecipe2 = ByteUtils.getIntInHexAtRange(frame, 13, 16);
        SLog.ble("readRecipes() : trame nb = " + frameIndex +
                " totalNbTrames = " + maxFrameIndex +
                " version1 = " + version1 +
                " version2 = " + version2 +
                " idRecipe1 = " + idRecipe1 +
                " idRecipe2 = " + idRecipe2);

        // Last frame reached: synchronization performed
        if (frameIndex == maxFrameIndex) {
            // Frame 4 of 4 sets bleSyncState to 5535 and leaves frameNb and totalNbFrames null;
            // frame 2 of 4 sets them to 2 and 4 and leaves bleSyncState null.
            state.bleSyncState = 5535;

        } else {
            state.frameNb = frameIndex;
            state.totalNbFrames = maxFrameIndex;
        }

    }


    /**
     * When no transfer is running this does nothing and isTransferring stays null; otherwise the
     * large transfer is cancelled and false is recorded.
     */
    private static void cancelTransfer(Cookeo cookeo, CookeoRecipeState state) {
        if (cookeo.isTransferring()) {
            GSBleManager.getInstance().cancelCurrentLargeTransfer(cookeo);
            state.isTransferring = false;
        }
    }
}
