/*
 * Turns each SAV reply frame from a Cookeo into a label and, for most replies, sends a further SAV
 * query through a RecipeCookeoBleRequest built for the same Cookeo. The reply code is byte 4 of
 * the hex frame. Codes 1 to 4 send a query with the same number. Code 6 sends nothing. Codes 7 and
 * 8 send queries 6 and 7. Code 10 sends nothing and only logs that the sequence has ended.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.addons.cookeo.ble.requests.RecipeCookeoBleRequest;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;

/**
 * Cookeo SAV frame parser
 */

public class CookeoSAVFrameParser {

    /**
     * These numbers are passed to askSAVInformation, and the switch also uses them as reply codes;
     * reply codes 8 and 10 are written as literals instead.
     */
    private static final int STEP_1 = 1;
    private static final int STEP_2 = 2;
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;
    private static final int STEP_5 = 5;
    private static final int STEP_6 = 6;
    private static final int STEP_7 = 7;

    public static String actionForSAV(Cookeo cookeoInstance, String frame) {
        SLog.ble("SAV frame : " + frame);

        String action = "default";

        // Byte 4 selects the reply; 5, 9 and any unlisted value fall through and return "default"
        // with no query sent.
        int caseBLE = ByteUtils.getIntInHexAtIndex(frame, 4);

        // The request object is built for every frame, even for replies that send no query.
        RecipeCookeoBleRequest request = new RecipeCookeoBleRequest(cookeoInstance);
        switch (caseBLE) {
            case STEP_1:
                action = "DATA_2_VERSION_LOGICIEL_CARTE_POWER";
                request.askSAVInformation(STEP_1);
                break;
            case STEP_2:
                action = "DATA_2_VERSION_LOGICIEL_CARTE_IHM";
                request.askSAVInformation(STEP_2);
                break;
            case STEP_3:
                action = "DATA_2_NOMBRE_MISE_SOUS_TENSION";
                request.askSAVInformation(STEP_3);
                break;
            case STEP_4:
                action = "DATA_2_NOMBRE_RECETTES_DANS_MACHINE";
                request.askSAVInformation(STEP_4);
                break;
            case STEP_6:
                action = "DATA_2_NOMBRE_RECETTES_REALISEES";
                break;
            // Here the query number is one below the reply code: reply 7 asks with STEP_6 and
            // reply 8 asks with STEP_7.
            case STEP_7:
                action = "DATA_2_TEMPS_TOTAL_FONCTIONNEMENT_PRODUIT";
                request.askSAVInformation(STEP_6);
                break;
            case 8:
                action = "DATA_2_NOMBRE_TOTAL_DEFAUTS";
                request.askSAVInformation(STEP_7);
                break;
            case 10:
                action = "DATA_2_CODE_DERNIERE_PANNE";
                SLog.ble("SAV frames end");
                break;
        }

        return action;
    }
}
