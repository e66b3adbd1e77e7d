/*
 * Decodes a hex state frame from a Cookeo into a new CookeoState and hands it to the Cookeo
 * through setCookeoState. actionForState first runs switchForState, which reads the frame length
 * (byte 2) and state code (byte 4), handles the configuration handshake, maps the code to a label
 * and flags, then routes by length into recipe, ingredient or manual-mode handling. It then runs
 * actionForMenu, which labels byte 5. Both paths call actionForMode, which stores byte 6 as the
 * Cookeo mode and, for some modes, byte 7 as progress. Recipe handling compares the frame's recipe
 * id with the Cookeo's loaded recipe and derives the appliance and application step indexes.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import android.text.TextUtils;

import com.zensavo.cookeat.addons.cookeo.CookeoUtils;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

/**
 * Cookeo State for state frame
 */

public class CookeoStateFrameParser {

    /**
     * Parse and apply cookeo state
     *
     * @param cookeoInstance Cookeo object to update
     * @param frame          frame to parse
     * @return 2 level output string
     */
    public static String actionForState(Cookeo cookeoInstance, String frame) {
        // A new state object is made per frame, so fields this frame does not set remain null in
        // what the Cookeo receives.
        CookeoState cookeoState = new CookeoState();
        String debugResult = switchForState(cookeoInstance, cookeoState, frame);
        // actionForMenu runs for every frame, including the configuration and skipped frames that
        // switchForState returns early on; the two labels are joined by ';'.
        debugResult = debugResult + ";" + actionForMenu(cookeoInstance, cookeoState, frame);

        cookeoState.debugResult = debugResult;

        cookeoInstance.setCookeoState(cookeoState);

        return debugResult;
    }

