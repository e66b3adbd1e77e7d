/*
 * Mirrors the live state of a companion appliance reached over Bluetooth LE and broadcasts every
 * change as a java.beans PropertyChangeEvent. The constructor sets up the BLE protocol, and reset
 * then sets each state field to its unknown or -1 value. Each onActionFor handler follows the same
 * three steps: save the old values, apply the new ones, then notify listeners once per property.
 * Because all fields are updated before the first event goes out, a listener that reads other
 * getters during an event already sees the complete new state. Identity queries such as id, domain
 * and connection type are passed to the wrapped AddonAppliance.
 */
package com.zensavo.cookeat.addons.companion.beans;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.utils.CompanionBleUtils;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CompanionBleAppliance extends GSBleAppliance implements CompanionAppliance {
    /**
     * Passed unchanged to GSBleProtocol as the access code, next to the access characteristic
     * below.
     */
    private static final String BLE_ACCESS_CODE = "4753454220692D436F6D70616E696F6E";
    /**
     * The service and characteristic UUIDs below are fixed identifiers that the constructor hands
     * to GSBleProtocol; only the service and write ones are public for use outside this class.
     */
    public static final UUID APPLIANCE_SERVICE_UUID = UUID.fromString("636400A0-0FBA-11E5-9597-0002A5D5C51B");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("6E570AC0-0FBA-11E5-A008-0002A5D5C51B");
    private static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("7707C600-0FBA-11E5-B31D-0002A5D5C51B");
    private static final UUID ACCESS_CHARACTERISTIC_UUID = UUID.fromString("672B49C0-D053-11E3-AD6E-0002A5d5C51B");

    /**
     * Property names put into each PropertyChangeEvent; listeners tell events apart by comparing
     * these strings. The private ones are still sent to listeners, they just have no public
     * constant to compare against.
     */
    private static final String APPLIANCE_TYPE = "APPLIANCE_TYPE";
    public static final String STATE = "STATE";
    private static final String MEMORY = "MEMORY";
    public static final String APPLICATION_VARIANT_ID = "APPLICATION_VARIANT_ID";
    public static final String PROGRAM_TYPE = "PROGRAM_TYPE";
    private static final String SELECTION_CHANGED = "SELECTION_CHANGED";
    private static final String MOTOR_SPEED_CHANGED = "MOTOR_SPEED_CHANGED";
    private static final String STEP_COUNT = "STEP_COUNT";
    private static final String CURRENT_APPLIANCE_STEP = "CURRENT_APPLIANCE_STEP";
    private static final String TEMPERATURE_CHANGED = "TEMPERATURE_CHANGED";
    public static final String TIMER_STATE_CHANGED = "TIMER_STATE_CHANGED";
    public static final String TIME_DISPLAYED = "TIME_DISPLAYED";
    public static final String LID_STATUS_CHANGED = "LID_STATUS_CHANGED";
    private static final String KEEP_WARM_TIME = "KEEP_WARM_TIME";
    private static final String FAILURE = "FAILURE";
    public static final String ALARM_1_STATE = "ALARM_1_STATE";
    public static final String ALARM_2_STATE = "ALARM_2_STATE";
    public static final String ALARM_3_STATE = "ALARM_3_STATE";
    public static final String ALARM_4_STATE = "ALARM_4_STATE";
    public static final String ALARM_5_STATE = "ALARM_5_STATE";
    public static final String TIME_ALARM_1 = "TIME_ALARM_1";
    public static final String TIME_ALARM_2 = "TIME_ALARM_2";
    public static final String TIME_ALARM_3 = "TIME_ALARM_3";
    public static final String TIME_ALARM_4 = "TIME_ALARM_4";
    public static final String TIME_ALARM_5 = "TIME_ALARM_5";
    private static final String TIMER_STOPWATCH_ENABLING_CHANGED = "TIMER_STOPWATCH_ENABLING_CHANGED";

    /**
     * Registered listeners in insertion order. Duplicates are allowed, so a listener added twice
     * gets every event twice.
     */
    private List<PropertyChangeListener> mChangeListeners = new ArrayList<>();

    private CompanionType mCompanionType = CompanionType.UNKNOWN;
    /**
     * Raw memory string from the appliance. isMemoryEmpty and the variant id are both derived from
     * it through ApplianceMemoryUtils.
     */
    private String mMemory = ApplianceMemoryUtils.getEmptyMemory();
    /**
     * Holds the int value of a CompanionState rather than the enum, so comparisons elsewhere go
     * through getIntValue(); reset sets it to -1.
     */
    private int mState;

    /**
     * Filled only by setApplicationVariantId, which takes the variant id read from memory; null
     * until a memory update arrives.
     */
    private String mApplicationStepId = null;
    private CompanionProgType mProgType = CompanionProgType.UNKNOWN;
    private Selection mSelection = Selection.UNKNOWN;
    private CompanionMotorSpeed mMotorSpeed = CompanionMotorSpeed.UNKNOWN;
    /**
     * -1 means no value has been reported yet. reset restores this for the numeric fields, while
     * the enum fields go back to UNKNOWN.
     */
    private int mStepCount = -1;
    private int mCurrentApplianceStep;
    private int mTemperature = -1;
    private int mTimeDisplayed = -1;
    /**
     * The constructor calls reset after the field initializers run, so a new instance actually
     * starts with false here and -1 for the current step.
     */
    private boolean mIsLidClosed = true;
    private int mTimeKeepWarm = -1;
    private int mFailureId = -1;
    private CompanionAlarmState mAlarm1State = CompanionAlarmState.UNKNOWN;
    private CompanionAlarmState mAlarm2State = CompanionAlarmState.UNKNOWN;
    private CompanionAlarmState mAlarm3State = CompanionAlarmState.UNKNOWN;
    private CompanionAlarmState mAlarm4State = CompanionAlarmState.UNKNOWN;
    private CompanionAlarmState mAlarm5State = CompanionAlarmState.UNKNOWN;
    private int mTimeAlarm1 = -1;
    private int mTimeAlarm2 = -1;
    private int mTimeAlarm3 = -1;
    private int mTimeAlarm4 = -1;
    private int mTimeAlarm5 = -1;
    private boolean mIsTimerRunning;
    private boolean mIsTimerStopwatchEnabling;
    /**
     * Stays null when the no-arg constructor is used; the appliance id, group, domain and
     * connection type getters then throw NullPointerException.
     */
    private AddonAppliance mAddonAppliance;

    public CompanionBleAppliance() {
        super();

        // Builds the protocol from the service, read, write and access characteristic UUIDs plus
        // the access code, in the order GSBleProtocol's constructor takes them.
        GSBleProtocol protocol = new GSBleProtocol(
                APPLIANCE_SERVICE_UUID,
                READ_CHARACTERISTIC_UUID,
                WRITE_CHARACTERISTIC_UUID,
                ACCESS_CHARACTERISTIC_UUID,
                BLE_ACCESS_CODE);
        setBleProtocol(protocol);
        // Must run after setBleProtocol, and it overrides the field initializers, for example
        // setting the lid flag to false and the current step to -1.
        reset();
    }

    /**
     * Chains to the no-arg constructor first, so the protocol and reset state are in place before
     * the addon appliance is stored.
     */
    public CompanionBleAppliance(AddonAppliance addonAppliance) {
        this();
        mAddonAppliance = addonAppliance;
    }

    private void setMemory(String memory) {
        mMemory = memory;
    }

    private void setIsTimerRunning(boolean isTimerRunning) {
        this.mIsTimerRunning = isTimerRunning;
    }

    private void setTimeKeepWarm(int timeKeepWarm) {
        this.mTimeKeepWarm = timeKeepWarm;
    }

    private void setFailureId(int failureId) {
        this.mFailureId = failureId;
    }

    public String getApplicationStepId() {
        return mApplicationStepId;
    }

    /**
     * Fills mApplicationStepId, the field that getApplicationStepId returns and that the
     * APPLICATION_VARIANT_ID event reports.
     */
    private void setApplicationVariantId(String applicationStepId) {
        mApplicationStepId = applicationStepId;
    }

    @Override
    public int getTimeDisplayed() {
        return mTimeDisplayed;
    }

    private void setTimeDisplayed(int timeDisplayed) {
        this.mTimeDisplayed = timeDisplayed;
    }

    /**
     * -1 after reset, 0 after the setting, manual, program or connected-program handlers, and the
     * reported value only in the keep-warm handler.
     */
    public int getKeepWarmTime() {
        return mTimeKeepWarm;
    }

    public int getStepCount() {
        return mStepCount;
    }

    private void setStepCount(int stepCount) {
        this.mStepCount = stepCount;
    }

    /**
     * Private: used only by shouldUpdateCurrentStepTimer.
     */
    private CompanionProgType getProgramType() {
        return mProgType;
    }

    private void setProgramType(CompanionProgType progType) {
        this.mProgType = progType;
    }

    public CompanionType getCompanionType() {
        return mCompanionType;
    }

    private void setCompanionType(CompanionType companionType) {
        this.mCompanionType = companionType;
    }

    public CompanionMotorSpeed getMotorSpeed() {
        return mMotorSpeed;
    }

    private void setMotorSpeed(CompanionMotorSpeed motorSpeed) {
        this.mMotorSpeed = motorSpeed;
    }

    public Selection getSelection() {
        return mSelection;
    }

    /**
     * Public setters like this one change the field without notifying listeners; only the
     * onActionFor handlers fire events.
     */
    public void setSelection(Selection selection) {
        this.mSelection = selection;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        this.mTemperature = temperature;
    }

    public int getCurrentApplianceStep() {
        return mCurrentApplianceStep;
    }

    private void setCurrentApplianceStep(int currentApplianceStep) {
        this.mCurrentApplianceStep = currentApplianceStep;
    }

    public boolean isTimerRunning() {
        return mIsTimerRunning;
    }

    public boolean isTimerStopwatchEnabling() { return mIsTimerStopwatchEnabling; }

    private void setTimerStopwatchEnabling(boolean timerStopwatchEnabling) { mIsTimerStopwatchEnabling = timerStopwatchEnabling; }

    /**
     * True only with a positive displayed time and a state that is not KEEP_WARM, UNKNOWN or
     * SETTING. After onActionForStateSetting with timerMinute 10, the state is SETTING, so the
     * result is false. The keep-warm handler sets the displayed time to 0, so it is false there
     * whatever the state.
     */
    public boolean isApplianceCooking() {
        return getTimeDisplayed() > 0 && (mState != CompanionState.KEEP_WARM.getIntValue() && mState != CompanionState.UNKNOWN.getIntValue() && mState != CompanionState.SETTING.getIntValue());
    }

    /**
     * Checks the stored memory string; right after reset that is the empty memory from
     * ApplianceMemoryUtils.
     */
    public boolean isMemoryEmpty() {
        return ApplianceMemoryUtils.isMemoryEmpty(mMemory);
    }

    public CompanionAlarmState getAlarm1State() {
        return mAlarm1State;
    }

    private void setAlarm1State(CompanionAlarmState alarm1State) {
        this.mAlarm1State = alarm1State;
    }

    public CompanionAlarmState getAlarm2State() {
        return mAlarm2State;
    }

    private void setAlarm2State(CompanionAlarmState alarm2State) {
        this.mAlarm2State = alarm2State;
    }

    public CompanionAlarmState getAlarm3State() {
        return mAlarm3State;
    }

    private void setAlarm3State(CompanionAlarmState alarm3State) {
        this.mAlarm3State = alarm3State;
    }

    public CompanionAlarmState getAlarm4State() {
        return mAlarm4State;
    }

    private void setAlarm4State(CompanionAlarmState alarm4State) {
        this.mAlarm4State = alarm4State;
    }

    public CompanionAlarmState getAlarm5State() {
        return mAlarm5State;
    }

    private void setAlarm5State(CompanionAlarmState alarm5State) {
        this.mAlarm5State = alarm5State;
    }

    public int getTimeAlarm1() {
        return mTimeAlarm1;
    }

    private void setTimeAlarm1(int timeAlarm1) {
        this.mTimeAlarm1 = timeAlarm1;
    }

    public int getTimeAlarm2() {
        return mTimeAlarm2;
    }

    private void setTimeAlarm2(int timeAlarm2) {
        this.mTimeAlarm2 = timeAlarm2;
    }

    public int getTimeAlarm3() {
        return mTimeAlarm3;
    }

    private void setTimeAlarm3(int timeAlarm3) {
        this.mTimeAlarm3 = timeAlarm3;
    }

    public int getTimeAlarm4() {
        return mTimeAlarm4;
    }

    private void setTimeAlarm4(int timeAlarm4) {
        this.mTimeAlarm4 = timeAlarm4;
    }

    public int getTimeAlarm5() {
        return mTimeAlarm5;
    }

    private void setTimeAlarm5(int timeAlarm5) {
        this.mTimeAlarm5 = timeAlarm5;
    }

    public int getState() {
        return mState;
    }

    /**
     * Directly setting the state bypasses listeners; use the onActionForState handlers when
     * observers must react.
     */
    public void setState(int state) {
        this.mState = state;
    }

    public boolean isLidClosed() {
        return mIsLidClosed;
    }

    private void setLidClosed(boolean isLidClosed) {
        this.mIsLidClosed = isLidClosed;
    }

    /**
     * True in PROGCONNECT or KEEP_WARM state, or with a CONNECTED_MANUAL or CONNECTED_AUTO program
     * type in any state. The two groups are ORed, so a connected program type left over from
     * before a standby still returns true.
     */
    public boolean shouldUpdateCurrentStepTimer(){
        return  (getState() == CompanionState.PROGCONNECT.getIntValue() || getState() == CompanionState.KEEP_WARM.getIntValue())
                || (getProgramType() == CompanionProgType.CONNECTED_MANUAL || getProgramType() == CompanionProgType.CONNECTED_AUTO);
    }

    /**
     * Sets fields directly with no events, so listeners are not told about a reset. Listeners and
     * mAddonAppliance are kept.
     */
    @Override
    public void reset() {
        mCompanionType = CompanionType.UNKNOWN;
        mMemory = ApplianceMemoryUtils.getEmptyMemory();
        mState = -1;

        mProgType = CompanionProgType.UNKNOWN;
        mSelection = Selection.UNKNOWN;
        mMotorSpeed = CompanionMotorSpeed.UNKNOWN;
        mTemperature = -1;
        mStepCount = -1;
        mCurrentApplianceStep = -1;
        mTimeDisplayed = -1;
        mIsTimerRunning = false;
        mIsLidClosed = false;
        mIsTimerStopwatchEnabling = false;
        mTimeKeepWarm = -1;
        mFailureId = -1;

        mAlarm1State = CompanionAlarmState.UNKNOWN;
        mAlarm2State = CompanionAlarmState.UNKNOWN;
        mAlarm3State = CompanionAlarmState.UNKNOWN;
        mAlarm4State = CompanionAlarmState.UNKNOWN;
        mAlarm5State = CompanionAlarmState.UNKNOWN;
        mTimeAlarm1 = -1;
        mTimeAlarm2 = -1;
        mTimeAlarm3 = -1;
        mTimeAlarm4 = -1;
        mTimeAlarm5 = -1;

        // Goes through the setter so the variant id is cleared the same way a memory update sets
        // it.
        setApplicationVariantId(null);
    }

    /**
     * Fires APPLIANCE_TYPE even if the type is unchanged, because notifyListeners never compares
     * the old and new values.
     */
    public void onActionForType(CompanionType type) {
        CompanionType oldType = mCompanionType;
        setCompanionType(type);
        notifyListeners(APPLIANCE_TYPE, oldType, mCompanionType);
    }

    /**
     * Only memory and variant id change here, so the CURRENT_APPLIANCE_STEP and STEP_COUNT events
     * carry the same old and new values. The variant id event fires before the MEMORY event.
     */
    public void onActionForMemory(String memory) {
        String oldMemory = mMemory;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        int oldStepCount = mStepCount;
        String oldApplicationVariantId = mApplicationStepId;
        setMemory(memory);
        // The variant id is parsed from the new memory string, so both fields always describe the
        // same memory.
        setApplicationVariantId(ApplianceMemoryUtils.getReadVariantIdFromMemory(memory));
        notifyListeners(APPLICATION_VARIANT_ID, oldApplicationVariantId, mApplicationStepId);
        notifyListeners(CURRENT_APPLIANCE_STEP, oldCurrentApplianceStep, mCurrentApplianceStep);
        notifyListeners(STEP_COUNT, oldStepCount, mStepCount);
        notifyListeners(MEMORY, oldMemory, mMemory);
    }

    /**
     * Enters SETTING state: stores the program and step details, sets keep-warm time to 0, stops
     * the timer and turns off stopwatch enabling. timerMinute becomes the displayed time, but
     * isApplianceCooking stays false in this state.
     */
    public void onActionForStateSetting(CompanionProgType progType, int stepCount, int currentApplianceStep, Selection selection, CompanionMotorSpeed motorSpeed, int temperature,
                                        int timerMinute, boolean isLidClosed) {
        int oldState = mState;
        CompanionProgType oldProgType = mProgType;
        int oldStepCount = mStepCount;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        Selection oldSelection = mSelection;
        CompanionMotorSpeed oldMotorSpeed = mMotorSpeed;
        int oldTemperature = mTemperature;
        int oldTimeKeepWarm = mTimeKeepWarm;
        int oldTimeDisplayed = mTimeDisplayed;
        boolean oldTimerState = mIsTimerRunning;
        boolean oldTimerNotification = mIsTimerStopwatchEnabling;
        boolean oldLidIsClosed = mIsLidClosed;

        setState(CompanionState.SETTING.getIntValue());
        setProgramType(progType);
        setStepCount(stepCount);
        setCurrentApplianceStep(currentApplianceStep);
        setSelection(selection);
        setMotorSpeed(motorSpeed);
        setTemperature(temperature);
        // Keep-warm time is zeroed in every state except keep-warm itself, so getKeepWarmTime only
        // reports a real value while keeping warm.
        setTimeKeepWarm(0);
        setTimeDisplayed(timerMinute);
        setIsTimerRunning(false);
        setTimerStopwatchEnabling(false);
        setLidClosed(isLidClosed);

        // Events go out only after every field is set, so a listener handling STATE can already
        // read the new program type, temperature and lid status.
        notifyListeners(STATE, oldState, mState);
        notifyListeners(PROGRAM_TYPE, oldProgType, mProgType);
        notifyListeners(STEP_COUNT, oldStepCount, mStepCount);
        notifyListeners(CURRENT_APPLIANCE_STEP, oldCurrentApplianceStep, mCurrentApplianceStep);
        notifyListeners(SELECTION_CHANGED, oldSelection, mSelection);
        notifyListeners(MOTOR_SPEED_CHANGED, oldMotorSpeed, mMotorSpeed);
        notifyListeners(TEMPERATURE_CHANGED, oldTemperature, mTemperature);
        notifyListeners(KEEP_WARM_TIME, oldTimeKeepWarm, mTimeKeepWarm);
        notifyListeners(TIME_DISPLAYED, oldTimeDisplayed, mTimeDisplayed);
        notifyListeners(TIMER_STATE_CHANGED, oldTimerState, mIsTimerRunning);
        notifyListeners(TIMER_STOPWATCH_ENABLING_CHANGED, oldTimerNotification, mIsTimerStopwatchEnabling);
        notifyListeners(LID_STATUS_CHANGED, oldLidIsClosed, mIsLidClosed);
    }

    /**
     * Manual mode: program type and selection are always forced to MANUAL, whatever they were.
     * Step count and current step are left as they were and are not announced.
     */
    public void onActionForStateManual(boolean timerState, boolean timerNotification, CompanionMotorSpeed motorSpeed, int temperature, int timerMinute, boolean isLidClosed) {
        int oldState = mState;
        CompanionProgType oldProgType = mProgType;
        Selection oldSelection = mSelection;
        CompanionMotorSpeed oldMotorSpeed = mMotorSpeed;
        int oldTemperature = mTemperature;
        boolean oldTimerState = mIsTimerRunning;
        boolean oldTimerNotification = mIsTimerStopwatchEnabling;
        int oldKeepWarmTime = mTimeKeepWarm;
        int oldTimerMinute = mTimeDisplayed;
        boolean oldLidIsClosed = mIsLidClosed;

        setState(CompanionState.MANUAL.getIntValue());
        setProgramType(CompanionProgType.MANUAL);
        setSelection(Selection.MANUAL);
        setMotorSpeed(motorSpeed);
        setTemperature(temperature);
        setIsTimerRunning(timerState);
        setTimerStopwatchEnabling(timerNotification);
        setTimeKeepWarm(0);
        setTimeDisplayed(timerMinute);
        setLidClosed(isLidClosed);

        notifyListeners(STATE, oldState, mState);
        notifyListeners(PROGRAM_TYPE, oldProgType, mProgType);
        notifyListeners(SELECTION_CHANGED, oldSelection, mSelection);
        notifyListeners(MOTOR_SPEED_CHANGED, oldMotorSpeed, mMotorSpeed);
        notifyListeners(TEMPERATURE_CHANGED, oldTemperature, mTemperature);
        notifyListeners(TIMER_STATE_CHANGED, oldTimerState, mIsTimerRunning);
        notifyListeners(KEEP_WARM_TIME, oldKeepWarmTime, mTimeKeepWarm);
        notifyListeners(TIME_DISPLAYED, oldTimerMinute, mTimeDisplayed);
        notifyListeners(TIMER_STOPWATCH_ENABLING_CHANGED, oldTimerNotification, mIsTimerStopwatchEnabling);
        notifyListeners(LID_STATUS_CHANGED, oldLidIsClosed, mIsLidClosed);
    }

    /**
     * Runs a program: program type becomes AUTO and the selection comes from the argument. Like
     * the manual handler, step fields are neither changed nor announced.
     */
    public void onActionForStateProgram(Selection selection, CompanionMotorSpeed motorSpeed, int temperature , boolean timerState, boolean timerNotification, int timerMinute, boolean isLidClosed) {
        int oldState = mState;
        CompanionProgType oldProgType = mProgType;
        Selection oldSelection = mSelection;
        CompanionMotorSpeed oldMotorSpeed = mMotorSpeed;
        int oldTemperature = mTemperature;
        boolean oldTimerState = mIsTimerRunning;
        boolean oldTimerNotification = mIsTimerStopwatchEnabling;
        int oldKeepWarmTime = mTimeKeepWarm;
        int oldTimerMinute = mTimeDisplayed;
        boolean oldLidIsClosed = mIsLidClosed;

        setState(CompanionState.PROGRAM.getIntValue());
        setProgramType(CompanionProgType.AUTO);
        setSelection(selection);
        setMotorSpeed(motorSpeed);
        setIsTimerRunning(timerState);
        setTimerStopwatchEnabling(timerNotification);
        setTemperature(temperature);
        setTimeKeepWarm(0);
        setTimeDisplayed(timerMinute);
        setLidClosed(isLidClosed);

        notifyListeners(STATE, oldState, mState);
        notifyListeners(PROGRAM_TYPE, oldProgType, mProgType);
        notifyListeners(SELECTION_CHANGED, oldSelection, mSelection);
        notifyListeners(MOTOR_SPEED_CHANGED, oldMotorSpeed, mMotorSpeed);
        notifyListeners(TEMPERATURE_CHANGED, oldTemperature, mTemperature);
        notifyListeners(TIMER_STATE_CHANGED, oldTimerState, mIsTimerRunning);
        notifyListeners(KEEP_WARM_TIME, oldKeepWarmTime, mTimeKeepWarm);
        notifyListeners(TIME_DISPLAYED, oldTimerMinute, mTimeDisplayed);
        notifyListeners(TIMER_STOPWATCH_ENABLING_CHANGED, oldTimerNotification, mIsTimerStopwatchEnabling);
        notifyListeners(LID_STATUS_CHANGED, oldLidIsClosed, mIsLidClosed);
    }

    /**
     * Connected program: the program type comes from the caller, which lets
     * shouldUpdateCurrentStepTimer match on the PROGCONNECT state even for a type other than the
     * connected ones. Step count and current step are updated and announced.
     */
    public void onActionForStateConnectedProgram(CompanionProgType progType, int stepCount, int currentApplianceStep, Selection selection, CompanionMotorSpeed motorSpeed, int temperature, boolean timerState, boolean timerNotification, int timerMinute, boolean isLidClosed) {
        int oldState = mState;
        CompanionProgType oldProgType = mProgType;
        int oldStepCount = mStepCount;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        Selection oldSelection = mSelection;
        CompanionMotorSpeed oldMotorSpeed = mMotorSpeed;
        int oldTemperature = mTemperature;
        boolean oldTimerState = mIsTimerRunning;
        boolean oldTimerNotification = mIsTimerStopwatchEnabling;
        int oldTimeKeepWarm = mTimeKeepWarm;
        int oldTimerMinute = mTimeDisplayed;
        boolean oldLidIsClosed = mIsLidClosed;

        setState(CompanionState.PROGCONNECT.getIntValue());
        setProgramType(progType);
        setStepCount(stepCount);
        setCurrentApplianceStep(currentApplianceStep);
        setSelection(selection);
        setMotorSpeed(motorSpeed);
        setTemperature(temperature);
        setIsTimerRunning(timerState);
        setTimerStopwatchEnabling(timerNotification);
        setTimeKeepWarm(0);
        setTimeDisplayed(timerMinute);
        setLidClosed(isLidClosed);

        notifyListeners(STATE, oldState, mState);
        notifyListeners(PROGRAM_TYPE, oldProgType, mProgType);
        notifyListeners(STEP_COUNT, oldStepCount, mStepCount);
        notifyListeners(CURRENT_APPLIANCE_STEP, oldCurrentApplianceStep, mCurrentApplianceStep);
        notifyListeners(SELECTION_CHANGED, oldSelection, mSelection);
        // Here TEMPERATURE_CHANGED fires before MOTOR_SPEED_CHANGED, the reverse of the other
        // state handlers.
        notifyListeners(TEMPERATURE_CHANGED, oldTemperature, mTemperature);
        notifyListeners(MOTOR_SPEED_CHANGED, oldMotorSpeed, mMotorSpeed);
        notifyListeners(TIMER_STATE_CHANGED, oldTimerState, mIsTimerRunning);
        notifyListeners(KEEP_WARM_TIME, oldTimeKeepWarm, mTimeKeepWarm);
        notifyListeners(TIME_DISPLAYED, oldTimerMinute, mTimeDisplayed);
        notifyListeners(TIMER_STOPWATCH_ENABLING_CHANGED, oldTimerNotification, mIsTimerStopwatchEnabling);
        notifyListeners(LID_STATUS_CHANGED, oldLidIsClosed, mIsLidClosed);
    }

    /**
     * Keep-warm phase: the reported keep-warm time is stored and the displayed time is forced to
     * 0, which makes isApplianceCooking false here.
     */
    public void onActionForStateKeepingWarm(CompanionProgType progType, int stepCount, int currentApplianceStep, Selection selection, CompanionMotorSpeed motorSpeed, int temperature, boolean timerState, boolean timerNotification, int timeKeepWarm, boolean isLidClosed) {
        int oldState = mState;
        CompanionProgType oldProgType = mProgType;
        int oldStepCount = mStepCount;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        Selection oldSelection = mSelection;
        CompanionMotorSpeed oldMotorSpeed = mMotorSpeed;
        int oldTemperature = mTemperature;
        boolean oldTimerState = mIsTimerRunning;
        boolean oldTimerNotification = mIsTimerStopwatchEnabling;
        int oldTimeKeepWarm = mTimeKeepWarm;
        int oldTimerMinute = mTimeDisplayed;
        boolean oldLidIsClosed = mIsLidClosed;


        setState(CompanionState.KEEP_WARM.getIntValue());
        setProgramType(progType);
        setStepCount(stepCount);
        setCurrentApplianceStep(currentApplianceStep);
        setSelection(selection);
        setMotorSpeed(motorSpeed);
        setTemperature(temperature);
        setIsTimerRunning(timerState);
        setTimerStopwatchEnabling(timerNotification);
        setTimeKeepWarm(timeKeepWarm);
        // Zero rather than -1, so TIME_DISPLAYED listeners see a reported zero instead of the
        // no-value marker.
        setTimeDisplayed(0);
        setLidClosed(isLidClosed);

        notifyListeners(STATE, oldState, mState);
        notifyListeners(PROGRAM_TYPE, oldProgType, mProgType);
        notifyListeners(STEP_COUNT, oldStepCount, mStepCount);
        notifyListeners(CURRENT_APPLIANCE_STEP, oldCurrentApplianceStep, mCurrentApplianceStep);
        notifyListeners(SELECTION_CHANGED, oldSelection, mSelection);
        notifyListeners(MOTOR_SPEED_CHANGED, oldMotorSpeed, mMotorSpeed);
        notifyListeners(TEMPERATURE_CHANGED, oldTemperature, mTemperature);
        notifyListeners(TIMER_STATE_CHANGED, oldTimerState, mIsTimerRunning);
        notifyListeners(KEEP_WARM_TIME, oldTimeKeepWarm, mTimeKeepWarm);
        notifyListeners(TIME_DISPLAYED, oldTimerMinute, mTimeDisplayed);
        notifyListeners(TIMER_STOPWATCH_ENABLING_CHANGED, oldTimerNotification, mIsTimerStopwatchEnabling);
        notifyListeners(LID_STATUS_CHANGED, oldLidIsClosed, mIsLidClosed);
    }

    /**
     * Changes only the state; every other field keeps its last value, so getters still return the
     * previous program details.
     */
    public void onActionForStateStandby() {
        int oldState = mState;
        setState(CompanionState.STANDBY.getIntValue());
        notifyListeners(STATE, oldState, mState);
    }

    /**
     * Sets the state and failure id together. The STATE event fires first, so a STATE listener can
     * already read the new failure id through its field.
     */
    public void onActionForStateFailure(int failureId) {
        int oldState = mState;
        int oldFailureId = mFailureId;
        setState(CompanionState.FAILURE.getIntValue());
        setFailureId(failureId);
        notifyListeners(STATE, oldState, mState);
        notifyListeners(FAILURE, oldFailureId, mFailureId);
    }

    /**
     * Like standby, this touches only the state field and sends a single STATE event.
     */
    public void onActionForStateScanning() {
        int oldState = mState;
        setState(CompanionState.SCANNING.getIntValue());
        notifyListeners(STATE, oldState, mState);
    }

    /**
     * Updates progress within a program without changing the state; for example, step count 5 and
     * current step 2 fire STEP_COUNT then CURRENT_APPLIANCE_STEP.
     */
    public void onActionForOperation(int stepCount, int currentApplianceStep) {
        int oldStepCount = mStepCount;
        int oldCurrentApplianceStep = mCurrentApplianceStep;
        setStepCount(stepCount);
        setCurrentApplianceStep(currentApplianceStep);

        notifyListeners(STEP_COUNT, oldStepCount, mStepCount);
        notifyListeners(CURRENT_APPLIANCE_STEP, oldCurrentApplianceStep, mCurrentApplianceStep);
    }

    /**
     * All five alarm states and times are replaced together, then events go out as all five states
     * followed by all five times, so a state listener already sees the matching times.
     */
    @Override
    public void onActionForAlarms(CompanionAlarmState alarm1State, int timeAlarm1, CompanionAlarmState alarm2State, int timeAlarm2, CompanionAlarmState alarm3State, int timeAlarm3, CompanionAlarmState alarm4State, int timeAlarm4, CompanionAlarmState alarm5State, int timeAlarm5) {
        CompanionAlarmState oldAlarm1State = mAlarm1State;
        CompanionAlarmState oldAlarm2State = mAlarm2State;
        CompanionAlarmState oldAlarm3State = mAlarm3State;
        CompanionAlarmState oldAlarm4State = mAlarm4State;
        CompanionAlarmState oldAlarm5State = mAlarm5State;
        int oldTimeAlarm1 = mTimeAlarm1;
        int oldTimeAlarm2 = mTimeAlarm2;
        int oldTimeAlarm3 = mTimeAlarm3;
        int oldTimeAlarm4 = mTimeAlarm4;
        int oldTimeAlarm5 = mTimeAlarm5;

        setAlarm1State(alarm1State);
        setAlarm2State(alarm2State);
        setAlarm3State(alarm3State);
        setAlarm4State(alarm4State);
        setAlarm5State(alarm5State);
        setTimeAlarm1(timeAlarm1);
        setTimeAlarm2(timeAlarm2);
        setTimeAlarm3(timeAlarm3);
        setTimeAlarm4(timeAlarm4);
        setTimeAlarm5(timeAlarm5);

        notifyListeners(ALARM_1_STATE, oldAlarm1State, mAlarm1State);
        notifyListeners(ALARM_2_STATE, oldAlarm2State, mAlarm2State);
        notifyListeners(ALARM_3_STATE, oldAlarm3State, mAlarm3State);
        notifyListeners(ALARM_4_STATE, oldAlarm4State, mAlarm4State);
        notifyListeners(ALARM_5_STATE, oldAlarm5State, mAlarm5State);
        notifyListeners(TIME_ALARM_1, oldTimeAlarm1, mTimeAlarm1);
        notifyListeners(TIME_ALARM_2, oldTimeAlarm2, mTimeAlarm2);
        notifyListeners(TIME_ALARM_3, oldTimeAlarm3, mTimeAlarm3);
        notifyListeners(TIME_ALARM_4, oldTimeAlarm4, mTimeAlarm4);
        notifyListeners(TIME_ALARM_5, oldTimeAlarm5, mTimeAlarm5);
    }

    /**
     * Sends one new event per listener and never compares oldValue with newValue, so events fire
     * even when nothing changed, and null values are passed on as they are.
     */
    private void notifyListeners(String propertyName, Object oldValue, Object newValue) {
        // Iterates over a copy, so a listener that adds or removes listeners during an event does
        // not disturb this loop; changes take effect from the next notification.
        PropertyChangeListener[] listeners = mChangeListeners.toArray(new PropertyChangeListener[mChangeListeners.size()]);

        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
        }
    }

    /**
     * No duplicate check: the same listener registered twice receives every event twice.
     */
    public void addChangeListener(PropertyChangeListener pcl) {
        mChangeListeners.add(pcl);
    }

    /**
     * ArrayList.remove removes only the first matching entry, so a listener added twice must be
     * removed twice.
     */
    public void removeChangeListener(PropertyChangeListener pcl) {
        mChangeListeners.remove(pcl);
    }

    /**
     * This and the next three getters pass straight through to the wrapped AddonAppliance and need
     * the one-arg constructor.
     */
    @Override
    public String getApplianceGroupId() {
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

    /**
     * Needs both the CompanionBleUtils manual check and isApplianceCooking, so a manual setup with
     * zero displayed time or in KEEP_WARM or SETTING state returns false.
     */
    @Override
    public boolean isInManualMode() {
        return CompanionBleUtils.isInManualMode(this) && isApplianceCooking();
    }
}
