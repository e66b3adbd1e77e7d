package com.zensavo.cookeat.addons.optigrill.ble.requests;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrillManualOperation;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrameBuilder;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillMemory;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillParams;
import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillFrameHelper;
import com.zensavo.cookeat.addons.optigrill.program.data.bean.ParameterSetting;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.RealmList;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Helper methods to create and send requests to the OptiGrill.
 * <p>
 * The data to be exchanged follow frames defined as : {@link OptiGrillFrame}
 *
 * @see OptiGrill
 * @see OptiGrillFrame
 */
public final class OptiGrillBleRequestHelper {
    /**
     * The id field in the memory frame is exactly this many bytes wide.
     */
    private static final int VARIANT_ID_MAX_LENGTH = 6;
    /**
     * The number of preference slots in the memory frame. It also caps userFeedback in the write
     * methods.
     */
    public static final int COOKING_PREFERENCES_MAX_COUNT = 6;

    /**
     * Prevent class instantiation
     */
    private OptiGrillBleRequestHelper() {
        // NO-OP
    }

    /**
     * This enumeration represents the header prefix to send to the OptiGrill appliance
     *
     * @see OptiGrillFrameBuilder
     * @see OptiGrillFrame
     */
    public enum CommandPrefix {
        TYPE_OPTIGRILL((byte) 1, (byte) 0),
        ETAT_OPTIGRILL((byte) 1, (byte) 1),
        INFOS_CAPTEURS((byte) 1, (byte) 2),
        INFOS_EXPERT((byte) 1, (byte) 3),
        SEND_PARAM_CONNECT((byte) 0x10, (byte) 4),
        ASK_PARAM_CONNECT((byte) 2, (byte) 5),
        RAZ_PROG((byte) 1, (byte) 6),
        CDE_MANUEL((byte) 5, (byte) 7),
        SEND_MEM((byte) 0x10, (byte) 8),
        REQ_MEM((byte) 1, (byte) 9),
        SELECT_ALIM_CONGELE((byte) 2, (byte) 10),
        REQ_VERSION_SW((byte) 1, (byte) 0x10);

        private final OptiGrillFrame mFrame;

        /**
         * Each prefix frame is built once per constant and shared. Callers derive new frames
         * through the builder instead of changing the one returned here.
         */
        CommandPrefix(byte size, byte id) {
            mFrame = new OptiGrillFrameBuilder().setSize(size).setId(id).createOptiGrillFrame();
        }

        public OptiGrillFrame getFrame() {
            return mFrame;
        }
    }

    /**
     * The byte values are what the manual command frame carries for each level.
     */
    public enum TemperatureLevel {
        GREEN((byte) 0x01),
        YELLOW((byte) 0x02),
        ORANGE((byte) 0x03),
        RED((byte) 0x04);

        private final byte byteValue;

        TemperatureLevel(byte value) {
            this.byteValue = value;
        }

        byte getByteValue() {
            return byteValue;
        }
    }

    /**
     * Reset the current running program
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void resetProgram(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.RAZ_PROG.getFrame());
    }

    /**
     * Send "frozen food" selection to the OptiGrill appliance
     *
     * @param bleAppliance The OptiGrill appliance
     * @param isFrozenFood {@code true} if the food is frozen, otherwise {@code false}
     */
    public static void setProgramFrozenMode(OptiGrill bleAppliance, boolean isFrozenFood) {
        byte data = (byte) (isFrozenFood ? 1 : 0);

        OptiGrillFrame statusFrame = new OptiGrillFrameBuilder(CommandPrefix.SELECT_ALIM_CONGELE.getFrame())
                .setData(new byte[]{data})
                .createOptiGrillFrame();
        sendFrameToAppliance(bleAppliance, statusFrame);
    }

