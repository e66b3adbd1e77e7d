/*
 * Turns each pack frame from the Cookeo into a new CookeoPackState and hands it to
 * cookeo.setCookeoPackState. actionForPack switches on the value at index 4; most cases only log,
 * a few fill extra fields, and contentEvent always carries that value. readPacks and
 * cancelTransfer fill the same state object before it is handed over, and fields that no case sets
 * stay null.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;

import timber.log.Timber;

public class CookeoPackFrameParser {

    public static void actionForPack(Cookeo cookeo, String frame) {
        // A new state is made for each frame, so fields from earlier frames never carry over.
        CookeoPackState state = new CookeoPackState();
        SLog.ble("actionForPack : " + frame);
        int dataTwo = ByteUtils.getIntInHexAtIndex(frame, 4);

        switch (dataTwo) {
            case 10:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_AUTORISE_NEW");
                // Only this value sets action; 11, though also logged as an authorisation, leaves
                // it null.
                state.action = 10;
                break;
            case 11:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_AUTORISE_UPDATE");
                break;
            case 12:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_BUSY");
                break;
            case 13:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_ALREADY_SAVED");
                break;
            case 14:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_MEM_FULL");
                break;
            case 15:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_LANG_ERROR");
                break;
            case 16:
                SLog.ble("DATA_2_TRANSFERT_BIBLIOTHEQUE_ANNULE_LANG_MISSING");
                break;
            case 21:
                SLog.ble("DATA_2_ANNULATION_TRANSFERT_BIBLIO");
                cancelTransfer(cookeo, state);
                break;
            case 22:
                SLog.ble("DATA_2_NOMBRE_BIBLIOTHEQUES_ENREGISTREES");
                break;
            case 23:
                readPacks(cookeo, state, frame);
                break;
            case 24:
                SLog.ble("DATA_2_BIBLIOTHEQUE_INCONNUE");
                break;
            case 25:
                SLog.ble("DATA_2_SUPPRESSION_BIBLIOTHEQUE_TERMINEE");
                break;
            case 26:
                SLog.ble("DATA_2_ERREUR_PENDANT_SUPPRESSION_BIBLIOTHEQUE");
                break;
            case 27:
                SLog.ble("DATA_2_SUPPRESSION_BIBLIOTHEQUE_SUR_COOKEO");
                // The id is read from range 5 to 8 and compared as text, so an id of 0 leaves
                // idPackToRemove null.
                String idPack = String.valueOf(ByteUtils.getIntInHexAtRange(frame, 5, 8));
                if (!idPack.equals("0")) {
                    state.idPackToRemove = idPack;
                }
                break;
            case 28:
                // An empty string here, not null, records that there is no pack to remove, and the
                // sync state is set as when the pack list has been fully read.
                state.idPackToRemove = "";
                SLog.ble("DATA_2_PAS_DE_PACK");
                state.bleSyncState = 5534;
                break;
            default:
                break;
        }
        // This is set after the switch, so every frame reports its value, unknown values included.
        state.contentEvent = dataTwo;
        cookeo.setCookeoPackState(state);

    }

    /**
     * Extract the number of pack frames read so far and the total number of frames.
     *
     * @param cookeo Cookeo object calling this function
     * @param state  State object to notify back to cookeo notifying which frame is in read state and which is wanted
     * @param frame  Frame received from cookeo to parse the current read on cookeo
     */
    public static void readPacks(Cookeo cookeo, CookeoPackState state, String frame) {
        // The frame index and count come from indexes 5 and 6; the two id and version pairs from
        // ranges 7–12 and 13–18 are only logged and never stored.
        int frameIndex = ByteUtils.getIntInHexAtIndex(frame, 5),      // Trame nb
                maxFrameIndex = ByteUtils.getIntInHexAtIndex(frame, 6),      // Total Trame nb
                version1 = ByteUtils.getIntInHexAtRange(frame, 11, 12), // Version 1
                version2 = ByteUtils.getIntInHexAtRange(frame, 17, 18), // Version 2
                idPack1 = ByteUtils.getIntInHexAtRange(frame, 7, 10), // idPack 1
                idPack2 = ByteUtils.getIntInHexAtRange(frame, 13, 16); // idPack 2

        Timber.v("%d %d", idPack1, version1);

        SLog.ble("readPacks() : frame nb = " + frameIndex +
                " totalNbFrames = " + maxFrameIndex +
                " version1 = " + version1 +
                " version2 = " + version2 +
                " idPack1 = " + idPack1 +
                " idPack2 = " + idPack2);


        // Last frame reached: synchronization performed
        if (frameIndex == maxFrameIndex) {
            state.bleSyncState = 5534;

        } else {
            state.frameNb = frameIndex;
            state.totalNbFrames = maxFrameIndex;
        }

    }

    /**
     * The large transfer is aborted only when one is running, and state.isTransferring is then set
     * to false; otherwise it stays null.
     */
    private static void cancelTransfer(Cookeo cookeo, CookeoPackState state) {
        if (cookeo.isTransferring()) {
            GSBleManager.getInstance().cancelCurrentLargeTransfer(cookeo);
            state.isTransferring = false;
        }
    }
}