    /**
     * Returns the state label and fills cookeoState; the isInRecipeState and isInCookingState
     * flags set by the switch later decide whether recipe steps, timers and isRecipeStarted are
     * updated.
     */
    private static String switchForState(Cookeo cookeoInstance, CookeoState cookeoState, String frame) {
        boolean isInRecipeState = false;
        boolean isInCookingState = false;
        String label = "default";

        // Byte 4 is the state code and byte 2 the frame length, which later chooses which decoder
        // applies.
        int caseBLE = ByteUtils.getIntInHexAtIndex(frame, 4);
        int frameLen = ByteUtils.getIntInHexAtIndex(frame, 2);

        // While the configuration is being asked for, a length-8 frame with code 1 carries
        // language, market and unit and is handled only by actionForConfiguration; all state
        // handling below is skipped.
        if(frameLen == 8 && caseBLE == 1
                && cookeoInstance.getInitializeProcessState() == Cookeo.CookeoInitializeProcessState.ASK_CONFIGURATION) {
            label = "DATA_2_STATE_CONFIGURATION" + " | " + actionForConfiguration(cookeoInstance, cookeoState, frame);
            return label;
        } else  if(cookeoInstance.getInitializeProcessState() == Cookeo.CookeoInitializeProcessState.SET_CONFIGURATION) {
            cookeoInstance.setInitializeProcessState(Cookeo.CookeoInitializeProcessState.ASK_SYNC);
            label = "SET_CONFIGURATION MODE, skip state frame";
            return label;
        }

        //stop recipe frame, nothing to update
        if(frameLen == 2 && caseBLE == 10) {
            label = "DATA_2_ARRETER_RECETTE";
            return label;
        }

        //map the state byte to its label and recipe/cooking flags
        switch (caseBLE) {
            case 1:
                label = "DATA_2_STATE_INSERT_TANK";
                isInRecipeState = true;
                break;
            case 2:
                label = "DATA_2_STATE_OPEN";
                isInRecipeState = true;
                break;
            case 3:
                label = "DATA_2_STATE_CLOSE";
                isInRecipeState = true;
                break;
            case 4:
                label = "DATA_2_STATE_WAIT";
                isInRecipeState = true;
                break;
            case 5:
                label = "DATA_2_STATE_PREHEAT";
                isInRecipeState = true;
                break;
            case 6:
                label = "DATA_2_STATE_DEPRESSURING";
                isInRecipeState = true;
                break;
            case 7:
                label = "DATA_2_STATE_COOKING";
                isInRecipeState = true;
                isInCookingState = true;
                break;
            case 8:
                label = "DATA_2_STATE_COOKING_OPEN";
                isInRecipeState = true;
                break;
            case 9:
                label = "DATA_2_STATE_STOP_DORAGE";
                isInRecipeState = true;
                break;
            case 10:
                label = "DATA_2_STATE_KEEP_WARM";
                isInRecipeState = true;
                isInCookingState = true;
                break;
            case 11:
                label = "DATA_2_STATE_KEEP_WARM_TXT";
                isInRecipeState = true;
                isInCookingState = true;
                break;
            case 12:
                label = "DATA_2_STATE_MEAT_DORAGE";
                isInRecipeState = true;
                break;
            case 13:
                label = "DATA_2_STATE_FOOD_COOKING";
                isInRecipeState = true;
                break;
            case 14:
                label = "DATA_2_STATE_STEP_ADD_INGREDIENT";
                isInRecipeState = true;
                break;
            case 15:
                label = "DATA_2_STATE_STEP_DORAGE";
                isInRecipeState = true;
                break;
            case 16:
                label = "DATA_2_STATE_START_COOKING";
                isInRecipeState = true;
                break;
            case 17:
                label = "DATA_2_STATE_INFO_SUBMERSION";
                isInRecipeState = true;
                break;
            case 18:
                label = "DATA_2_STATE_INFO_STEAM";
                isInRecipeState = true;
                break;
            case 19:
                label = "DATA_2_STATE_ERROR";
                // Error codes keep byte 6 as a two-character hex string rather than an int;
                // neither error code sets the recipe flag, so isRecipeStarted is written false
                // below.
                cookeoState.errorCode = ByteUtils.getHexInByteAtIndex(frame, 6);
                break;
            case 20:
                label = "DATA_2_STATE_ERROR_OK";
                cookeoState.errorCode = ByteUtils.getHexInByteAtIndex(frame, 6);
                break;
            case 21:
                label = "DATA_2_STATE_START_CHOICE";
                isInRecipeState = true;
                break;
            case 22:
                label = "DATA_2_STATE_SET_COOKING_TIME";
                isInRecipeState = true;
                break;
            case 23:
                label = "DATA_2_STATE_ADD_WATER";
                isInRecipeState = true;
                break;
            case 24:
                label = "DATA_2_STATE_SIMMER_CLOSE";
                isInRecipeState = true;
                break;
            case 25:
                label = "DATA_2_STATE_SIMMER_TIME";
                // Simmer time reads the timer here even without the cooking flag, which the recipe
                // branch requires before it calls parseTimer.
                parseTimer(cookeoState, frame);
                isInRecipeState = true;
                break;
            case 26:
                label = "DATA_2_STATE_SIMMER_CHOICE";
                isInRecipeState = true;
                break;
            case 27:
                label = "DATA_2_STATE_SIMMER_END";
                isInRecipeState = true;
                break;
            case 30:
                label = "DATA_2_STATE_CHOICE_CATEGORY";
                break;
            case 31:
                label = "DATA_2_STATE_CHOICE_RECIPE";
                break;
            case 32:
                label = "DATA_2_STATE_CHOICE_GUESTS";
                break;
            case 33:
                label = "DATA_2_STATE_SUMMARY";
                break;
            case 34:
                label = "DATA_2_STATE_LIST_INGREDIENT";
                break;
            case 35:
                label = "DATA_2_STATE_START_RECIPE";
                break;
            case 36:
                label = "DATA_2_STATE_END_COOKING";
                isInRecipeState = true;
                break;
            case 37:
                label = "DATA_2_STATE_EXTEND_COOKING";
                isInRecipeState = true;
                break;
            case 40:
                label = "DATA_2_STATE_SETTING";
                break;
            case 41:
                label = "DATA_2_STATE_LANGUAGES";
                break;
            case 42:
                label = "DATA_2_STATE_COUNTRY";
                break;
            case 43:
                label = "DATA_2_STATE_UNIT";
                break;
            case 44:
                label = "DATA_2_STATE_SCREEN";
                break;
            case 45:
                label = "DATA_2_STATE_SOUND";
                break;
            case 46:
                label = "DATA_2_STATE_BRIGHTNESS_DEMO";
                break;
            case 47:
                label = "DATA_2_STATE_BRIGHTNESS";
                break;
            case 48:
                label = "DATA_2_STATE_DEMO";
                break;
            case 49:
                label = "DATA_2_STATE_DEMO_CODE";
                break;
            case 50:
                label = "DATA_2_STATE_BLUETOOTH";
                break;
            case 51:
                label = "DATA_2_STATE_DELETE";
                break;
            case 52:
                label = "DATA_2_STATE_LIST_LIBRARIES";
                break;
            case 53:
                label = "DATA_2_STATE_LIST_RECIPES";
                break;
            case 60:
                label = "DATA_2_STATE_MANUAL";
                break;
            case 61:
                label = "DATA_2_STATE_COOKING_TIME";
                break;
            case 62:
                label = "DATA_2_STATE_TIME";
                isInRecipeState = true;
                break;
            case 63:
                label = "DATA_2_STATE_END_TIME";
                isInRecipeState = true;
                break;
            case 64:
                label = "DATA_2_STATE_EMPTY_TANK";
                isInRecipeState = true;
                break;
            case 65:
                label = "DATA_2_STATE_EMPTY_TANK_CONFIRM";
                isInRecipeState = true;
                break;
            case 66:
                label = "DATA_2_STATE_DORAGE_LEVEL";
                isInRecipeState = true;
                break;
            case 67:
                label = "DATA_2_STATE_END_DORAGE";
                isInRecipeState = true;
                break;
            case 70:
                label = "DATA_2_STATE_INGREDIENT_TYPE";
                break;
            case 71:
                label = "DATA_2_STATE_CHOICE_INGREDIENT";
                break;
            case 72:
                label = "DATA_2_STATE_CHOICE_PIECE";
                break;
            case 73:
                label = "DATA_2_STATE_CHOICE_WEIGHT";
                break;
            case 74:
                label = "DATA_2_STATE_CHOICE_QUANTITY";
                break;
            case 75:
                label = "DATA_2_STATE_START_DELAYED_COOKING";
                isInRecipeState = true;
                break;
            case 80:
                label = "DATA_2_STATE_CHOICE_SHUTDOWN";
                break;
            case 81:
                label = "DATA_2_STATE_START_ANIM";
                break;
            case 82:
                label = "DATA_2_STATE_SHUTDOWN_ANIM";
                break;
            case 83:
                label = "DATA_2_STATE_MENU_MAIN";
                // On the main menu, any large transfer still running to this Cookeo is cancelled.
                cancelTransfer(cookeoInstance, cookeoState);
                break;
            case 84:
                label = "DATA_2_STATE_SLEEP";
                break;
            case 85:
                label = "DATA_2_STATE_RESUMPTION";
                break;
            case 86:
                label = "DATA_2_STATE_RESUMPTION_DORAGE";
                isInRecipeState = true;
                break;
            case 87:
                label = "DATA_2_STATE_CANCEL_RESUMPTION";
                isInRecipeState = true;
                break;
            case 90:
                label = "DATA_2_STATE_MENU_RECIPES";
                break;
            case 91:
                label = "DATA_2_STATE_CHOICE_LIBRARY_CATEGORY";
                break;
            default:
                // Unlisted codes keep the recipe-started value the Cookeo already has, so an
                // unknown code neither starts nor stops a recipe.
                isInRecipeState = cookeoInstance.isRecipeStarted();
                break;
        }

        // Stores byte 6 as the Cookeo mode; actionForMenu repeats this call for the same frame.
        actionForMode(cookeoInstance, cookeoState, frame);

        // This is reset on every frame that reaches this point; only the manual branch below sets
        // it back to true.
        cookeoState.isManualMode = false;

        // Length picks the decoder: 16 or more carries recipe data; 14 or 15 is an ingredient
        // frame unless the code is 32 or 91; 10, 4 or 5 may be manual mode; any other length just
        // stores the code. Example: length 12 with code 83 reaches the last branch and sets state
        // to 83, and length 14 with code 32 also ends there with state 32.
        if (frameLen >= 16) {
            actionForRecipeState(cookeoInstance, cookeoState, frame, caseBLE, isInRecipeState, isInCookingState);
        } else if (frameLen >= 14 && caseBLE != 32 && caseBLE != 91) {
            actionForIngredientState(cookeoState, frame, caseBLE, isInCookingState);
        } else if (frameLen == 10 || (frameLen >= 4 && frameLen <= 5)) {
            int modeType = ByteUtils.getIntInHexAtIndex(frame, 5);
            // Byte 5 is also read as the menu code, where 5 labels the manual menu.
            if (modeType == 5) {
                actionForManualModeState(cookeoState, frame, caseBLE);
            }
        } else {
            // Codes 2 and 3 leave state null in this branch.
            if(caseBLE != 3 && caseBLE != 2) {
                cookeoState.state = caseBLE;
            }
        }

        // Only the false case is written here; true comes only from the recipe branch, so a frame
        // with the flag set leaves isRecipeStarted null unless actionForRecipeState sets it.
        if (!isInRecipeState) {
            cookeoState.isRecipeStarted = isInRecipeState;
        }

        SLog.ble("switchForState() " + label);

        return label;
    }

