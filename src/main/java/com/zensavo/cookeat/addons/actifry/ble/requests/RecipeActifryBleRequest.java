/*
 * Builds the hex frames for an Actifry cooking session and hands them to the inherited send
 * methods. Fixed-prefix commands ask for state or memory, stop and reset the appliance, or write
 * or clear a variant id in its memory, and each goes out as a single frame. For a recipe step,
 * prepareOperations turns the sequences that match an appliance group into Operation objects.
 * sendOperations then numbers them, turns each into a frame with a CRC16 appended, and sends them
 * together as one list.
 */
package com.zensavo.cookeat.addons.actifry.ble.requests;

import android.text.TextUtils;

import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.ble.beans.Operation;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesSequence;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;

import java.util.ArrayList;
import java.util.List;

public class RecipeActifryBleRequest extends ActifryBleRequest {

    public RecipeActifryBleRequest(Actifry actifry) {
        super(actifry);
    }

    /**
     * Ask the targeted Actifry for its state.
     */
    public void askState() {
        String frameStateAsk = "0001" + "01";
        sendFrameToAppliance(frameStateAsk);
    }

    /**
     * Ask the targeted Actifry for its memory.
     */
    public void askMemory() {
        String frameMemoryAsk = "0001" + "09";
        sendFrameToAppliance(frameMemoryAsk);
    }

    /**
     * Send to the Actifry a stop and a reset.
     */
    public void sendStopAndReset() {
        // Integer.toHexString(16) yields "10", so the frame sent is "00021002".
        String frameStopReset = "0002" + Integer.toHexString(16)/*Length in hexa*/ + "02";
        sendFrameToAppliance(frameStopReset);
    }

    /**
     * Write the variant id into the Actifry memory
     * @param action The action (see {@link com.zensavo.cookeat.ble.ApplianceMemoryUtils})
     * @param memoryCase The memory case where to write the variant id
     */
    public void writeToMemory(String action, int memoryCase) {
        String recipeId = ApplianceMemoryUtils.getWrittenVariantId(action, memoryCase);
        // Integer.toHexString(8) yields the single digit "8", which completes the prefix "001008"
        // ahead of the id.
        String frameSave = "00100" + Integer.toHexString(8)/*Length in hexa*/ + recipeId;
        sendFrameToAppliance(frameSave);
    }

    /**
     * Reset the Actifry memory
     */
    public void resetMemory() {
        // Uses the same prefix as writeToMemory, with the id part replaced by the zero-fill
        // helper's output for a size of 30.
        String recipeId = ByteUtils.fillWithZero(30, "", true);
        String frameReset = "00100" + Integer.toHexString(8)/*Length in hexa*/ + recipeId;
        sendFrameToAppliance(frameReset);
    }

    /**
     * Returns an empty list when the group key is null or empty, or when the step has no
     * sequences. The step itself must be non-null. Group keys match ignoring case, and sequences
     * without an appliance group are skipped.
     */
    private ArrayList<Operation> prepareOperations(RecipesStep step, String applianceGroupKey) {
        ArrayList<Operation> operationList = new ArrayList<>();
        List<RecipesSequence> sequences = step.getSequences();
        if (!TextUtils.isEmpty(applianceGroupKey) &&
                sequences != null && !sequences.isEmpty()) {
            // We loop only on the good sequences
            for (RecipesSequence sequence : sequences) {
                if (sequence.getApplianceGroup() != null &&
                        applianceGroupKey.equalsIgnoreCase(sequence.getApplianceGroup().getKey())) {
                    List<RecipesOperation> recipesOperations = sequence.getOperations();
                    if (recipesOperations != null && !recipesOperations.isEmpty()) {
                        for (RecipesOperation recipesOperation : recipesOperations) {
                            Operation operation = new Operation();

                            List<RecipesParameter> parameters = recipesOperation.getParameters();
                            // An operation whose parameter list is null or empty is dropped. One
                            // whose parameters match none of the keys below is still added,
                            // carrying Operation's default values.
                            if (parameters != null && !parameters.isEmpty()) {
                                for (RecipesParameter recipesParameter : parameters) {
                                    // Each operation contains a list of parameters.
                                    // We only have to add those we want.
                                    if ("AUTO_END".equalsIgnoreCase(recipesParameter.getCommonKey())) {
                                        // Values are parsed as doubles and truncated toward zero,
                                        // so "180.0" gives 180 and "2.9" gives 2. A non-numeric
                                        // value throws NumberFormatException and a null one
                                        // NullPointerException, which aborts the whole step.
                                        operation.setAutoEndCooking((int) Double.parseDouble(recipesParameter.getValue()));
                                    } else if ("TEMPERATURE".equalsIgnoreCase(recipesParameter.getCommonKey())) {
                                        operation.setTemperature((int) Double.parseDouble(recipesParameter.getValue()));
                                    } else if ("FAN_SPEED".equalsIgnoreCase(recipesParameter.getCommonKey())) {
                                        operation.setVentSpeed((int) Double.parseDouble(recipesParameter.getValue()));
                                    } else if ("BLADE_SPEED".equalsIgnoreCase(recipesParameter.getCommonKey())) {
                                        operation.setBladeSpeed((int) Double.parseDouble(recipesParameter.getValue()));
                                    } else if ("DURATION".equalsIgnoreCase(recipesParameter.getCommonKey())) {
                                        operation.setCookingTime((int) Double.parseDouble(recipesParameter.getValue()));
                                    }
                                }

                                operationList.add(operation);
                            }
                        }
                    }
                }
            }
        }

        return operationList;
    }

    /**
     * Frames are built only after every operation is known, because each frame carries both its
     * own position and the total count.
     */
    public void sendOperations(RecipesStep step, String applianceGroupKey) {
        ArrayList<String> messagesToSend = new ArrayList<>();
        ArrayList<Operation> operationList = prepareOperations(step, applianceGroupKey);
        // Here we loop on operations
        // Prepare frames to be sent to the appliance
        for (int i = 0; i < operationList.size(); i++) {
            Operation operation = operationList.get(i);
            // With three operations the indices are 0, 1 and 2, and each has size 3.
            operation.setIndex(i);
            operation.setIndexSize(operationList.size());
            String frame = operation.toBleFrame(false);
            // The CRC is computed over the frame text before it is added, then appended as hex.
            String crcFrame = frame + CRC16Utils.createHexCRC16(frame);
            messagesToSend.add(crcFrame);
        }

        // Still called when no operations matched, in which case the list is empty.
        sendLargeFrameToAppliance(messagesToSend);
    }

}