    /**
     * Ask the OptiGrill appliance for the current status.
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void askState(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.ETAT_OPTIGRILL.getFrame());
    }

    public static void askSensorsInfo(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.INFOS_CAPTEURS.getFrame());
    }

    public static void askExpertSensorsInfo(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.INFOS_EXPERT.getFrame());
    }

    public static void askParamsConnect(OptiGrill bleAppliance, byte type) {
        OptiGrillFrame askParamConnectFrame = new OptiGrillFrameBuilder(CommandPrefix.ASK_PARAM_CONNECT.getFrame())
                .setData(new byte[]{type})
                .createOptiGrillFrame();
        sendFrameToAppliance(bleAppliance, askParamConnectFrame);
    }

    public static void askMemoryFrame(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.REQ_MEM.getFrame());
    }

    /**
     * Ask the current software version
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void askSoftwareVersion(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.REQ_VERSION_SW.getFrame());
    }

    /**
     * Ask the appliance type to OptiGrill
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void askApplianceType(OptiGrill bleAppliance) {
        sendFrameToAppliance(bleAppliance, CommandPrefix.TYPE_OPTIGRILL.getFrame());
    }

    /**
     * Send the first operation of the given step for the given appliance group to the OptiGrill appliance.
     *
     * @param bleAppliance     The OptiGrill appliance
     * @param currentStep      Current step containing operations
     * @param applianceGroupId Appliance group the operations are filtered on
     */
    public static void sendOperations(OptiGrill bleAppliance, RecipesStep currentStep, String applianceGroupId) {
        // Only the first operation for the appliance group is sent. An empty list sends nothing.
        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(
                currentStep,
                applianceGroupId
        );
        if (operations.isEmpty()) {
            return;
        }

        RecipesOperation firstOperation = operations.get(0);

        String operationKey = firstOperation.getProgram().getKey();
        // The program key decides the path. Known manual keys go out as a single manual command,
        // and everything else goes out as parameter frames.
        if (DCPManualProgram.isManualProgram(operationKey)) {
            sendManualOperation(bleAppliance, firstOperation, operationKey);
            return;
        }

        sendAutomaticOperation(bleAppliance, firstOperation);
    }

    /**
     * Write recipe (Recipes API) in the memory of the appliance
     *
     * @param bleAppliance The OptiGrill appliance
     * @param variantId    Current variant id
     * @param stepIndex    Currently displayed step's index
     * @param isApiPro     Indicates if the variant is an API Pro variant
     * @param userFeedback User feedback on what is overridden
     */
    public static void writeRecipeToMemory(OptiGrill bleAppliance, String variantId, byte stepIndex, boolean isApiPro, byte[] userFeedback) {
        // Over-long input, or an id shorter than the id field, is logged and dropped. Neither the
        // local model nor the appliance is updated.
        if ((variantId.length() > VARIANT_ID_MAX_LENGTH) || (userFeedback.length > COOKING_PREFERENCES_MAX_COUNT)
                || (variantId.getBytes(Charset.forName("UTF-8")).length < VARIANT_ID_MAX_LENGTH)) {
            Timber.e("An error occurred in the given arguments");
            return;
        }

        // Register to appliance model
        bleAppliance.updateRecipeMemory(variantId, stepIndex, isApiPro, userFeedback);

        // Send to appliance
        final ByteBuffer buffer = ByteBuffer.allocate(15);
        // This copies exactly the first 6 encoded bytes, so the UTF-8 form of variantId must be at
        // least 6 bytes long or put throws.
        buffer.put(variantId.getBytes(Charset.forName("UTF-8")), 0, VARIANT_ID_MAX_LENGTH);
        buffer.put(stepIndex);
        buffer.put(isApiPro ? (byte) 1 : (byte) 0);

        // Add cooking preferences
        extractCookingPreferences(userFeedback, buffer);

        buffer.put((byte) 0x01);

        writeToMemory(bleAppliance, buffer.array());
    }