    /**
     * Labels byte 5 as the menu and returns that label; it changes CookeoState only through
     * actionForMode.
     */
    private static String actionForMenu(Cookeo cookeoInstance, CookeoState cookeoState, String frame) {
        String label = "default";

        int menuCase = ByteUtils.getIntInHexAtIndex(frame, 5);

        SLog.ble("menu = " + menuCase);

        switch (menuCase) {
            case 0:
                label = "DATA_3_MENU_INGREDIENTS";
                break;
            case 1:
                label = "DATA_3_MENU_RECIPES";
                break;
            case 2:
                label = "DATA_3_MENU_LIBRAIRIES";
                break;
            case 3:
                label = "DATA_3_MENU_SETTINGS";
                break;
            case 4:
                label = "DATA_3_MENU_SHUTDOWN";
                break;
            case 5:
                label = "DATA_3_MENU_MANUAL";
                break;
            case 6:
                label = "DATA_3_MENU_OTHER";
                break;
            default:
                break;
        }

        actionForMode(cookeoInstance, cookeoState, frame);

        return label;
    }

    /**
     * Reads byte 6 as the cooking mode and passes it to the Cookeo; pressure, baking and heat
     * modes (0, 3, 5) also take byte 7 as progress. Frames shorter than 4 stop before any of this,
     * and neither caller reads the returned label or null.
     */
    private static String actionForMode(Cookeo cookeoInstance, CookeoState cookeoState, String frame) {
        String label = "default";

        //log all feedback cooking mode
        int frameLen = ByteUtils.getIntInHexAtIndex(frame, 2);
        if (frameLen < 4) {
            SLog.ble("There is not enough bytes for MODE !");
            return null;
        }
        int mode = ByteUtils.getIntInHexAtIndex(frame, 6);
        int sousMode = ByteUtils.getIntInHexAtIndex(frame, 4);
        cookeoInstance.setMode(mode);
        SLog.ble("actionForMode() = " + mode);

        switch (mode) {
            case 0:
                label = "DATA_4_MODE_PRESSURE_COOKING";
                setProgress(cookeoState, frame);
                break;
            case 1:
                label = "DATA_4_MODE_SOFT_COOKING";
                break;
            case 2:
                label = "DATA_4_MODE_MIJOTER";
                break;
            case 3:
                label = "DATA_4_MODE_BAKING";
                setProgress(cookeoState, frame);
                break;
            case 4:
                label = "DATA_4_MODE_KEEP_WARN";
                break;
            case 5:
                label = "DATA_4_MODE_HEAT";
                setProgress(cookeoState, frame);
                break;
            case 6:
                label = "DATA_4_MODE_OTHER";
                break;
            default:
                //keep label default
                break;
        }

        return label;
    }

