/*
 * Keeps the live state of a connected fryer reached over BLE, and reports changes in that state to
 * listeners. The constructor gives GSBleProtocol the service, read, write and access
 * characteristic UUIDs and an access code. The public onActionFor... callbacks receive values that
 * are already decoded. Each callback records the old values of the fields it touches, stores the
 * new values through private setters, and only then sends PropertyChangeEvents, so a listener that
 * reads other getters sees the whole update. reset() and setIsRecipeStarted(false) put the
 * recipe-tracking fields back to their start values, and an empty memory can start that reset. The
 * identity getters from AddonAppliance are forwarded to a wrapped AddonAppliance.
 */
package com.zensavo.cookeat.addons.actifry.ble.beans;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class Actifry extends GSBleAppliance implements AddonAppliance {

    public static final UUID APPLIANCE_SERVICE_UUID = UUID.fromString("aedad6c0-0918-11e4-a1c2-0002a5d5c51b");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("b52196e0-0918-11e4-823d-0002a5d5c51b");

    public static final String SAVAGE_DISCONNECTED_TAG = "SAVAGE DISC";

    /**
     * The constructor passes this hex string to GSBleProtocol as its last argument, together with
     * ACCESS_CHARACTERISTIC_UUID.
     */
    private static final String BLE_ACCESS_CODE = "5345424163747269667279536D617274";
    /**
     * Property name for step-id events. Unlike the other property names it is private, and the
     * "STATE", "currentApplianceStep", "currentApplicationStep", "isRecipeStarted" and
     * "LAST_FRAME" names are written as literals in the code.
     */
    private static final String CURRENT_APPLIANCE_STEP_ID = "currentApplianceStepId";

    // Property names used in change notifications
    public static final String PAUSE_COOKING = "pauseCooking";
    public static final String AUTO_END_COOKING = "autoEndCooking";
    public static final String CONNECTED_PROGRAM = "connectedProgram";
    public static final String HEATER_ON = "heaterOn";
    public static final String TOTAL_REMAINING_TIME = "totalRemainingTime";
    public static final String MEMORY = "memory";
    public static final String ERROR = "error";
    public static final String OPERATION_INDEX = "operationIndex";
    public static final String OPERATION_REMAINING_TIME = "operationRemainingTime";
    public static final String TEMP_INSTRUCTION = "tempInstruction";
    public static final String TEMP_CTN = "tempCTN";
    public static final String BLADE_SPEED = "bladeSpeed";
    public static final String VENT_SPEED = "ventSpeed";
    public static final String APPLIANCE_TYPE = "applianceType";

    /**
     * The read and access characteristics are only handed to GSBleProtocol in the constructor, so
     * they stay private, while the service and write UUIDs are public.
     */
    private static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("bb29c760-0918-11e4-b0c2-0002a5d5c51b");
    private static final UUID ACCESS_CHARACTERISTIC_UUID = UUID.fromString("672b49c0-d053-11e3-ad6e-0002a5d5c51b");
    /**
     * notifyListeners copies this list before it dispatches, so a listener may add or remove
     * listeners while it handles an event.
     */
    private List<PropertyChangeListener> mChangeListeners = new ArrayList<>();
    private String mName;
    private int mState;
    /**
     * Starts as true, and onActionForStateReglage always sets it back to true, so its event fires
     * only after a cooking update has left it false.
     */
    private boolean mPauseCooking = true;
    private boolean mAutoEndCooking = false;
    private boolean mConnectedProgram = false;
    private boolean mHeaterOn = false;
    private int mApplianceType;
    private int mTotalRemainingTime = 0;
    private int mOperationIndex = 0;
    private int mOperationRemainingTime = 0;
    private int mTempInstruction = 0;
    private int mTempCtn = 0;
    /**
     * Stays -1 until onActionForStateError stores a code.
     */
    private int mError = -1;
    private int mBoardTestYear = -1;
    private int mBladeSpeed = 0;
    private int mVentSpeed = 0;
    /**
     * Both start as "", so the first onMemoryChanged call with any other value sends a MEMORY
     * event whose old value is "".
     */
    private String mMemory = "";
    private String mOldMemory = "";
    private boolean mIsSavageDisconnected = false;
    /**
     * The three step fields are set only by reset(), to -1, -1 and "". They start at 0 and null
     * until the first reset.
     */
    private int mCurrentApplicationStep;
    private boolean mIsRecipeStarted;
    private int mCurrentApplianceStep;
    private String mCurrentApplianceStepId;
    /**
     * Set only by the second constructor. The four AddonAppliance getters near the end of the
     * class read it.
     */
    private AddonAppliance mAddonAppliance;


    public Actifry() {
        // The protocol is set before any other field is used, and the second constructor chains
        // here so both paths configure it.
        setBleProtocol(new GSBleProtocol(APPLIANCE_SERVICE_UUID,
                READ_CHARACTERISTIC_UUID,
                WRITE_CHARACTERISTIC_UUID,
                ACCESS_CHARACTERISTIC_UUID,
                BLE_ACCESS_CODE));
    }

    public Actifry(AddonAppliance addonAppliance) {
        this();
        mAddonAppliance = addonAppliance;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isPauseCooking() {
        return mPauseCooking;
    }

    private void setPauseCooking(boolean isPauseCooking) {
        mPauseCooking = isPauseCooking;
    }

    public boolean isAutoEndCooking() {
        return mAutoEndCooking;
    }

    private void setAutoEndCooking(boolean autoEndCooking) {
        mAutoEndCooking = autoEndCooking;
    }

    public boolean isProgramConnected() {
        return mConnectedProgram;
    }

    private void setConnectedProg(boolean connectedProgram) {
        mConnectedProgram = connectedProgram;
    }

    public boolean isHeaterOn() {
        return mHeaterOn;
    }

    private void setHeaterOn(boolean heaterOn) {
        mHeaterOn = heaterOn;
    }

    public int getApplianceType() {
        return mApplianceType;
    }

    private void setApplianceType(int type) {
        mApplianceType = type;
    }

    public int getTotalRemainingTime() {
        return mTotalRemainingTime;
    }

    private void setTotalRemainingTime(int totalRemainingTime) {
        mTotalRemainingTime = totalRemainingTime;
    }

    public int getOperationIndex() {
        return mOperationIndex;
    }

    private void setOperationIndex(int operationIndex) {
        mOperationIndex = operationIndex;
    }

    public int getOperationRemainingTime() {
        return mOperationRemainingTime;
    }

    private void setOperationRemainingTime(int operationRemainingTime) {
        mOperationRemainingTime = operationRemainingTime;
    }

    public int getTempInstruction() {
        return mTempInstruction;
    }

    private void setTempInstruction(int tempInstruction) {
        mTempInstruction = tempInstruction;
    }

    public int getTempCtn() {
        return mTempCtn;
    }

    private void setTempCtn(int tempCtn) {
        mTempCtn = tempCtn;
    }

    public int getError() {
        return mError;
    }

    private void setError(int error) {
        mError = error;
    }

    public int getBladeSpeed() {
        return mBladeSpeed;
    }

    private void setBladeSpeed(int bladeSpeed) {
        mBladeSpeed = bladeSpeed;
    }

    public int getVentSpeed() {
        return mVentSpeed;
    }

    private void setVentSpeed(int ventSpeed) {
        mVentSpeed = ventSpeed;
    }

    public String getMemory() {
        return mMemory;
    }

    public int getBoardTestYear() {
        return mBoardTestYear;
    }

    public void setBoardTestYear(int boardTestYear) {
        mBoardTestYear = boardTestYear;
    }

    /**
     * Reads mOldMemory, so it means something only after onMemoryChanged has moved the previous
     * value into that field.
     */
    private void notifyOnMemoryChanged() {
        notifyListeners(this, MEMORY, mOldMemory, mMemory);
    }

    @Override
    public String toString() {
        return "ActiFry{" +
                "device=" + getDevice() +
                ", state=" + mState +
                ", mPauseCooking=" + mPauseCooking +
                ", mAutoEndCooking=" + mAutoEndCooking +
                ", connectedProgram=" + mConnectedProgram +
                ", heaterOn=" + mHeaterOn +
                ", applianceType=" + mApplianceType +
                ", totalRemainingTime=" + mTotalRemainingTime +
                ", operationIndex=" + mOperationIndex +
                ", operationRemainingTime=" + mOperationRemainingTime +
                ", tempInstruction=" + mTempInstruction +
                ", tempCTN=" + mTempCtn +
                ", error=" + mError +
                ", bladeSpeed=" + mBladeSpeed +
                ", ventSpeed=" + mVentSpeed +
                ", memory='" + mMemory + '\'' +
                '}';
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public boolean isRecipeStarted() {
        return mIsRecipeStarted;
    }

    /**
     * Passing true only raises the flag. Passing false runs a full reset(), which also sets mState
     * to RESET and clears the step fields, and it sends no events.
     */
    public void setIsRecipeStarted(boolean isReady) {
        if (isReady) {
            mIsRecipeStarted = true;
        } else {
            reset();
        }
    }

    /**
     * Sends no events of its own. Callers that must report the cleared values, such as
     * onActionForStateError, take their snapshot before they call it.
     */
    @Override
    public void reset() {
        mState = ApplianceState.RESET;
        mCurrentApplicationStep = -1;
        mIsRecipeStarted = false;
        mCurrentApplianceStep = -1;
        mCurrentApplianceStepId = "";
    }

    /**
     * Every event has this instance as its source, whatever the object argument is. Listeners are
     * called one by one, in the order they were registered.
     */
    private void notifyListeners(Object object, String property, Object oldValue, Object newValue) {
        PropertyChangeListener[] listeners = mChangeListeners.toArray(new PropertyChangeListener[mChangeListeners.size()]);
        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }

    /**
     * The list allows duplicates. A listener added twice gets every event twice, and one
     * removeChangeListener call removes only one copy.
     */
    public void addChangeListener(PropertyChangeListener listener) {
        mChangeListeners.add(listener);
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        mChangeListeners.clear();
    }

    //region Procotol-related methods

    public void onMemoryChanged(String memory) {
        // The memory is moved to mOldMemory before the new one is stored, so that
        // notifyOnMemoryChanged can report both.
        mOldMemory = mMemory;
        mMemory = memory;

        // An empty memory resets the recipe state only when no recipe is running. For example, ""
        // arriving while mIsRecipeStarted is false calls reset(), but the same value during
        // cooking leaves the steps alone.
        if (isMemoryEmpty() && !isRecipeStarted()) {
            reset();
        }

        // The check ignores case, so going from "0a" to "0A" sends no event. When the previous
        // memory was null, the event is also skipped.
        if (mOldMemory != null && !mOldMemory.equalsIgnoreCase(memory)) {
            notifyOnMemoryChanged();
        }
    }

    /**
     * The memory counts as empty when it is null, "", or a string of exactly thirty '0'
     * characters, compared without regard to case.
     */
    private boolean isMemoryEmpty() {
        return getMemory() == null ||
                getMemory().isEmpty() ||
                getMemory().equalsIgnoreCase("000000000000000000000000000000");
    }

    public void setIsSavageDisconnected(boolean isSavageDisconnected) {
        mIsSavageDisconnected = isSavageDisconnected;
    }

    public boolean isSavageDisconnected() {
        return mIsSavageDisconnected;
    }

    /**
     * lastFrame comes from GSBleAppliance. The previous frame is saved before setLastFrame, and
     * "LAST_FRAME" is sent every time, even when the same frame arrives twice.
     */
    public void onActionForFrame(String frame) {
        Timber.d("# ActiFry # onActionForFrame : frame = [" + frame + "]");

        String lastFrame = this.lastFrame;
        setLastFrame(frame);
        notifyListeners(this, "LAST_FRAME", lastFrame, this.lastFrame);
    }

    public void onActionForContentSendOpXAction(int index, int opIndex, int remainingTime,
                                                int tempIns, boolean autoCooking, boolean heaterOn,
                                                int ventSpeed, int bladeSpeed) {
        Timber.d("# ActiFry # onActionForContentSendOpXAction : index = [" + index + "], opIndex = [" + opIndex + "], remainingTime = [" + remainingTime + "], tempIns = [" + tempIns + "], mAutoEndCooking = [" + autoCooking + "], heaterOn = [" + heaterOn + "], ventSpeed = [" + ventSpeed + "], bladeSpeed = [" + bladeSpeed + "]");

        // The snapshots must be taken before the setters run, because every comparison below
        // checks the stored field against its pre-call value.
        int oldOperationIndex = mOperationIndex;
        int oldOperationRemainingTime = mOperationRemainingTime;
        int oldTempIns = mTempInstruction;
        boolean oldAutoCooking = mAutoEndCooking;
        boolean oldHeaterOn = mHeaterOn;
        int oldVentSpeed = mVentSpeed;
        int oldBladeSpeed = mBladeSpeed;

        setOperationIndex(opIndex);
        setOperationRemainingTime(remainingTime);
        setTempInstruction(tempIns);
        setAutoEndCooking(autoCooking);
        setHeaterOn(heaterOn);
        setVentSpeed(ventSpeed);
        setBladeSpeed(bladeSpeed);

        // The index parameter is only logged. Each of the seven fields below sends its own event,
        // in this fixed order, and only if it changed.
        if (oldOperationIndex != mOperationIndex) {
            notifyListeners(this, OPERATION_INDEX, oldOperationIndex, mOperationIndex);
        }

        if (oldOperationRemainingTime != mOperationRemainingTime) {
            notifyListeners(this, OPERATION_REMAINING_TIME, oldOperationRemainingTime, mOperationRemainingTime);
        }

        if (oldTempIns != mTempInstruction) {
            notifyListeners(this, TEMP_INSTRUCTION, oldTempIns, mTempInstruction);
        }

        if (oldAutoCooking != autoCooking) {
            notifyListeners(this, AUTO_END_COOKING, oldAutoCooking, mAutoEndCooking);
        }

        if (oldHeaterOn != heaterOn) {
            notifyListeners(this, HEATER_ON, oldHeaterOn, mHeaterOn);
        }

        if (oldVentSpeed != ventSpeed) {
            notifyListeners(this, VENT_SPEED, oldVentSpeed, mVentSpeed);
        }

        if (oldBladeSpeed != bladeSpeed) {
            notifyListeners(this, BLADE_SPEED, oldBladeSpeed, mBladeSpeed);
        }
    }

    /**
     * Handles a settings-mode update: four fields are taken from the arguments, and pause is
     * forced to true whatever the device sent.
     */
    public void onActionForStateReglage(int state, boolean isProgramConnected, boolean isAutoCooking, int totalRemainingTime) {
        Timber.d("# ActiFry # onActionForStateReglage : state = [" + state + "], isProgramConnected = [" + isProgramConnected + "], isAutoCooking = [" + isAutoCooking + "], remainingTime = [" + totalRemainingTime + "]");

        int oldState = mState;
        boolean oldProgramConnected = mConnectedProgram;
        boolean oldAutoCooking = mAutoEndCooking;
        int oldRemainingTime = mTotalRemainingTime;
        boolean oldPauseCooking = mPauseCooking;

        setState(state);
        setConnectedProg(isProgramConnected);
        setAutoEndCooking(isAutoCooking);
        setTotalRemainingTime(totalRemainingTime);
        setPauseCooking(true);

        // Events are sent only for fields that changed. For example, if state is already 0 and
        // only totalRemainingTime goes from 300 to 280, then TOTAL_REMAINING_TIME is the only
        // event.
        if (oldState != state) {
            notifyListeners(this, "STATE", oldState, mState);
        }

        if (oldProgramConnected != mConnectedProgram) {
            notifyListeners(this, CONNECTED_PROGRAM, oldProgramConnected, mConnectedProgram);
        }

        if (oldAutoCooking != mAutoEndCooking) {
            notifyListeners(this, AUTO_END_COOKING, oldAutoCooking, mAutoEndCooking);
        }

        if (oldRemainingTime != mTotalRemainingTime) {
            notifyListeners(this, TOTAL_REMAINING_TIME, oldRemainingTime, mTotalRemainingTime);
        }

        if (oldPauseCooking != mPauseCooking) {
            notifyListeners(this, PAUSE_COOKING, oldPauseCooking, mPauseCooking);
        }
    }

    /**
     * Handles a full cooking-state update. It stores all twelve values and marks the recipe as
     * started, then sends change events: step fields first, then state, the cooking values, and
     * isRecipeStarted last.
     */
    public void onActionForStateCuisson(int state, boolean isProgramConnected, boolean isAutoCooking,
                                        int remainingTime, boolean isPause, boolean heaterOn,
                                        int ventSpeed, int bladeSpeed, int opIndex, int opRemainingTime,
                                        int tempIns, int tempCTN) {
        Timber.d("# ActiFry # onActionForStateCuisson : state = [" + state + "], isProgramConnected = [" + isProgramConnected + "], isAutoCooking = [" + isAutoCooking + "], remainingTime = [" + remainingTime + "], pause = [" + isPause + "], heaterOn = [" + heaterOn + "], ventSpeed = [" + ventSpeed + "], bladeSpeed = [" + bladeSpeed + "], opIndex = [" + opIndex + "], opRemainingTime = [" + opRemainingTime + "], tempIns = [" + tempIns + "], tempCTN = [" + tempCTN + "], isRecipeStarted = [" + mIsRecipeStarted + "]");

        int oldState = mState;
        boolean oldProgramConnected = mConnectedProgram;
        boolean oldAutoCooking = mAutoEndCooking;
        int oldRemainingTime = mTotalRemainingTime;
        Boolean oldPauseCooking = mPauseCooking;
        boolean oldHeaterOn = mHeaterOn;
        int oldVentSpeed = mVentSpeed;
        int oldBladeSpeed = mBladeSpeed;
        int oldOperationIndex = mOperationIndex;
        int oldOperationRemainingTime = mOperationRemainingTime;
        int oldTempIns = mTempInstruction;
        int oldTempCTN = mTempCtn;
        Boolean oldIsRecipeStarted = mIsRecipeStarted;
        int oldCurrentApplicationStep = mCurrentApplicationStep;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        String oldCurrentApplianceStepId = this.mCurrentApplianceStepId;

        setState(state);
        setConnectedProg(isProgramConnected);
        setAutoEndCooking(isAutoCooking);
        setTotalRemainingTime(remainingTime);
        setPauseCooking(isPause);
        setHeaterOn(heaterOn);
        setVentSpeed(ventSpeed);
        setBladeSpeed(bladeSpeed);
        setOperationIndex(opIndex);
        setOperationRemainingTime(opRemainingTime);
        setTempInstruction(tempIns);
        setTempCtn(tempCTN);
        // Only raises the flag. It does not call reset() or change any step field, so the step
        // values compared below stay as they were before this call.
        setIsRecipeStarted(true);

        if (oldCurrentApplicationStep != mCurrentApplicationStep) {
            notifyListeners(this, "currentApplicationStep", oldCurrentApplicationStep, mCurrentApplicationStep);
        }

        if (oldCurrentApplianceStep != mCurrentApplianceStep) {
            notifyListeners(this, "currentApplianceStep", oldCurrentApplianceStep, mCurrentApplianceStep);
        }

        if (oldCurrentApplianceStepId != mCurrentApplianceStepId) {
            notifyListeners(this, CURRENT_APPLIANCE_STEP_ID, oldCurrentApplianceStepId, mCurrentApplianceStepId);
        }

        if (oldState != state) {
            notifyListeners(this, "STATE", oldState, mState);
        }

        if (oldProgramConnected != mConnectedProgram) {
            notifyListeners(this, CONNECTED_PROGRAM, oldProgramConnected, mConnectedProgram);
        }

        if (oldAutoCooking != mAutoEndCooking) {
            notifyListeners(this, AUTO_END_COOKING, oldAutoCooking, mAutoEndCooking);
        }

        if (oldRemainingTime != mTotalRemainingTime) {
            notifyListeners(this, TOTAL_REMAINING_TIME, oldRemainingTime, mTotalRemainingTime);
        }

        if (oldPauseCooking != mPauseCooking) {
            notifyListeners(this, PAUSE_COOKING, oldPauseCooking, mPauseCooking);
        }

        if (oldHeaterOn != heaterOn) {
            notifyListeners(this, HEATER_ON, oldHeaterOn, mHeaterOn);
        }

        if (oldVentSpeed != ventSpeed) {
            notifyListeners(this, VENT_SPEED, oldVentSpeed, mVentSpeed);
        }

        if (oldBladeSpeed != bladeSpeed) {
            notifyListeners(this, BLADE_SPEED, oldBladeSpeed, mBladeSpeed);
        }

        if (oldOperationIndex != mOperationIndex) {
            notifyListeners(this, OPERATION_INDEX, oldOperationIndex, mOperationIndex);
        }

        if (oldOperationRemainingTime != mOperationRemainingTime) {
            notifyListeners(this, OPERATION_REMAINING_TIME, oldOperationRemainingTime, mOperationRemainingTime);
        }

        if (oldTempIns != mTempInstruction) {
            notifyListeners(this, TEMP_INSTRUCTION, oldTempIns, mTempInstruction);
        }

        if (oldTempCTN != tempCTN) {
            notifyListeners(this, TEMP_CTN, oldTempCTN, mTempCtn);
        }

        // On the first cooking update after a reset the flag goes from false to true, so listeners
        // receive an isRecipeStarted event with those two values.
        if (oldIsRecipeStarted != mIsRecipeStarted) {
            notifyListeners(this, "isRecipeStarted", oldIsRecipeStarted, mIsRecipeStarted);
        }
    }

    /**
     * Handles a standby update. This is the only state-only handler that sends "STATE" just when
     * the value changes.
     */
    public void onActionForStateVeille(int state) {
        Timber.d("# ActiFry # onActionForStateVeille : state = [" + state + "]");

        int oldState = mState;
        setState(state);

        if (oldState != state) {
            notifyListeners(this, "STATE", oldState, mState);
        }
    }

    /**
     * Handles an error update. setState runs before reset(), so reset() overwrites the state with
     * ApplianceState.RESET. For example, state 3 with code 12 sends ERROR -1→12 and then STATE
     * old→-1. All five events are always sent, and the flag event may carry equal old and new
     * values.
     */
    public void onActionForStateError(int state, int errorCode) {
        Timber.d("# ActiFry # onActionForStateError : state = [" + state + "], error = [" + errorCode + "]");

        int oldState = mState;
        int oldError = mError;
        int oldApplianceStep = mCurrentApplianceStep;
        int oldApplicationStep = mCurrentApplicationStep;
        Boolean oldIsRecipeStarted = mIsRecipeStarted;

        setState(state);
        setError(errorCode);
        reset();

        notifyListeners(this, ERROR, oldError, mError);
        notifyListeners(this, "STATE", oldState, mState);
        notifyListeners(this, "currentApplianceStep", oldApplianceStep, mCurrentApplianceStep);
        notifyListeners(this, "currentApplicationStep", oldApplicationStep, mCurrentApplicationStep);
        notifyListeners(this, "isRecipeStarted", oldIsRecipeStarted, mIsRecipeStarted);
    }

    /**
     * APPLIANCE_TYPE is sent every time, even when the type did not change.
     */
    public void onActionForContentActifryType(int actiFryType) {
        Timber.d("# ActiFry # onActionForContentActifryType : applianceType = [" + actiFryType + "]");

        int oldApplianceType = mApplianceType;

        setApplianceType(actiFryType);

        notifyListeners(this, APPLIANCE_TYPE, oldApplianceType, mApplianceType);
    }

    /**
     * Stores the target temperature without sending a TEMP_INSTRUCTION event. Only "STATE" is
     * sent, and it is sent every time.
     */
    public void onActionForStateReglageTemperature(int state, int tempInstruction) {
        Timber.d("# ActiFry # onActionForStateReglageTemperature : state = [" + state + "], tempManual = [" + tempInstruction + "]");

        int oldState = mState;

        setTempInstruction(tempInstruction);
        setState(state);

        notifyListeners(this, "STATE", oldState, mState);
    }

    /**
     * The motor-current and voltage arguments are only logged. The other five values update fields
     * and send events only when they change.
     */
    public void onActionForContentSendCaptAct(int tempInstruction, int ctnTemp, int unusedMA,
                                              int unusedV, boolean heaterOn, int ventSpeed,
                                              int bladeSpeed) {
        Timber.d("# ActiFry # onActionForContentSendCaptAct : tempIns = [" + tempInstruction + "], tempCTN = [" + ctnTemp + "], motorCurrentMa (unused) = [" + unusedMA + "], outletVoltage (unused) = [" + unusedV + "], heaterOn = [" + heaterOn + "], ventSpeed = [" + ventSpeed + "], bladeSpeed = [" + bladeSpeed + "]");

        int oldTempIns = mTempInstruction;
        int oldTempCtn = mTempCtn;
        boolean oldHeaterOn = mHeaterOn;
        int oldVentSpeed = mVentSpeed;
        int oldBladeSpeed = mBladeSpeed;

        setTempInstruction(tempInstruction);
        setTempCtn(ctnTemp);
        setHeaterOn(heaterOn);
        setVentSpeed(ventSpeed);
        setBladeSpeed(bladeSpeed);

        if (oldTempIns != mTempInstruction) {
            notifyListeners(this, TEMP_INSTRUCTION, oldTempIns, mTempInstruction);
        }

        if (oldTempCtn != ctnTemp) {
            notifyListeners(this, TEMP_CTN, oldTempCtn, mTempCtn);
        }

        if (oldHeaterOn != heaterOn) {
            notifyListeners(this, HEATER_ON, oldHeaterOn, mHeaterOn);
        }

        if (oldVentSpeed != ventSpeed) {
            notifyListeners(this, VENT_SPEED, oldVentSpeed, mVentSpeed);
        }

        if (oldBladeSpeed != bladeSpeed) {
            notifyListeners(this, BLADE_SPEED, oldBladeSpeed, mBladeSpeed);
        }
    }

    /**
     * This handler and the three below it each send "STATE" every time, even when the state value
     * did not change.
     */
    public void onActionForStateAutoTest(int state) {
        Timber.d("# ActiFry # onActionForStateAutoTest : state = [" + state + "]");

        int oldState = mState;

        setState(state);

        notifyListeners(this, "STATE", oldState, mState);
    }

    public void onActionForStateTestProd(int state) {
        Timber.d("# ActiFry # onActionForStateTestProd : state = [" + state + "]");

        int oldState = mState;

        setState(state);

        notifyListeners(this, "STATE", oldState, mState);
    }

    public void onActionForStateFirstConnection(int state) {
        Timber.d("# ActiFry # onActionForStateFirstConnection : state = [" + state + "]");

        int oldState = mState;

        setState(state);

        notifyListeners(this, "STATE", oldState, mState);
    }

    public void onActionForStateUnkown(int state) {
        Timber.d("# ActiFry # onActionForStateUnkown : state = [" + state + "]");

        int oldState = mState;

        setState(state);

        notifyListeners(this, "STATE", oldState, mState);
    }
    //endregion

    @Override
    public String getApplianceGroupId() {
        // These four methods read mAddonAppliance, so they depend on the instance having been
        // built with the AddonAppliance constructor.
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

    //region internal state constants class

    public static final class ApplianceState {
        /**
         * reset() uses RESET. State values passed to the callbacks are stored as given, and are
         * not checked against these constants.
         */
        public static final int RESET = -1;
        public static final int REGLAGE = 0;
        public static final int CUISSON = 1;
        public static final int VEILLE = 2;
        public static final int ERREUR = 3;
        public static final int AUTOTEST = 4;
        public static final int TEST_PROD = 5;
        public static final int REGLAGE_TEMPERATURE_CONSIGNE = 6;
        public static final int ACCEPTATION_PREMIERE_CONNEXION = 7;
    }

    //endregion
}