    /**
     * Write program in the memory of the appliance.
     *
     * @param bleAppliance The OptiGrill appliance
     * @param programId    Current program id
     * @param userFeedback User feedback on what is overridden
     */
    public static void writeProgramToMemory(OptiGrill bleAppliance, String programId, byte[] userFeedback) {
        if ((programId.length() > VARIANT_ID_MAX_LENGTH) || (userFeedback.length > COOKING_PREFERENCES_MAX_COUNT)
                || (programId.getBytes(Charset.forName("UTF-8")).length < VARIANT_ID_MAX_LENGTH)) {
            Timber.e("An error occurred in the given arguments");
            return;
        }

        // Register to appliance model
        bleAppliance.updateProgramMemory(programId, userFeedback);

        // Send to appliance
        final ByteBuffer buffer = ByteBuffer.allocate(15);
        buffer.put(new byte[]{0x00, 0x00});
        // The UTF-8 form of programId must be at least 6 bytes long, or this put throws.
        buffer.put(programId.getBytes(Charset.forName("UTF-8")), 0, VARIANT_ID_MAX_LENGTH);

        // Add cooking preferences
        extractCookingPreferences(userFeedback, buffer);

        buffer.put((byte) 0x02);

        writeToMemory(bleAppliance, buffer.array());
    }

    /**
     * This writes exactly COOKING_PREFERENCES_MAX_COUNT bytes, copying userFeedback in order and
     * filling missing slots with zero. Any further bytes are ignored.
     */
    private static void extractCookingPreferences(byte[] userFeedback, ByteBuffer buffer) {
        for (int i = 0; i < COOKING_PREFERENCES_MAX_COUNT; i++) {
            buffer.put(i < userFeedback.length ? userFeedback[i] : (byte) 0);
        }
    }

    /**
     * Write stop in the memory of appliance.
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void writeStopToMemory(OptiGrill bleAppliance) {
        // Register to appliance model
        bleAppliance.updateStopMemory();

        // Send to appliance
        final ByteBuffer buffer = ByteBuffer.allocate(15);
        buffer.put(new byte[12]);
        buffer.put((byte) 0);
        buffer.put((byte) 0);
        buffer.put((byte) 0x03);

        writeToMemory(bleAppliance, buffer.array());
    }

    /**
     * Every memory write goes through the SEND_MEM prefix with the given payload as its data.
     */
    private static void writeToMemory(OptiGrill bleAppliance, byte[] data) {
        OptiGrillFrame frame = CommandPrefix.SEND_MEM.getFrame();
        frame = new OptiGrillFrameBuilder(frame).setData(data).createOptiGrillFrame();
        sendFrameToAppliance(bleAppliance, frame);
    }

    /**
     * Update cooking preferences in memory.
     *
     * @param bleAppliance      The OptiGrill appliance
     * @param cookingPreference Preference
     */
    public static void updateRecipesCookingPreferencesInMemory(
            OptiGrill bleAppliance, byte[] cookingPreference) {
        // Does nothing when no variant id is stored, so only a previously written recipe gets
        // updated.
        OptiGrillMemory optiGrillMemory = bleAppliance.getMemory();
        String variantId = optiGrillMemory.getVariantId();
        if (variantId != null) {
            writeRecipeToMemory(
                    bleAppliance,
                    variantId,
                    optiGrillMemory.getStepIndex(),
                    optiGrillMemory.isApiProVariant(),
                    cookingPreference
            );
        }
    }

    /**
     * Update cooking preferences in memory.
     *
     * @param bleAppliance      The OptiGrill appliance
     * @param programId         Program ID
     * @param cookingPreference Preference
     */
    public static void updateProgramCookingPreferencesInMemory(
            OptiGrill bleAppliance, String programId, byte[] cookingPreference) {
        writeProgramToMemory(bleAppliance, programId, cookingPreference);
    }

    /**
     * Reset memory.
     *
     * @param bleAppliance The OptiGrill appliance.
     */
    public static void resetMemory(OptiGrill bleAppliance) {
        // An all-zero payload of the usual 15-byte size, with no type byte set.
        writeToMemory(bleAppliance, new byte[15]);
    }

    /**
     * Send a stop to the OptiGrill appliance
     *
     * @param bleAppliance The OptiGrill appliance
     */
    public static void sendStopToAppliance(OptiGrill bleAppliance) {
        // Stopping is done through the memory frame, not a separate command.
        writeStopToMemory(bleAppliance);
    }