    /**
     * Bytes 6-7 and bytes 8-9 are each joined as hex and turned into text for language and market,
     * and byte 10 is the unit; the returned label is always empty, so the state label ends with "
     * | ".
     */
    private static String actionForConfiguration(Cookeo cookeoInstance, CookeoState cookeoState, String frame) {
        String label = "";
        String lang1 = ByteUtils.getHexInByteAtIndex(frame, 6);
        String lang2 = ByteUtils.getHexInByteAtIndex(frame, 7);
        String market1 = ByteUtils.getHexInByteAtIndex(frame, 8);
        String market2 = ByteUtils.getHexInByteAtIndex(frame, 9);
        int unit = ByteUtils.getIntInHexAtIndex(frame, 10);

        String lang = lang1 + lang2;
        String market = market1 + market2;

        lang = ByteUtils.convertHexToString(lang);
        market = ByteUtils.convertHexToString(market);

        cookeoState.lang = lang;
        cookeoState.market = market;
        cookeoState.unit = unit;

        return label;
    }

    /**
     * Runs for frames of length 16 or more. Bytes 13 to 16 give the recipe id as a decimal string,
     * and state takes the code unless the frame turns out to be a version frame.
     */
    private static void actionForRecipeState(Cookeo cookeoInstance, CookeoState cookeoState, String frame, int caseBLE, boolean isInRecipeState, boolean isInCookingState) {
        String idRecipe = String.valueOf(ByteUtils.getIntInHexAtRange(frame, 13, 16));
        int menuId1 = ByteUtils.getIntInHexAtIndex(frame, 3);
        int menuId2 = ByteUtils.getIntInHexAtIndex(frame, 4);
        int menuId3 = ByteUtils.getIntInHexAtIndex(frame, 5);
        cookeoState.state = caseBLE;
        cookeoState.cookeoCurrentRecipeId = idRecipe;

        // Bytes 3, 4 and 5 equal to 3, 11 and 0 mark a version frame: the recipe version comes
        // from bytes 17-18, the pack id from 7-10 and the pack version from 11-12, and state is
        // cleared to null so no state code is reported.
        if (menuId1 == 3 && menuId2 == 11 && menuId3 == 0) {
            //recipe and pack versions frame
            int version = ByteUtils.getIntInHexAtRange(frame, 17, 18);
            String packId = String.valueOf(ByteUtils.getIntInHexAtRange(frame, 7, 10));
            int packVersion = ByteUtils.getIntInHexAtRange(frame, 11, 12);
            cookeoState.cookeoCurrentRecipeVersion = version;
            cookeoState.cookeoCurrentRecipePackId = packId;
            cookeoState.cookeoCurrentRecipePackVersion = packVersion;
            cookeoState.state = null;
        } else {
            // Otherwise byte 17 is the appliance step and byte 18 the yield; both are stored
            // before any check.
            String yieldValue = String.valueOf(ByteUtils.getIntInHexAtIndex(frame, 18));
            int stepIndex = ByteUtils.getIntInHexAtIndex(frame, 17);
            cookeoState.cookeoCurrentRecipeStepIndex = stepIndex;
            cookeoState.cookeoCurrentRecipeYield = yieldValue;

            if (stepIndex != 0) {
                //filter step index 0 weird frames
                RecipesRecipe recipe = cookeoInstance.getRecipe();

                boolean isTheSameRecipeId = false;

                if (recipe != null)  {
                    // The loaded recipe's functional id is reduced to an id string for comparison
                    // with the frame's id, so a recipe with a different id counts as a mismatch.
                    String receivedIdRecipe = CookeoUtils.extractStringIdFromDCPId(recipe.getGroupingId().getFunctionalId());
                    isTheSameRecipeId = receivedIdRecipe.equals(idRecipe);
                }

                if (!isTheSameRecipeId) {
                    // With no recipe loaded, the state is flagged as not found. idRecipe comes
                    // from an int, so it is never empty, and the recipe is therefore also marked
                    // started with both step indexes equal to the appliance step.
                    if (recipe == null) {
                        cookeoState.onRecipeNotFound = true;
                        if (!TextUtils.isEmpty(idRecipe)) {
                            cookeoState.isRecipeStarted = true;
                            cookeoState.currentApplianceStepIndex = stepIndex;
                            cookeoState.currentApplicationStepIndex = stepIndex;
                        }
                        return;
                    } else {
                        // A loaded recipe with another id is rejected only when it has no binaries
                        // of its own and no first pack with binaries; otherwise it goes on to step
                        // mapping.
                        if (recipe.getBinaries() == null || recipe.getBinaries().isEmpty()) {
                            if (recipe.getPacks() == null || recipe.getPacks().isEmpty() || ((RecipesPack) recipe.getPacks().get(0)).getBinaries().isEmpty()) {
                                cookeoState.onBinaryNullOrEmpty = true;
                                return;
                            }
                        }
                    }
                }

                if (!CookeoUtils.getApplicationSteps(recipe).isEmpty()) {
                    cookeoState.currentApplianceStepIndex = stepIndex;
                    // The application step copies the appliance step except in three cases, tested
                    // with stepIndex - 1. When isFirstCookeoStep holds and the step moved forward,
                    // it is set to 1, and only if the current step is below 1. It stays unset when
                    // the step moved forward past 1, isCookeoStep is false for stepIndex - 2 and
                    // isFirstCookeoStep is false. It also stays unset when isLastKeepWarmStep
                    // holds and the step went back. Example: step 4, current 2, isCookeoStep true
                    // for 2 and the other tests false gives 4.
                    int stepIndexN_1 = stepIndex - 1;
                    if (CookeoUtils.isFirstCookeoStep(recipe, stepIndexN_1) && stepIndex > cookeoInstance.getCurrentApplicationStep()) {
                        if (cookeoInstance.getCurrentApplicationStep() < 1) {
                            cookeoState.currentApplicationStepIndex = 1;
                        }
                    } else if (stepIndex > cookeoInstance.getCurrentApplicationStep()
                            && stepIndex > 1
                            && !CookeoUtils.isCookeoStep(recipe, stepIndex - 2)
                            && !CookeoUtils.isFirstCookeoStep(recipe, stepIndexN_1)) {
                    } else if (CookeoUtils.isLastKeepWarmStep(recipe, stepIndexN_1) && stepIndex < cookeoInstance.getCurrentApplicationStep()) {
                    } else {
                        cookeoState.currentApplicationStepIndex = stepIndex;
                    }

                    // Only a change against the Cookeo's current flag is written, so an unchanged
                    // flag stays null.
                    if (isInRecipeState != cookeoInstance.isRecipeStarted()) {
                        cookeoState.isRecipeStarted = isInRecipeState;
                    }
                }

                // In this branch timers are read only for cooking codes 7, 10 and 11; code 25
                // reads them in the switch.
                if (isInCookingState) {
                    parseTimer(cookeoState, frame);
                }

                // recipe is non-null here, because a null recipe returns earlier.
                if (isInRecipeState) {
                    String debugMessage = "switchForState() rcp name = " + recipe.getTitle() + " #id " + idRecipe + " #yieldvalue " + yieldValue +
                            " #appliance_step " + cookeoState.currentApplianceStepIndex +
                            " #application_step " + cookeoState.currentApplicationStepIndex +
                            " setRecipeStarted " + isInRecipeState;
                    SLog.ble(debugMessage);
                }
            }
        }
    }

