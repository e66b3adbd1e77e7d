/*
 * Drives a BLE cooking appliance from the recipe flow. startRecipe connects on a fixed domain and
 * pairing mode, asks the appliance type, and sends one operation frame per step action plus the
 * alarms. It then stores the recipe's functional id in appliance memory and re-queries memory,
 * state and alarms. Two property change listeners turn STATE, timer, lid and alarm changes into
 * sticky RecipeEvents, dashboard updates and recipe-holder timer calls. A plain connect instead
 * installs a one-shot recovery listener that decides, from the appliance's stored variant, whether
 * to resend the current step, resume the matching recipe, or fetch a recipe for that variant
 * through RecipesApi. The recipe holder and dashboard are looked up through AddonManager on every
 * use rather than kept in fields.
 */
package com.zensavo.cookeat.addons.companion.ble;

import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.companion.CompanionConnectionHolder;
import com.zensavo.cookeat.addons.companion.CompanionRecipeHolder;
import com.zensavo.cookeat.addons.companion.beans.CompanionAction;
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.beans.CompanionStepInformation;
import com.zensavo.cookeat.addons.companion.ble.requests.RecipeCompanionBleRequest;
import com.zensavo.cookeat.addons.companion.dashboard.CompanionDashboardContainer;
import com.zensavo.cookeat.addons.companion.utils.CompanionBleUtils;
import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.components.MalformedBleRequestException;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class CompanionBleConnectionHolder extends AbsBleConnectionHolder<CompanionBleAppliance> implements
        CompanionConnectionHolder {

    /**
     * Threshold compared with the appliance temperature in the lid handler: for group
     * "APPLIANCE_GROUP_1009" at or above it, lid changes can only clear the alert, never raise it.
     */
    private static final int COMPANION_XL_MAX_TEMPERATURE_LID_ALERT = 135;
    private static final String TAG = CompanionBleConnectionHolder.class.getSimpleName();
    /**
     * One domain string serves the connection, the startup-addon and user-appliance lookups, and
     * the analytics events.
     */
    private static final String COMPANION_DOMAIN = "PRO_COM";
    private static final int COMPANION_PAIRING_MODE = 1;

    /**
     * Resolved through Koin when the object is built; only recoverRecipe uses it, to fetch a
     * recipe by variant.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private PropertyChangeListener mPropertyChangeListener;
    private PropertyChangeListener mTimerAlarmPropertyChangeListener;
    /**
     * Built anew on every askStateAndRecoverRecipeIfNeeded call and stays null until then; it
     * removes itself once the variant reply arrives or the addon is gone.
     */
    private PropertyChangeListener mRecoverChangeListener;

    /**
     * Both regular listeners are created once here, so the same instances can later be removed and
     * re-added without piling up.
     */
    public CompanionBleConnectionHolder(long addonId, CompanionBleAppliance bleAppliance, AbsGSFrameParser frameParser) {
        mAddonId = addonId;
        mFrameParser = frameParser;
        mBleAppliance = bleAppliance;

        mPropertyChangeListener = createPropertyChangeListener();
        mTimerAlarmPropertyChangeListener = createTimerPropertyChangeListener();
    }

    @Override
    public void startRecipe(RecipesRecipe recipe, int step,
                            List<CompanionAction> companionActions,
                            List<CompanionAlarm> companionAlarms) {
        // Non-BLE appliances get no connection and no frames.
        if (!isApplianceBle()) {
            return;
        }

        // Runs once the connection is ready. The type query always goes first. Operations are sent
        // only when the appliance is settable, not resting, and the holder has a started recipe.
        // The listeners are attached at the end in every case.
        connectToAppliance(COMPANION_DOMAIN, COMPANION_PAIRING_MODE, () -> {
            sendAskType();

            if (CompanionBleUtils.isSettable(mBleAppliance) && !CompanionBleUtils.isInRestingState(mBleAppliance)) {
                if (getRecipeHolder().isRecipeStarted()) {
                    sendOperations(recipe, step, companionActions, companionAlarms);
                }
            }

            addPropertyChangeListeners();
        });
    }

    @Override
    public void connect(final boolean alwaysPairingMode) {
        if (!isApplianceBle()) {
            CLog.logBleDebug("Appliance cannot be connected (not connectible)");
            return;
        }

        // Unlike startRecipe, connecting sends no operations; it only tries to recover whatever
        // the appliance is already doing.
        connectToAppliance(COMPANION_DOMAIN, COMPANION_PAIRING_MODE, this::askStateAndRecoverRecipeIfNeeded, alwaysPairingMode);
    }

    private void addPropertyChangeListeners() {
        // Listeners are only touched while the addon under mAddonId exists and is a startup addon.
        // Removing before adding keeps one registration of each listener when this runs again
        // after a reconnection.
        AbsAddon companionAddon = AddonManager.getInstance().getAddonForId(mAddonId);
        // Check that the addon is still running. Do not add the PCLs for a temporary domain.
        if (companionAddon != null && companionAddon.isStartupAddon()) {
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
            mBleAppliance.addChangeListener(mPropertyChangeListener);

            mBleAppliance.removeChangeListener(mTimerAlarmPropertyChangeListener);
            mBleAppliance.addChangeListener(mTimerAlarmPropertyChangeListener);
        }
    }

    private void removePropertyChangeListeners() {
        AbsAddon companionAddon = AddonManager.getInstance().getAddonForId(mAddonId);
        // Check that the addon is still running. Do not remove the PCLs for a temporary domain.
        if (companionAddon != null && companionAddon.isStartupAddon()) {
            // The recovery listener is detached here too, so removal also stops a recovery still
            // in progress.
            mBleAppliance.removeChangeListener(mPropertyChangeListener);
            mBleAppliance.removeChangeListener(mTimerAlarmPropertyChangeListener);
            mBleAppliance.removeChangeListener(mRecoverChangeListener);
        }
    }

    @Override
    public boolean isApplianceCooking() {
        // Also counts as cooking when the holder's timer runs and the display shows time left,
        // e.g. timer running with 300 displayed, even if the appliance state itself is not
        // cooking.
        return mBleAppliance.isApplianceCooking()
                || (getRecipeHolder().isTimerRunning() && mBleAppliance.getTimeDisplayed() > 0);
    }

    /**
     * Calls the callback with an error.
     *
     * @param binary the {@link RecipesBinary} to transfer
     * @param stepId the step ID {@link String}
     * @param sha1 SHA1 of binary {@link String}
     * @param savePath the path where to save the file {@link String}
     * @param onTransferBinaryStateChanged the {@link ConnectionHolder.OnTransferBinaryStateChanged}
     */
    @Override
    public void transferPackBinary(RecipesBinary binary, String stepId, String sha1,
                                   String savePath,
                                   ConnectionHolder.OnTransferBinaryStateChanged onTransferBinaryStateChanged) {
        if (onTransferBinaryStateChanged != null) {
            onTransferBinaryStateChanged.onError();
        }
    }

    @Override
    public UUID getApplianceServiceUUID() {
        return CompanionBleAppliance.APPLIANCE_SERVICE_UUID;
    }

    @Override
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        // Takes its name from the first user appliance of the domain, or an empty string when
        // there is none.
        Appliance appliance = getSelectedCompanion();
        String applianceName = appliance != null ? appliance.getName() : "";

        return super.getPairingUiParamsBuilder()
                .setApplianceName(applianceName)
                .setApplianceActionStepMessage(R.string.companion_pairing_step3_description);
    }

    @Override
    public long getCompanionTime() {
        // -1 signals that the appliance is not ready, so callers can tell it apart from a real
        // zero on the display.
        if (mBleAppliance.isReady()) {
            return mBleAppliance.getTimeDisplayed();
        } else {
            return -1;
        }
    }

    @Override
    public void setCompanionTime(long seconds) {
        // Ignored
    }

    @Override
    public boolean isApplianceTransferring() {
        return false;
    }

    @Override
    public void sendOperations(RecipesRecipe recipe, int bakingStep,
                               List<CompanionAction> companionActions,
                               List<CompanionAlarm> companionAlarms) {
        // The step count comes from the recipe. Each action is sent with its index and the action
        // count so the appliance can assemble a multi-action step: three actions go out at
        // positions 0, 1 and 2 with a count of 3. Without a supported action, a single resting
        // operation takes their place. After that come the alarms, the functional id is written to
        // memory, and memory, state and alarms are re-queried so the local mirror catches up.
        int totalSteps = recipe.getSteps().size();

        if (isSupportedAction(companionActions)) {
            int nbActions = companionActions.size();
            int actionPosition = 0;

            for (CompanionAction action : companionActions) {
                sendAction(action, totalSteps, bakingStep, nbActions, actionPosition);
                actionPosition++;
            }
        } else {
            sendRestingAction(totalSteps, bakingStep);
        }

        sendAlarm(companionAlarms);

        sendVariantIdInMemory(recipe.getFunctionalId());
        sendAskMemory();
        sendAskState();
        sendAskAlarms();
    }

    private boolean isSupportedAction(List<CompanionAction> actions) {
        // A null or empty list is unsupported. So is a single action whose program key maps to
        // TIMER, which makes a timer-only step go out as the resting operation. Any list of two or
        // more actions is supported whatever their types.
        return actions != null && !actions.isEmpty() &&
                (actions.size() > 1 || CompanionAppliance.Selection.fromParsedStepIdDb(actions.get(0).getProgramKey()) != CompanionAppliance.Selection.TIMER);
    }

    private void sendAlarm(List<CompanionAlarm> companionAlarms) {
        // A malformed alarm frame is only logged, so sendOperations still goes on to the memory
        // and state queries.
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);

        try {
            request.sendAlarmsCommand(companionAlarms);
        } catch (MalformedBleRequestException e) {
            CLog.logBleError("malformed operation frame", e);
        }
    }

    private void sendRestingAction(int totalSteps, int bakingStep) {
        // Resting operation: one action at position 0, MANUAL selection, motor off, zero
        // temperature and duration, keep-warm disabled.
        new RecipeCompanionBleRequest(mBleAppliance)
                .sendOperationCommand(
                        totalSteps,
                        bakingStep,
                        1,
                        0,
                        CompanionAppliance.Selection.MANUAL,
                        CompanionAppliance.CompanionMotorSpeed.OFF,
                        0,
                        0,
                        false, 0);
    }

    private void sendAction(CompanionAction companionAction, int nbSteps,int bakingStep, int nbActions, int actionPosition) {
        // Keep-warm is enabled exactly when its temperature is non-zero; e.g. 0 sends disabled
        // with 0, while 70 sends enabled with 70.
        new RecipeCompanionBleRequest(mBleAppliance)
                .sendOperationCommand(
                        nbSteps,
                        bakingStep,
                        nbActions,
                        actionPosition,
                        CompanionAppliance.Selection.fromParsedStepIdDb(companionAction.getProgramKey()),
                        CompanionAppliance.CompanionMotorSpeed.fromParsedStepValue(companionAction.getSpeedValue()),
                        companionAction.getTemperature(),
                        companionAction.getDuration(),
                        companionAction.getKeepWarmTemperature() != 0, companionAction.getKeepWarmTemperature());
    }

    @Override
    public void sendResetOperation() {
        // The public reset is never forced, so it sends nothing while the appliance is idle.
        sendResetOperation(false);
    }

    /**
     * Resets the operations of the cooking appliance.
     *
     * @param force : force the reset.
     */
    private void sendResetOperation(boolean force) {
        if (!force && CompanionBleUtils.isInIdleState(mBleAppliance)) {
            return;
        }

        new RecipeCompanionBleRequest(mBleAppliance).sendStopAndResetCommand();
    }

    private void sendAskType() {
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);
        request.sendAskTypeCommand();
    }

    private void sendAskAlarms() {
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);
        request.sendRequestAlarmsCommand();
    }

    private void sendAskState() {
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);
        request.sendAskStateCommand();
    }

    /**
     * sendOperations writes the recipe's functional id here; recovery later reads the appliance's
     * stored variant and checks whether the current recipe's functional id contains it.
     */
    private void sendVariantIdInMemory(String recipeId) {
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);
        request.sendMemory(recipeId);
    }

    private void sendAskMemory() {
        RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(mBleAppliance);
        request.sendAskMemoryCommand();
    }

    private PropertyChangeListener createPropertyChangeListener() {
        // Dispatches on the property name. Names outside these cases are ignored.
        return event -> {
            switch (event.getPropertyName()) {
                case "TIME_DISPLAYED":
                    CLog.logBleDebug("remaining time : " + event.getNewValue() + " (was " + event.getOldValue() + ")");
                    break;
                case "STATE":
                    CLog.logBleDebug("state : " + event.getNewValue() + " (was " + event.getOldValue() + ")");

                    // STATE values are cast to Integer, so the appliance must publish them boxed
                    // as integers.
                    int newState = (Integer) event.getNewValue();
                    int oldState = (Integer) event.getOldValue();

                    // Posted sticky, so subscribers that register later still get the latest
                    // state. Cooking or keep-warm means COOKING; otherwise it is ACTIVE or
                    // INACTIVE depending on whether the holder has a started recipe.
                    if (mBleAppliance.isApplianceCooking() || CompanionBleUtils.isKeepingWarm(mBleAppliance)) {
                        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                    } else {
                        EventBus.getDefault().postSticky(new RecipeEvent(getRecipeHolder().isRecipeStarted() ? RecipeEvent.RecipeState.ACTIVE : RecipeEvent.RecipeState.INACTIVE));
                    }

                    // Reaching idle finishes any started recipe and resets the dashboard unless an
                    // alert is showing, which keeps e.g. a lid alert visible. It then re-reads
                    // memory.
                    if (CompanionBleUtils.isInIdleState(mBleAppliance)) {
                        if (getRecipeHolder().isRecipeStarted()) {
                            AddonManager.getInstance().finishRecipe(getRecipeHolder().getRecipe());
                        }
                        if (!getDashboardContainer().isShowingAlert()) {
                            getDashboardContainer().reset();
                        }
                        sendAskMemory();
                    }

                    // Analytics fire only on a real state change. The appliance's step number is
                    // shifted down by one, e.g. appliance step 2 is reported as index 1.
                    if (newState != oldState && getRecipeHolder() != null) {
                        AnalyticsUtils.sendApplianceBakingEvent(getRecipeHolder().getRecipe(),
                                mBleAppliance.getCurrentApplianceStep() - 1, newState, COMPANION_DOMAIN);
                    }

                    // The dashboard and steps are refreshed after every STATE event, whichever
                    // branches ran.
                    getDashboardContainer().refresh();
                    getRecipeHolder().refreshSteps();
                    break;
                case "TIMER_STATE_CHANGED":
                    CLog.logBleDebug("Timer state changed  : " + event.getNewValue() + " (was " + event.getOldValue() + ")");

                    boolean newTimerState = (boolean) event.getNewValue();
                    boolean oldTimerState = (boolean) event.getOldValue();
                    // True only on a stopped-to-running transition; a running-to-running update
                    // leaves it false.
                    boolean isNewlyRunning = newTimerState && !oldTimerState;


                    // Manual mode updates the manual dashboard and sends a manual-baking analytics
                    // event on each start. Any other mode goes through the recipe dashboard path.
                    if (CompanionBleUtils.isInManualMode(mBleAppliance)) {
                        updateDashboardCookingManual(newTimerState, isNewlyRunning);

                        if (newTimerState && isNewlyRunning) {
                            AnalyticsUtils.sendApplianceManualBakingEvent(mBleAppliance.getState(), COMPANION_DOMAIN);
                        }
                    } else {
                        updateDashboardRecipeCooking(newTimerState, isNewlyRunning, oldTimerState);
                    }

                    // Alarm timers follow the appliance timer only while a step id is known. On a
                    // start they are cancelled in KEEP_WARM and started otherwise. On a stop with
                    // cooking or keep-warm time left they are paused; a stop with both at zero
                    // leaves them alone. When the step timer should not be updated and the
                    // appliance is SETTING, they are cancelled.
                    if (mBleAppliance.getApplicationStepId() != null) {
                        if (mBleAppliance.shouldUpdateCurrentStepTimer()) {
                            if (newTimerState && !oldTimerState) {
                                if (mBleAppliance.getState() == CompanionAppliance.CompanionState.KEEP_WARM.getIntValue()) {
                                    getRecipeHolder().cancelAllAlarmTimers();
                                } else {
                                    getRecipeHolder().startAllAlarmTimers();
                                }
                            } else if (!newTimerState &&
                                    (mBleAppliance.getTimeDisplayed() != 0 || mBleAppliance.getKeepWarmTime() != 0)
                                    && oldTimerState) {
                                getRecipeHolder().pauseAllAlarmTimers();
                            }
                        } else if (mBleAppliance.getState() == CompanionAppliance.CompanionState.SETTING.getIntValue()) {
                            getRecipeHolder().cancelAllAlarmTimers();
                        }
                    }
                    break;
                case "LID_STATUS_CHANGED":
                    // Both raw values are negated, so these flags are true when the lid is open,
                    // as the branch comments below use them.
                    boolean newLidState = !(Boolean) event.getNewValue();
                    boolean oldLidState = !(Boolean) event.getOldValue();
                    // For that group above the threshold, only an open-to-closed change acts, by
                    // clearing the alert. Elsewhere an opening raises the alert only while
                    // cooking, and any open-to-closed change resets the dashboard.
                    if ("APPLIANCE_GROUP_1009".equalsIgnoreCase(getApplianceGroup())
                            && ((CompanionBleAppliance) mBleAppliance).getTemperature() >= COMPANION_XL_MAX_TEMPERATURE_LID_ALERT) {
                        if (oldLidState && !newLidState) {
                            // was open, now closed
                            updateDashboardLidError(false);
                        }
                    } else {
                        if (mBleAppliance.isApplianceCooking() && newLidState) {
                            // open
                            updateDashboardLidError(true);
                        } else if (oldLidState && !newLidState) {
                            // was open, now closed
                            updateDashboardLidError(false);
                        }
                    }
                    break;
            }
        };
    }

    private PropertyChangeListener createTimerPropertyChangeListener() {
        // Forwards each of the five alarm slots' time and state changes to the recipe holder.
        // Times are cast to Integer and states to the alarm-state enum.
        return event -> {
            switch (event.getPropertyName()) {
                case "TIME_ALARM_1":
                case "TIME_ALARM_2":
                case "TIME_ALARM_3":
                case "TIME_ALARM_4":
                case "TIME_ALARM_5":
                    getRecipeHolder().onTimeAlarmChanged(event.getPropertyName(),
                            (CompanionAppliance) mBleAppliance, (Integer) event.getNewValue());
                    CLog.logBleError(event.getPropertyName()
                            + " set  : " + event.getNewValue() + " (was " + event.getOldValue() + ")");
                    break;
                case "ALARM_1_STATE":
                case "ALARM_2_STATE":
                case "ALARM_3_STATE":
                case "ALARM_4_STATE":
                case "ALARM_5_STATE":
                    getRecipeHolder().onTimeAlarmStateChanged(event.getPropertyName(),
                            (CompanionAppliance) mBleAppliance,
                            (CompanionAppliance.CompanionAlarmState) event.getNewValue());
                    CLog.logBleError("Alarm state : " + event.getNewValue() + " (was " + event.getOldValue() + ")");
                    break;
                //no default
            }
        };
    }

    private void updateDashboardCookingManual(boolean timerState, boolean isNewlyRunning) {
        // Only a fresh start switches the dashboard to the manual step.
        if (isNewlyRunning) {
            getDashboardContainer().setStepCookingManual();
        }

        // A timer is created or updated when time is displayed or a stopwatch is running. With
        // zero time and no stopwatch, the holder's timer is destroyed.
        if (mBleAppliance.getTimeDisplayed() != 0 || mBleAppliance.isTimerStopwatchEnabling()) {
            createOrUpdateTimer(timerState, mBleAppliance.getTimeDisplayed());
        } else if (mBleAppliance.getTimeDisplayed() <= 0) {
            getRecipeHolder().destroyTimer();
        }

        // Starting only on the transition keeps repeated running updates from restarting the
        // timer. Any stopped state pauses it.
        if (timerState) {
            if (isNewlyRunning) {
                getRecipeHolder().startTimer();
            }
        } else {
            getRecipeHolder().pauseTimer();
        }
    }

    private void updateDashboardRecipeCooking(boolean newTimerState, boolean isNewlyRunning, boolean oldTimerState) {
        if (isNewlyRunning) {
            getDashboardContainer().setStepCookingRecipe();
        }

        Timber.tag(TAG).d("updateDashboardRecipeCooking() called with: isRunning = [" + newTimerState
                + "], isNowRunning = [" + isNewlyRunning
                + "], wasRunning = [" + oldTimerState + "]"
                + "=> state=" + mBleAppliance.getState()
                + ", time displayed=" + mBleAppliance.getTimeDisplayed());
        // Outside SETTING, or whenever time is displayed, the timer follows the displayed time, or
        // in KEEP_WARM with no displayed time it follows the keep-warm time. It is started on a
        // fresh start and paused on a stop with time left. In SETTING with nothing displayed, the
        // timer is destroyed only if it was not running before.
        if (mBleAppliance.getState() != CompanionAppliance.CompanionState.SETTING.getIntValue() || mBleAppliance.getTimeDisplayed() != 0) {
            Timber.tag(TAG).d("updateDashboardRecipeCooking: !=SETTING || timeDisplayed != 0");

            if (mBleAppliance.getTimeDisplayed() != 0) {
                Timber.tag(TAG).d("updateDashboardRecipeCooking: create timer");
                createOrUpdateTimer(newTimerState, mBleAppliance.getTimeDisplayed());
            } else if (mBleAppliance.getState() == CompanionAppliance.CompanionState.KEEP_WARM.getIntValue()
                    && mBleAppliance.getKeepWarmTime() != 0) {
                Timber.tag(TAG).d("updateDashboardRecipeCooking: create keep warm timer");
                createOrUpdateTimer(newTimerState, mBleAppliance.getKeepWarmTime());
            }

            if (isNewlyRunning) {
                Timber.tag(TAG).d("updateDashboardRecipeCooking: start timer");
                getRecipeHolder().startTimer();
            } else if (!newTimerState) {
                Timber.tag(TAG).d("updateDashboardRecipeCooking: !isRunning");
                if (mBleAppliance.getTimeDisplayed() != 0 || mBleAppliance.getKeepWarmTime() != 0) {
                    Timber.tag(TAG).d("updateDashboardRecipeCooking: pause timer");
                    getRecipeHolder().pauseTimer();
                }
            }
        } else if (!oldTimerState) {
            Timber.tag(TAG).d("updateDashboardRecipeCooking: destroy timer");
            getRecipeHolder().destroyTimer();
        }
    }

    /**
     * Closing the lid resets the whole dashboard instead of clearing just the lid alert.
     */
    private void updateDashboardLidError(boolean isOpened) {
        if (isOpened) {
            getDashboardContainer().setLidOpenedAlert();
        } else {
            getDashboardContainer().reset();
        }
    }

    private void createOrUpdateTimer(boolean isRunning, int timeDisplayed) {
        boolean isTimerStopwatchEnabling = mBleAppliance.isTimerStopwatchEnabling();

        // A new timer is created only when the holder has none (-1) and allows creation. A
        // stopwatch starts at 0 and counts up; a countdown starts at the displayed time.
        if (getRecipeHolder().getTimerValue() == -1 && getRecipeHolder().isAllowingTimerCreation()) {
            if (isTimerStopwatchEnabling) {
                getRecipeHolder().createChronometerTimer(0);
            } else {
                getRecipeHolder().createCountDownTimer(timeDisplayed);
            }
        } else {
            // Motor adjustment applies to countdowns only.
            boolean withMotorAdjustment = !isTimerStopwatchEnabling;

            // Adjust the timer rendering value to load the Stopwatch or the CountDownTimer
            // Stopwatch has a timer loaded with DISPLAYED TIME + 1 seconds when it is running;
            // else
            // CountDownTimer has a timer loaded with DISPLAYED TIME - 1 seconds when it is running
            int adjustedTime = timeDisplayed + (isRunning ? (isTimerStopwatchEnabling ? 1 : -1) : 0);
            getRecipeHolder().updateTimer(adjustedTime, withMotorAdjustment, isRunning);
        }
    }

    @Override
    public void onRemoved() {
        // The superclass teardown runs before this class's listeners are detached.
        super.onRemoved();
        removePropertyChangeListeners();
    }

    private void askStateAndRecoverRecipeIfNeeded() {
        // The regular listeners stay off until recovery knows what the appliance is running.
        removePropertyChangeListeners();
        mRecoverChangeListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // An addon that no longer exists means nothing is left to recover into, so the
                // listener drops itself.
                if (AddonManager.getInstance().getAddonForId(mAddonId) == null) {
                    // remove listener, addon died
                    mBleAppliance.removeChangeListener(this);
                    return;
                }
                // A PROGRAM_TYPE change queries alarms and memory. The listener stays registered
                // and keeps waiting for the variant.
                if ("PROGRAM_TYPE".equals(event.getPropertyName())) {
                    // Ask for alarm set
                    sendAskAlarms();
                    // Ask for memory content
                    sendAskMemory();
                } else if ("APPLICATION_VARIANT_ID".equals(event.getPropertyName())) {
                    // The listener is one-shot from here on; every path below reattaches the
                    // regular listeners itself or hands off to a method that does.
                    mBleAppliance.removeChangeListener(this);

                    String selectedVariant = mBleAppliance.getApplicationStepId();

                    //Scenario 1 ( no Recipe launched from the app by the user )
                    // The Appliance cook a recipe but the users open the app (variant id empty in memory)
                    if (TextUtils.isEmpty(selectedVariant)) {
                        // With no stored variant but a settable appliance and a started recipe,
                        // the current step is resent through startRecipe, which also reattaches
                        // the listeners. Otherwise only the listeners are reattached.
                        if (CompanionBleUtils.isSettable(mBleAppliance) && getRecipeHolder().isRecipeStarted()) {
                            CompanionStepInformation stepInfo = getRecipeHolder().getCurrentStepInfo();

                            // Without step information there is nothing to send, so only the
                            // regular listeners are re-added.
                            if (stepInfo == null) {
                                addPropertyChangeListeners();
                                return;
                            }
                            startRecipe(getRecipeHolder().getRecipe(),
                                    getRecipeHolder().getStepIndex(),
                                    stepInfo.getStepActions(),
                                    new ArrayList<>(stepInfo.getStepAlarms().values()));
                        } else {
                            addPropertyChangeListeners();
                        }
                        //Scenario 2 ( user has launched a recipe from the app )
                        // The Appliance has a variant name in its memory (variantId)
                    } else {
                        // A stored variant means a recipe was launched from the app, so recovery
                        // tries to match or fetch it.
                        recoverRecipe(getRecipeHolder().getRecipe(), selectedVariant);
                    }
                }
            }
        };
        // Registered before the queries go out so their replies cannot arrive unseen.
        mBleAppliance.addChangeListener(mRecoverChangeListener);

        // Ask for Type. This might trigger the PCL mentioned above.
        sendAskType();
        // Ask for State.
        sendAskState();
    }

    /**
     * This method recovers a recipe that the users may have previously ran to show it on the
     * dashboard
     *
     * @param recipe the current recipe
     * @param favVariantName the variant id stored on the appliance
     */
    private void recoverRecipe(RecipesRecipe recipe, String favVariantName) {
        // Matching is a substring test: the stored variant counts as the current recipe when the
        // functional id contains it. A started recipe gets its listeners back and its step index
        // synced to the appliance step minus one; otherwise the holder starts the recipe at that
        // step.
        if (recipe != null && recipe.getFunctionalId().contains(favVariantName)) {
            if (getRecipeHolder().isRecipeStarted()) {
                addPropertyChangeListeners();
                getRecipeHolder().setStepIndex(mBleAppliance.getCurrentApplianceStep() - 1);
            } else {
                getRecipeHolder().startRecipe(mBleAppliance.getCurrentApplianceStep() - 1);
            }

            DashboardManager.getInstance().showDashboard(mAddonId);
        } else {
            // On no match, any old recipe is cleared and the recipe is fetched by variant and
            // appliance group id. The group id is empty when the user has no appliance in the
            // domain.
            if (recipe != null) {
                // It has an old recipe
                getRecipeHolder().resetRecipeHolder();
            }

            Appliance appliance = getSelectedCompanion();
            String group = appliance != null ? appliance.getApplianceGroup().getId() : "";

            mRecipesApi.getRecipesDataSource().getRecipeFromVariant(favVariantName, group,
                    new RecipesApi.RecipeCallback<RecipesRecipe>() {
                        @Override
                        public void onResponse(RecipesRecipe recipesRecipe, boolean isRecipeCached, int code) {
                            // A null recipe or a failed request both show the recipe-not-available
                            // error on the dashboard.
                            if (recipesRecipe != null) {
                                getRecipeHolder().setRecipe(recipesRecipe);
                                getRecipeHolder().startRecipe(mBleAppliance.getCurrentApplianceStep() - 1);

                                getDashboardContainer().refresh();
                                DashboardManager.getInstance().showDashboard(mAddonId);
                            } else {
                                // The recipe is not there
                                getDashboardContainer().setRecipeNotAvailableError();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            getDashboardContainer().setRecipeNotAvailableError();
                        }
                    });
        }
    }

    @Override
    public void disconnect() {
        // Only the alarm listener is detached here; the state listener is removed through
        // onRemoved.
        GSBleManager.getInstance().disconnect(mBleAppliance);

        mBleAppliance.removeChangeListener(mTimerAlarmPropertyChangeListener);
    }

    protected CompanionDashboardContainer getDashboardContainer() {
        // The dashboard is taken from the domain's startup addon, not the addon under mAddonId,
        // and is cast to the appliance-specific container.
        AbsAddon addon = AddonManager.getInstance().getStartupAddonForDomain(COMPANION_DOMAIN);

        return (CompanionDashboardContainer) addon.getDashboardContainer();
    }

    private CompanionRecipeHolder getRecipeHolder() {
        // Looked up on every call, so it always follows the addon currently registered under
        // mAddonId.
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);

        return (CompanionRecipeHolder) addon.getRecipeHolder();
    }

    private Appliance getSelectedCompanion() {
        // The first user appliance of the domain is used; null means none is registered.
        List<UserAppliance> appliances =
                ApplianceApi.getInstance().getUserAppliancesFromDomain(COMPANION_DOMAIN);
        if (appliances == null || appliances.isEmpty()) {
            return null;
        }
        return appliances.get(0).getAppliance();
    }
}
