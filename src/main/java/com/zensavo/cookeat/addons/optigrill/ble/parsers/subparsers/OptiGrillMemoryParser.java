/*
 * Decodes the memory payload (content ID 0x88), where byte 14 tells what the grill has stored:
 * nothing, a recipe, a program, or a stop. parse checks the length and switches on that byte. The
 * recipe and program helpers then slice the ID, step and preference bytes out of the same array
 * and call the matching OptiGrill callback.
 */
package com.zensavo.cookeat.addons.optigrill.ble.parsers.subparsers;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;

import java.nio.charset.Charset;
import java.util.Arrays;

import timber.log.Timber;

public final class OptiGrillMemoryParser {

    public static final byte CONTENT_ID = (byte) 0x88;
    /**
     * Recipe and program IDs overlap: a recipe ID spans bytes 0 to 5 and a program ID bytes 2 to
     * 7, both with exclusive end indices. The type byte decides which reading applies.
     */
    private static final int VARIANT_ID_BYTE_START_INDEX = 0;
    private static final int VARIANT_ID_BYTE_END_INDEX = 6;
    private static final int STEP_INDEX_BYTE_INDEX = 6;
    private static final int IS_API_PRO_VARIANT_BYTE_INDEX = 7;
    private static final int PROGRAM_ID_BYTE_START_INDEX = 2;
    private static final int PROGRAM_ID_BYTE_END_INDEX = 8;
    private static final int COOKING_PREFERENCES_BYTE_START_INDEX = 8;
    private static final int COOKING_PREFERENCES_BYTE_END_INDEX = 14;
    private static final int TYPE_BYTE_INDEX = 14;

    private OptiGrillMemoryParser() {
    }

    public static void parse(OptiGrill optiGrill, OptiGrillFrame optiGrillFrame) {
        byte[] conf = optiGrillFrame.getData();
        // Requiring a length above 14 (at least 15 bytes) covers every index read by both helpers,
        // the highest being the type byte itself.
        if (conf == null || conf.length <= TYPE_BYTE_INDEX) {
            Timber.w("parse: OptiGrill memory frame too short");
            return;
        }

        // Values outside 0 to 3 are only logged; no callback runs.
        switch (conf[TYPE_BYTE_INDEX]) {
            case 0:
                optiGrill.onActionForMemoryEmpty();
                break;
            case 1:
                parseRecipeFrame(optiGrill, conf);
                break;
            case 2:
                parseProgramFrame(optiGrill, conf);
                break;
            case 3:
                optiGrill.onActionForStopMemory();
                break;
            default:
                Timber.w("parse: Wrong OptiGrill memory type");
        }
    }

    private static void parseProgramFrame(OptiGrill optiGrill, byte[] conf) {
        String programId = getId(conf, PROGRAM_ID_BYTE_START_INDEX, PROGRAM_ID_BYTE_END_INDEX);
        // copyOfRange with end index 14 gives six bytes, indices 8 to 13.
        byte[] params = Arrays.copyOfRange(conf, COOKING_PREFERENCES_BYTE_START_INDEX, COOKING_PREFERENCES_BYTE_END_INDEX);
        optiGrill.onActionForProgramMemory(programId, params);
    }

    private static void parseRecipeFrame(OptiGrill optiGrill, byte[] conf) {
        String recipeId = getId(conf, VARIANT_ID_BYTE_START_INDEX, VARIANT_ID_BYTE_END_INDEX);
        byte stepIndex = conf[STEP_INDEX_BYTE_INDEX];
        // Only 0x01 counts as true; any other byte gives false.
        boolean isApiProVariant = (conf[IS_API_PRO_VARIANT_BYTE_INDEX] == (byte) 0x01);
        byte[] params = Arrays.copyOfRange(conf, COOKING_PREFERENCES_BYTE_START_INDEX, COOKING_PREFERENCES_BYTE_END_INDEX);
        optiGrill.onActionForRecipeMemory(recipeId, stepIndex, isApiProVariant, params);
    }

    /**
     * Copies bytes from startIndex up to but not including endIndex and decodes them as UTF-8.
     * When all copied bytes are zero, the ID is treated as absent and null is returned. For
     * example, six zero bytes give null, while six ASCII letters give a six-character string.
     */
    private static String getId(byte[] conf, int startIndex, int endIndex) {
        String id;
        byte[] idBytes = Arrays.copyOfRange(conf, startIndex, endIndex);
        if (!Arrays.equals(idBytes, new byte[endIndex - startIndex])) {
            id = new String(idBytes, Charset.forName("UTF-8"));
        } else {
            id = null;
        }
        return id;
    }
}