    /**
     * Ingredient frames only record the state code.
     */
    private static void actionForIngredientState(CookeoState cookeoState, String frame, int caseBLE, boolean isInRecipeState) {
        cookeoState.state = caseBLE;
    }

    /**
     * Only marks manual mode; no timer or step is read.
     */
    private static void actionForManualModeState(CookeoState cookeoState, String frame, int caseBLE) {
        cookeoState.isManualMode = true;
    }

    /**
     * Total and elapsed seconds come from bytes 7-9 and 10-12. Both are stored unless both equal
     * -1, so when only one is -1 both are still written.
     */
    private static void parseTimer(CookeoState cookeoState, String frame) {
        int totalSec = ByteUtils.getIntInHexAtRange(frame, 7, 9);
        int elapsedSec = ByteUtils.getIntInHexAtRange(frame, 10, 12);
        SLog.ble("parseTimer() #totalSec " + totalSec + " #elapsedSec " + elapsedSec );

        if (totalSec != -1 || elapsedSec != -1) {
            cookeoState.cookingTotalTime = totalSec;
            cookeoState.cookingElapsedTime = elapsedSec;
        }
    }

    /**
     * Cancels through the shared GSBleManager only when the Cookeo reports a transfer in progress;
     * otherwise isTransferring stays null.
     */
    private static void cancelTransfer(Cookeo cookeoInstance, CookeoState cookeoState) {
        if (cookeoInstance.isTransferring()) {
            GSBleManager.getInstance().cancelCurrentLargeTransfer(cookeoInstance);
            cookeoState.isTransferring = false;
        }
    }

    /**
     * Progress is the single byte 7 of the frame.
     */
    private static void setProgress(CookeoState cookeoState, String frame) {
        cookeoState.progress = ByteUtils.getIntInHexAtIndex(frame, 7);
    }
}