    /**
     * Send the frame to the OptiGrill appliance.
     *
     * @param bleAppliance The OptiGrill appliance
     * @param frame        Frame to send
     */
    private static void sendFrameToAppliance(OptiGrill bleAppliance, OptiGrillFrame frame) {
        // Frames are serialized through OptiGrillFrameHelper and written to the appliance's write
        // characteristic.
        GSBleManager.getInstance().write(
                bleAppliance,
                OptiGrill.WRITE_CHARACTERISTIC_UUID,
                OptiGrillFrameHelper.getStringFrameFromOptiGrillFrame(frame),
                true,
                null
        );
    }

    /**
     * Send a automatic operation to the OptiGrill appliance
     *
     * @param bleAppliance       The OptiGrill appliance
     * @param automaticOperation Automatic operation to send
     */
    private static void sendAutomaticOperation(OptiGrill bleAppliance, OptiGrillParams automaticOperation) {
        List<OptiGrillFrame> optiGrillFrames = automaticOperation.getFrame();

        // Each parameter frame is re-wrapped with the SEND_PARAM_CONNECT prefix and sent as its
        // own write, in list order.
        for (OptiGrillFrame frame : optiGrillFrames) {
            OptiGrillFrame optiGrillFrame = new OptiGrillFrameBuilder(CommandPrefix.SEND_PARAM_CONNECT.getFrame())
                    .setData(frame.getData())
                    .createOptiGrillFrame();

            sendFrameToAppliance(bleAppliance, optiGrillFrame);
        }
    }

    private static void sendAutomaticOperation(OptiGrill bleAppliance, RecipesOperation currentOperation) {
        RealmList<RecipesParameter> parameters = currentOperation.getParameters();
        sendAutomaticOperation(bleAppliance, new OptiGrillParams(parameters));
    }

    /**
     * Settings are turned into recipe parameters using their default values, so they follow the
     * same frame path as recipe operations.
     */
    public static void sendAutomaticOperation(OptiGrill bleAppliance, List<ParameterSetting> parameters) {

        List<RecipesParameter> parametersList = new ArrayList<>();

        for (ParameterSetting parameter : parameters) {
            parametersList.add(new RecipesParameter()
                    .setKey(parameter.getKey())
                    .setCommonKey(parameter.getName())
                    .setValue(parameter.getDefaultValue())
            );
        }

        sendAutomaticOperation(bleAppliance, new OptiGrillParams(parametersList));
    }

    /**
     * Send a manual operation to the OptiGrill appliance
     *
     * @param bleAppliance    The OptiGrill appliance
     * @param manualOperation Manual operation to send
     */
    public static void sendManualOperation(OptiGrill bleAppliance, OptiGrillManualOperation manualOperation) {
        // The payload is 4 bytes: the temperature as an unsigned byte, the level byte, then the
        // alarm time as a big-endian short.
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.put(ByteUtils.intToUnsignedByte(manualOperation.getConsigneTemperature()));
        buffer.put(manualOperation.getTemperatureLevel().getByteValue());
        buffer.putShort(manualOperation.getAlarmTime());

        OptiGrillFrame frameManual = new OptiGrillFrameBuilder(CommandPrefix.CDE_MANUEL.getFrame())
                .setData(buffer.array())
                .createOptiGrillFrame();

        sendFrameToAppliance(bleAppliance, frameManual);
    }

    private static void sendManualOperation(OptiGrill bleAppliance, RecipesOperation currentOperation, String operationKey) {
        DCPManualProgram program = DCPManualProgram.fromProgramKey(operationKey);
        // This guard also covers callers that skip the isManualProgram check.
        if (program == DCPManualProgram.UNKNOWN) {
            return;
        }

        TemperatureLevel temperatureLevel = program.getTemperatureLevel();
        byte consigneTemperature = program.getConsigneTemperature();

        // A missing or unparsable DURATION becomes 0.
        String stringValue = RecipesUtils.findParameterValue(currentOperation.getParameters(), "DURATION");
        short duration = RecipesUtils.parseShortOrZero(stringValue);

        OptiGrillManualOperation manualOperation = new OptiGrillManualOperation(
                temperatureLevel,
                consigneTemperature,
                duration);
        sendManualOperation(bleAppliance, manualOperation);
    }

}
