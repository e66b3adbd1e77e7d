/*
 * Holds the live model of a grill appliance reached over Bluetooth LE and keeps it in step with
 * the frames it reports. The constructor sets up a GSBleProtocol from the service and
 * characteristic UUIDs and the access code, and creates one state, params, sensor, expert-sensor,
 * type, version and memory object. Decoded frames arrive through the onActionFor* callbacks, which
 * overwrite fields on those objects. Some callbacks then send a PropertyChangeEvent to every
 * registered listener: functional state, alarm, baking progression, program and memory changes.
 * Identity queries go to a wrapped AddonAppliance, and the nested enums and getEmojiFromProgramId
 * map program ids to drawables, strings and emoji.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans;

import android.os.Build;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillExpertSensor;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillMemory;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillParams;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillSensor;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillType;
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillVersion;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class OptiGrill extends GSBleAppliance implements AddonAppliance {

    // Public UUID
    public static final UUID APPLIANCE_SERVICE_UUID =
            UUID.fromString("04ccd500-ba9e-11e5-86f1-0002a5d5c51b");
    public static final UUID WRITE_CHARACTERISTIC_UUID =
            UUID.fromString("0d9473a0-ba9e-11e5-aff2-0002a5d5c51b");

    // Private UUID
    private static final UUID READ_CHARACTERISTIC_UUID =
            UUID.fromString("13ca6ae0-ba9e-11e5-bd7f-0002a5d5c51b");
    private static final UUID ACCESS_CHARACTERISTIC_UUID =
            UUID.fromString("672b49c0-d053-11e3-ad6e-0002a5d5c51b");
    /**
     * Passed to GSBleProtocol together with ACCESS_CHARACTERISTIC_UUID in the constructor, and
     * kept exactly as the hex text shown.
     */
    private static final String BLE_ACCESS_CODE = "47534F7074696772696C6C536D617274";
    /**
     * getEmojiFromProgramId adds this prefix to ids that lack it, so bare and prefixed ids both
     * match the same switch cases.
     */
    private static final String PROGRAM_ID_PREFIX = "PROGRAM_";
    /**
     * These sub-beans are final and created once in the constructor; callbacks update them in
     * place, and getState and getMemory return these same instances, so callers see later changes
     * without fetching again.
     */
    private final OptiGrillState mState;
    private final OptiGrillParams mParams;
    private final OptiGrillSensor mSensor;
    private final OptiGrillExpertSensor mExpertSensor;
    private final OptiGrillType mType;
    private final OptiGrillVersion mVersion;
    private final OptiGrillMemory mMemory;

    /**
     * A plain ArrayList, so it keeps duplicates and null entries; notifyListeners skips nulls and
     * calls a listener once for each time it was added.
     */
    private List<PropertyChangeListener> mChangeListeners = new ArrayList<>();

    /**
     * Stays null when the no-argument constructor is used; the four AddonAppliance getters below
     * read from it directly.
     */
    private AddonAppliance mAddonAppliance;

    // Flag used to identify that at least one recipe has been successfully started
    private boolean mIsRecipeStarted;

    public OptiGrill() {
        // On Android N and above the inherited auto-accept flag is turned off; on older versions
        // the superclass value is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mIsAutoAcceptPairingRequest = false;
        }
        // The protocol is set before any sub-bean exists, so nothing in this class reads state
        // while the protocol is being built.
        setBleProtocol(new GSBleProtocol(APPLIANCE_SERVICE_UUID, READ_CHARACTERISTIC_UUID,
                WRITE_CHARACTERISTIC_UUID, ACCESS_CHARACTERISTIC_UUID, BLE_ACCESS_CODE));
        mState = new OptiGrillState();
        mParams = new OptiGrillParams();
        mSensor = new OptiGrillSensor();
        mExpertSensor = new OptiGrillExpertSensor();
        mType = new OptiGrillType();
        mVersion = new OptiGrillVersion();
        mMemory = new OptiGrillMemory();
    }

    /**
     * Constructor called to provide an AddonAppliance instance
     */
    public OptiGrill(AddonAppliance addonAppliance) {
        // Runs the main constructor first, so the protocol and all sub-beans exist before the
        // add-on appliance is stored.
        this();
        mAddonAppliance = addonAppliance;
    }

    /**
     * Getter which return a flag indicating if at least one recipe has been successfully started
     * <p>
     *
     * @return the flag indicating that at least one recipe has been successfully started
     */
    public boolean isRecipeStarted() {
        return mIsRecipeStarted;
    }

    /**
     * Setter which set a flag indicating if at least one recipe has been successfully started
     * <p>
     *
     * @param recipeStarted the flag indicating that at least one recipe has been successfully started
     */
    public void setRecipeStarted(boolean recipeStarted) {
        mIsRecipeStarted = recipeStarted;
    }

    //region CALLABACK METHODS

    public void onActionForState(OptiGrillState.FunctionalState functionalState) {

        Timber.d("onActionForState() called with: functionalState = ["
                + functionalState + "]");
        // The previous state is read before the setter runs, so listeners get the real old and new
        // values under FunctionalState.TAG.
        OptiGrillState.FunctionalState previousFunctionalState = mState.getFunctionalState();
        mState.setFunctionalState(functionalState);
        notifyListeners(OptiGrillState.FunctionalState.TAG, previousFunctionalState, mState.getFunctionalState());
    }

    public void onActionForStateDefault(OptiGrillState.Default defaultC) {

        Timber.d("onActionForStateDefault() called with: defaultValue = [" + defaultC + "]");
        // Default and calibration updates only write to the state and send no event, so listeners
        // learn of them only by reading getState.
        mState.setDefault(defaultC);
    }

    public void onActionForStateCalibration(OptiGrillState.Calibration calibration) {

        Timber.d("onActionForStateCalibration() called with: calibration = [" + calibration + "]");
        mState.setCalibration(calibration);
    }

    public OptiGrillState.FunctionalState onActionForStateManualBaking(boolean frozenProgramSelected,
                                                                       OptiGrillState.Program program,
                                                                       OptiGrillState.ManualLevel manualLevel,
                                                                       OptiGrillState.GrillState grillState,
                                                                       boolean orderTemperatureReached,
                                                                       int currentTemperature,
                                                                       short preHeatingRemainingTime,
                                                                       short sleepTimeout, short alarm) {

        Timber.d("onActionForStateManualBaking() called with: "
                + "wasFrozenProgramSelected = [" + frozenProgramSelected + "], "
                + "program = [" + program + "], "
                + "manualLevel = [" + manualLevel + "], "
                + "grillState = [" + grillState + "], "
                + "isOrderTemperatureReached = [" + orderTemperatureReached + "], "
                + "orderTemperature = [" + currentTemperature + "], "
                + "preheatingRemainingTime = [" + preHeatingRemainingTime + "], "
                + "sleepTimeout = ["
                + sleepTimeout
                + "], "
                + "alarm = [" + alarm + "]");
        // The alarm is read before setAlarm overwrites it, because the event below compares the
        // old value with the new one.
        short oldAlarm = mState.getAlarm();
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setGrillState(grillState);
        mState.setOrderTemperatureReached(orderTemperatureReached);
        // The currentTemperature argument is what gets stored as the order temperature.
        mState.setOrderTemperature(currentTemperature);
        mState.setPreHeatingRemainingTime(preHeatingRemainingTime);
        mState.setSleepTimeout(sleepTimeout);
        mState.setAlarm(alarm);
        mState.setManualLevel(manualLevel);
        // A remaining preheating time above 1 returns PREHEATING at once, so no alarm event fires
        // in that case. For example, 2 returns PREHEATING, while 1 or 0 goes on to the alarm check
        // and returns MANUAL_BAKING.
        if (preHeatingRemainingTime > 1) {
            return OptiGrillState.FunctionalState.PREHEATING;
        }
        // The event fires only when an alarm was set before and the new value is not negative. For
        // example, old 5 and new 0 notifies, old 5 and new -1 does not, and old 0 never notifies.
        if (oldAlarm > 0 && mState.getAlarm() >= 0) {
            notifyListeners("ALARM_EVENT_TAG", oldAlarm, mState.getAlarm());
        }
        return OptiGrillState.FunctionalState.MANUAL_BAKING;
    }

    public void onActionForStateKeepingWarm(boolean frozenProgramSelected, OptiGrillState.Program program,
                                            OptiGrillState.GrillState grillState, short sleepTimeout) {

        Timber.d("onActionForStateKeepingWarm() called with: wasFrozenProgramSelected = ["
                + frozenProgramSelected + "], program = [" + program + "], grillState = ["
                + grillState + "], sleepTimeout = [" + sleepTimeout + "]");
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setGrillState(grillState);
        mState.setSleepTimeout(sleepTimeout);
        // Keeping warm has no next step, so the countdown is cleared to 0; the fields not set here
        // keep their last values.
        mState.setTimeUntilNext((short) 0);
    }

    public void onActionForStateBaking(boolean frozenProgramSelected, OptiGrillState.Program program,
                                       OptiGrillState.GrillState grillState, OptiGrillState.BakingStep bakingStep,
                                       byte chargeLevel, short bakingTimeT1, short bakingTimeT2, short bakingTimeT3,
                                       OptiGrillState.Progression progression, short timeUntilNext, short sleepTimeout) {

        // Captured before setProgression, so the event below carries the progression that was in
        // effect before this frame.
        OptiGrillState.Progression previousProgression = mState.getProgression();

        Timber.d("onActionForStateBaking() called with: wasFrozenProgramSelected = ["
                + frozenProgramSelected + "], program = [" + program + "], grillState = ["
                + grillState + "], bakingStep = [" + bakingStep + "], chargeLevel = ["
                + chargeLevel + "], bakingTimeT1 = [" + bakingTimeT1 + "], bakingTimeT2 = ["
                + bakingTimeT2 + "], bakingTimeT3 = [" + bakingTimeT3 + "], progression = ["
                + progression + "], timeUntilNext = [" + timeUntilNext + "], sleepTimeout = ["
                + sleepTimeout + "]");
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setGrillState(grillState);
        mState.setBakingStep(bakingStep);
        mState.setChargeLevel(chargeLevel);
        // T0 is derived as two thirds of T1
        mState.setBakingTime(CookingPreferencesConstants.BakingTimesType.T0, (short) (bakingTimeT1 * 2 / 3.0f));
        mState.setBakingTime(CookingPreferencesConstants.BakingTimesType.T1, bakingTimeT1);
        mState.setBakingTime(CookingPreferencesConstants.BakingTimesType.T2, bakingTimeT2);
        mState.setBakingTime(CookingPreferencesConstants.BakingTimesType.T3, bakingTimeT3);
        mState.setProgression(progression);
        mState.setTimeUntilNext(timeUntilNext);
        // Remaining time is the time left in the current step plus all time after that step up to
        // T3. For example, with T3 = 600, a progression whose type maps to T1 = 300, and
        // timeUntilNext = 120, this gives 600 - 300 + 120 = 420. The progression must be non-null,
        // since getType is called on it, and the times it looks up must already be stored, which
        // the setters above do.
        mState.setTimeUntilEnd((short) (bakingTimeT3 - mState.getBakingTime(progression.getType()) + timeUntilNext));
        // Elapsed time is T3 minus the remaining time. With the numbers above this gives 600 - 420
        // = 180.
        mState.setCurrentBakingTime((short) (bakingTimeT3 - mState.getTimeUntilEnd()));
        mState.setSleepTimeout(sleepTimeout);
        // The old value is the previous Progression, but the new value is the whole state object,
        // so a listener must read the new progression from the state itself.
        notifyListeners(OptiGrillState.Progression.TAG, previousProgression, mState);
    }

    public void onActionForStateWaitingFood(boolean frozenProgramSelected, OptiGrillState.Program program,
                                            OptiGrillState.GrillState grillState, short sleepTimeout, boolean hasAction) {

        // Read before setProgram so the Program.TAG event can report the program change.
        OptiGrillState.Program oldProgram = mState.getProgram();

        Timber.d("onActionForStateWaitingFood() called with: wasFrozenProgramSelected = ["
                + frozenProgramSelected + "], program = [" + program + "], grillState = ["
                + grillState + "], sleepTimeout = [" + sleepTimeout + "], hadAction = ["
                + hasAction + "]");
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setGrillState(grillState);
        mState.setSleepTimeout(sleepTimeout);
        mState.setHadAction(hasAction);
        // Waiting for food means preheating is over, so the remaining preheating time is cleared.
        mState.setPreHeatingRemainingTime((short) 0);
        // Listeners are called directly rather than through PropertyChangeSupport, so this event
        // fires even when the program has not changed.
        notifyListeners(OptiGrillState.Program.TAG, oldProgram, mState.getProgram());
    }

    public void onActionForStatePreheating(boolean frozenProgramSelected, OptiGrillState.Program program,
                                           short preheatingRemainingTime, short sleepTimeout) {

        OptiGrillState.Program oldProgram = mState.getProgram();

        Timber.d("onActionForStatePreheating() called with: wasFrozenProgramSelected = ["
                + frozenProgramSelected + "], program = [" + program + "], preheatingRemainingTime = ["
                + preheatingRemainingTime + "], sleepTimeout = [" + sleepTimeout + "]");
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setPreHeatingRemainingTime(preheatingRemainingTime);
        mState.setSleepTimeout(sleepTimeout);
        notifyListeners(OptiGrillState.Program.TAG, oldProgram, mState.getProgram());
    }

    public void onActionForStateSetting(boolean frozenProgramSelected, OptiGrillState.Program program,
                                        OptiGrillState.GrillState grillState,
                                        short preHeatingEstimatedTime,
                                        OptiGrillState.ManualLevel manualLevel,
                                        int orderTemperature, short sleepTimeout) {

        // Setting frames update the state without logging or notifying anyone.
        mState.setFrozenProgramSelected(frozenProgramSelected);
        mState.setProgram(program);
        mState.setGrillState(grillState);
        mState.setPreHeatingEstimatedTime(preHeatingEstimatedTime);
        mState.setManualLevel(manualLevel);
        mState.setOrderTemperature(orderTemperature);
        mState.setSleepTimeout(sleepTimeout);
    }

    public void onActionForType(byte type, OptiGrillType.CountryGroup countryGroup) {

        Timber.d("onActionForType() called with: type = [" + type + "], countryGroup = ["
                + countryGroup + "]");
        mType.setType(type);
        mType.setCountryGroup(countryGroup);
    }

    public void onActionForSensor(short thickness, short cTNTemperature, short orderTemperature,
                                  byte regulationByte, boolean heaterRelay, byte overShoot,
                                  short inclinationTime, short deltaTemperature) {

        Timber.d("onActionForSensor() called with: thickness = [" + thickness
                + "], cTNTemperature = [" + cTNTemperature + "], "
                + "orderTemperature = [" + orderTemperature + "], "
                + "regulationByte = [" + regulationByte + "], heaterRelay = [" + heaterRelay
                + "], overShoot = [" + overShoot + "], inclinationTime = ["
                + inclinationTime + "], deltaTemperature = [" + deltaTemperature + "]");
        mSensor.setThickness(thickness);
        mSensor.setCTNTemperature(cTNTemperature);
        mSensor.setOrderTemperature(orderTemperature);
        mSensor.setRegulationByte(regulationByte);
        mSensor.setHeaterRelay(heaterRelay);
        mSensor.setOverShoot(overShoot);
        mSensor.setInclinationTime(inclinationTime);
        mSensor.setDeltaTemperature(deltaTemperature);
    }

    public void onActionForExpertSensor(short potentiometer, short cTNTemperature, short calibration0,
                                        short calibration40, boolean calibrationDone, short cTNLeak) {

        Timber.d("onActionForExpertSensor() called with: potentiometer = [" + potentiometer
                + "], cTNTemperature = [" + cTNTemperature + "], calibration0 = [" + calibration0
                + "], calibration40 = [" + calibration40 + "], calibrationDone = [" + calibrationDone
                + "], cTNLeak = [" + cTNLeak + "]");
        mExpertSensor.setPotentiometer(potentiometer);
        mExpertSensor.setCTNTemperature(cTNTemperature);
        mExpertSensor.setCalibration0(calibration0);
        mExpertSensor.setCalibration40(calibration40);
        mExpertSensor.setCTNLeak(cTNLeak);
    }

    public void onActionForParamsFirstFrame(short coeff1, short coeff2, short coeff3, short coeff4,
                                            short coeff5, short coeff6, short coeff7) {

        Timber.d("onActionForParamsFirstFrame() called with: coeff1 = [" + coeff1 + "], "
                + "coeff2 = [" + coeff2 + "], coeff3 = [" + coeff3 + "], coeff4 = ["
                + coeff4 + "], coeff5 = [" + coeff5 + "], coeff6 = [" + coeff6 + "], "
                + "coeff7 = [" + coeff7 + "]");
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_1, coeff1);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_2, coeff2);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_3, coeff3);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_4, coeff4);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_5, coeff5);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_6, coeff6);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_7, coeff7);
    }

    public void onActionForParamsSecondFrame(short coeff8, short coeff9, short coeff10, byte temperature1,
                                             byte temperature2, byte temperature3, byte preHeatingTemperature,
                                             byte coreTemperature, byte frozenTemperature, byte conf1, byte conf2) {

        Timber.d("onActionForParamsSecondFrame() called with: coeff8 = [" + coeff8 + "], "
                + "coeff9 = [" + coeff9 + "], coeff10 = [" + coeff10 + "], temperature1 = ["
                + temperature1 + "], temperature2 = [" + temperature2 + "], temperature3 = ["
                + temperature3 + "], preHeatingTemperature = [" + preHeatingTemperature + "], "
                + "coreTemperature = [" + coreTemperature + "], frozenTemperature = ["
                + frozenTemperature + "], conf1 = [" + conf1 + "], conf2 = [" + conf2 + "]");
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_8, coeff8);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_9, coeff9);
        mParams.setCoeff(OptiGrillParams.Coeff.COEF_10, coeff10);
        mParams.setTemperature(OptiGrillParams.TemperatureType.T1, temperature1);
        mParams.setTemperature(OptiGrillParams.TemperatureType.T2, temperature2);
        mParams.setTemperature(OptiGrillParams.TemperatureType.T3, temperature3);
        mParams.setPreHeatingTemperature(preHeatingTemperature);
        mParams.setCoreTemperature(coreTemperature);
        mParams.setFrozenTemperature(frozenTemperature);
        mParams.setFrozen(OptiGrillParams.Frozen.FROZEN_F1, conf1);
        mParams.setFrozen(OptiGrillParams.Frozen.FROZEN_F2, conf2);
    }

    public void onActionForParamsThirdFrame(boolean frozenSelected, boolean isTimeAnalysed,
                                            short mainboardHours, OptiGrillParams.Mode mode) {

        Timber.d("onActionForParamsThirdFrame() called with: isFrozenSelected = ["
                + frozenSelected + "], isTimeAnalysed = [" + isTimeAnalysed
                + "], cookingTime = [" + mainboardHours + "], mode = [" + mode + "]");
        mParams.setFrozenSelected(frozenSelected);
        mParams.setTimeAnalysed(isTimeAnalysed);
        mParams.setMode(mode);
    }

    public void onActionForVersion(String softwareVersion, String bleFirmwareVersion) {

        Timber.d("onActionForVersion() called with: softwareVersion = [" + softwareVersion
                + "], bleFirmwareVersion = [" + bleFirmwareVersion + "]");
        mVersion.setSoftwareVersion(softwareVersion);
        mVersion.setBleFirmwareVersion(bleFirmwareVersion);
    }

    public void onActionForRecipeMemory(String recipeId, byte courseNumber,
                                        boolean isApiProVariant,
                                        byte[] cookingPreferencesPositions) {

        Timber.d("onActionForRecipeMemory() called with: variantId = [" + recipeId + "], "
                + "stepIndex = [" + courseNumber + "], isApiProVariant = [" + isApiProVariant
                + "], cookingPreferencesPositions = [" + Arrays.toString(cookingPreferencesPositions)
                + "]");
        // The public update method does the work, and the event follows. The old and new values
        // are the same memory object, so listeners cannot compare them and must read its current
        // fields.
        updateRecipeMemory(recipeId, courseNumber, isApiProVariant, cookingPreferencesPositions);
        notifyListeners(OptiGrillMemory.TAG, mMemory, mMemory);
    }

    public void onActionForProgramMemory(String programId, byte[] cookingPreferencesPositions) {

        Timber.d("onActionForProgramMemory() called with: programId = [" + programId + "], "
                + "cookingPreferencesPositions = [" + Arrays.toString(cookingPreferencesPositions)
                + "]");
        updateProgramMemory(programId, cookingPreferencesPositions);
        notifyListeners(OptiGrillMemory.TAG, mMemory, mMemory);
    }

    public void onActionForStopMemory() {

        Timber.d("onActionForStopMemory() called");
        mMemory.reset();
        // Type 3 is the same code that updateStopMemory writes, so the device-reported stop and a
        // locally set stop leave the memory in the same form.
        mMemory.setType(3);
        notifyListeners(OptiGrillMemory.TAG, mMemory, mMemory);
    }

    public void onActionForMemoryEmpty() {

        Timber.d("onActionForMemoryEmpty() called");
        mMemory.reset();
        // Type 0 marks an empty memory. Of the codes set in this class, it is the only one that no
        // public update method writes.
        mMemory.setType(0);
        notifyListeners(OptiGrillMemory.TAG, mMemory, mMemory);
    }

    //endregion

    //region PUBLIC METHOD

    public void updateRecipeMemory(String recipeId, byte courseNumber, boolean isApiProVariant,
                                   byte[] cookingPreferencesPositions) {
        // reset runs before the new fields are written, so a recipe entry is built from a fresh
        // memory rather than on top of an earlier program or stop entry.
        mMemory.reset();
        // Memory type codes used in this class are 0 for empty, 1 for recipe, 2 for program and 3
        // for stop.
        mMemory.setType(1);
        mMemory.setVariantId(recipeId);
        mMemory.setStepIndex(courseNumber);
        mMemory.setApiProVariant(isApiProVariant);
        mMemory.setCookingPreferencesPercentPositions(cookingPreferencesPositions);
    }

    public void updateProgramMemory(String programId, byte[] cookingPreferencesPositions) {
        mMemory.reset();
        // Only the program id and preference positions are set for a program entry; the
        // recipe-only fields such as variant id and step index are left as reset made them.
        mMemory.setType(2);
        mMemory.setProgramId(programId);
        mMemory.setCookingPreferencesPercentPositions(cookingPreferencesPositions);
    }

    /**
     * Unlike the onActionFor* memory callbacks, the three public update methods send no event, so
     * listeners are not told about changes made through them.
     */
    public void updateStopMemory() {
        mMemory.reset();
        mMemory.setType(3);
    }

    /**
     * Returns the live object that the callbacks update, not a snapshot.
     */
    public OptiGrillState getState() {
        return mState;
    }

    public OptiGrillMemory getMemory() {
        return mMemory;
    }

    @Override
    public String getApplianceGroupId() {
        // Each identity getter returns what the add-on appliance given to the second constructor
        // reports.
        return mAddonAppliance.getApplianceGroupId();
    }

    @Override
    public String getApplianceId() {
        return mAddonAppliance.getApplianceId();
    }

    @Override
    public String getApplianceDomain() {
        return mAddonAppliance.getApplianceDomain();
    }

    @Override
    public ConnectionType getConnectionType() {
        return mAddonAppliance.getConnectionType();
    }

    //endregion

    //region EXTENSIONS

    public int getTotalRemainingTime() {
        // Widens the short remaining time from the last baking frame. Other frames do not change
        // it, so after baking it keeps its last value.
        return mState.getTimeUntilEnd();
    }

    public boolean isApplianceCooking() {
        // Depends on the functional state stored by onActionForState. Before that callback has
        // run, the result depends on the state object's initial value.
        return mState.getFunctionalState().isCookingState();
    }

    public void addChangeListener(PropertyChangeListener listener) {
        // No duplicate check is done, so adding the same listener twice means it receives every
        // event twice.
        mChangeListeners.add(listener);
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        // ArrayList.remove takes out only the first matching entry, so a listener added twice must
        // be removed twice.
        mChangeListeners.remove(listener);
    }

    private void notifyListeners(String tag, Object oldValue, Object newValue) {
        // The list is iterated directly, so a listener that adds or removes listeners from inside
        // propertyChange will cause a ConcurrentModificationException on the next step.
        for (final PropertyChangeListener propertyChangeListener : mChangeListeners) {
            if (propertyChangeListener != null) {
                // A fresh event with this appliance as its source is built for each listener, and
                // it is delivered whether or not the old and new values are equal.
                propertyChangeListener.propertyChange(new PropertyChangeEvent(this, tag, oldValue, newValue));
            }
        }
    }

    /**
     * Returns the emoji associated with a given program id, or '🍴' if the program id is unknown.
     *
     * @param unknownProgramId the program id for which the emoji should be get
     * @return the emoji associated with the program id, or '🍴' if there is no correspondence for the program id
     */
    public String getEmojiFromProgramId(String unknownProgramId) {
        // A null id becomes "PROGRAM_null" and falls to the default. A bare id such as "200080"
        // becomes "PROGRAM_200080", while an id that already has the prefix is used as given.
        if (unknownProgramId == null || !unknownProgramId.startsWith(PROGRAM_ID_PREFIX)) {
            unknownProgramId = PROGRAM_ID_PREFIX + unknownProgramId;
        }
        // Each emoji is matched by two ids that differ by 30, for example 200080 and 200110. The
        // matching is exact and case-sensitive.
        switch (unknownProgramId) {
            // Programs
            case "PROGRAM_200080":
            case "PROGRAM_200110":
                return "🐖";

            case "PROGRAM_200081":
            case "PROGRAM_200111":
                return "🦐";

            case "PROGRAM_200077":
            case "PROGRAM_200107":
                return "🍔";

            case "PROGRAM_200073":
            case "PROGRAM_200103":
                return "🍗";

            case "PROGRAM_200076":
            case "PROGRAM_200106":
                return "🥪";

            case "PROGRAM_200078":
            case "PROGRAM_200108":
                return "🌭";

            case "PROGRAM_200074":
            case "PROGRAM_200104":
                return "🥩";

            case "PROGRAM_200075":
            case "PROGRAM_200105":
                return "🐟";

            case "PROGRAM_200079":
            case "PROGRAM_200109":
                return "🥓";

            // If no correspondence, just return the default symbol
            default:
                return "🍴";
        }
    }

    //endregion

    public enum Program {
        /**
         * UNKNOWN uses -1 for both resource ids, so a caller must check for it before passing its
         * drawable or string id to Android.
         */
        UNKNOWN("UNKNOWN", -1, -1),

        BURGER("P1",
                R.drawable.ic_prog_burger,
                R.string.optigrill_dashboardcontainer_program_burger),
        CHICKEN("P2",
                R.drawable.ic_prog_poulet,
                R.string.optigrill_dashboardcontainer_program_chicken),
        SANDWICH("P3",
                R.drawable.ic_prog_sandwich,
                R.string.optigrill_dashboardcontainer_program_sandwich),
        SAUSAGE("P4",
                R.drawable.ic_prog_sausage,
                R.string.optigrill_dashboardcontainer_program_sausage),
        BEEF("P5",
                R.drawable.ic_prog_redmeat,
                R.string.optigrill_dashboardcontainer_program_redmeat),
        FISH("P6",
                R.drawable.ic_prog_fish,
                R.string.optigrill_dashboardcontainer_program_fish),

        MANUEL_GREEN("LEVEL_1",
                R.drawable.ic_prog_manuel_green,
                R.string.optigrill_dashboardcontainer_manual_green),
        MANUEL_YELLOW("LEVEL_2",
                R.drawable.ic_prog_manuel_yellow,
                R.string.optigrill_dashboardcontainer_manual_yellow),
        MANUEL_ORANGE("LEVEL_3",
                R.drawable.ic_prog_manuel_orange,
                R.string.optigrill_dashboardcontainer_manual_orange),
        MANUEL_RED("LEVEL_4",
                R.drawable.ic_prog_manuel_red,
                R.string.optigrill_dashboardcontainer_manual_red);

        private final String mProgramId;
        private final int mProgramResId;
        private final int mProgramNameResId;

        Program(final String programId, final int programResId, final int programNameResId) {
            mProgramId = programId;
            mProgramResId = programResId;
            mProgramNameResId = programNameResId;
        }

        /**
         * Scans the constants in declaration order and returns the first whose id equals the
         * argument exactly. A null or unmatched id returns UNKNOWN, and so does the literal
         * "UNKNOWN".
         */
        public static Program fromProgramId(final String programId) {
            for (final Program program : OptiGrill.Program.values()) {
                // The call is made on the stored id, not on the argument, so a null programId just
                // fails to match instead of throwing.
                if (program.getProgramId().equals(programId)) {
                    return program;
                }
            }

            return UNKNOWN;
        }

        public String getProgramId() {
            return mProgramId;
        }

        public int getProgramResId() {
            return mProgramResId;
        }

        public int getProgramNameResId() {
            return mProgramNameResId;
        }
    }

    /**
     * Each constant has an explicit code, so reordering or inserting constants does not change the
     * codes already in use, unlike ordinal().
     */
    public enum ApplianceStateForDataTracking {
        CALIBRATION(0),
        COOKING(1),
        DEFAULT(2),
        KEEP_WARM(3),
        MANUAL_COOKING(4),
        PAIRING(5),
        PREHEATING(6),
        SETTINGS(7),
        STAND_BY(8),
        WAITING_FOR_FOOD(9);

        private int mIntValue;

        ApplianceStateForDataTracking(int value) {
            this.mIntValue = value;
        }

        public int getIntValue() {
            return mIntValue;
        }

    }
}
