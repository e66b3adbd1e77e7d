/*
 * Runs one OptiGrill recipe in step-by-step mode. When the recipe starts, changes step or
 * finishes, it forwards that to the grill's BLE connection holder and to the dashboard container.
 * It also drives the step countdown and reports progress as EventBus TimerEvent and RecipeEvent
 * posts. Alongside the step timer it keeps extra countdowns in the shared GSTimerManager: one per
 * cooking-preference name, held in mCookingPreferenceTimers, plus preheating countdowns. Their own
 * listeners bring up the dashboard and play the alarm when they finish. Recipe state lives in
 * mRecipe and mStepIndex, and the base-class callbacks keep them current.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.utils.OptiGrillConstants;
import com.zensavo.cookeat.addons.optigrill.utils.OptiGrillParameters;
import com.zensavo.cookeat.utils.MediaPlayerHelper;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesType;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;
import com.zensavo.modtimer.GSTimerDoesNotExistException;
import com.zensavo.modtimer.GSTimerEngine;
import com.zensavo.modtimer.GSTimerManager;
import com.zensavo.modtimer.interfaces.GSTimerInterface;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class OptiGrillRecipeHolder extends AbsRecipeHolder {

    /**
     * Domain key that getDomain returns to the base holder.
     */
    public static final String DOMAIN = "PRO_OPG";

    /**
     * Built from the dashboard context during field initialisation, which runs after the super
     * constructor has returned. It plays the alarm for the step timer, the preheating timer and
     * the cooking-preference timers.
     */
    private final MediaPlayerHelper mMediaPlayerHelper = new MediaPlayerHelper(getDashboardContext());
    private GSTimerInterface mPreheatingTimerInterface;
    private GSTimerInterface mCookingPreferenceTimersInterface;
    /**
     * Maps each cooking-preference name to the UUID of its countdown in mTimerManager, so there is
     * at most one countdown per name. Entries are removed when their timer finishes, when the
     * update fails, or when destroyAllCookingPreferenceTimers runs.
     */
    private Map<String, UUID> mCookingPreferenceTimers = new HashMap<>();

    protected OptiGrillRecipeHolder(long addonId, RecipesRecipe recipe) {
        // The holder always uses the GSTimerManager singleton, so its timers live beside those of
        // other holders that use the same manager.
        super(GSTimerManager.getInstance(), addonId, recipe);

        // Registers the base step-timer listener, then the two listeners for the extra timers. The
        // factory methods create each listener once, so the same objects are later unregistered
        // and re-registered.
        mTimerManager.register(mTimerInterface);

        mCookingPreferenceTimersInterface = createCookingPreferencesListener();
        mTimerManager.register(mCookingPreferenceTimersInterface);
        mPreheatingTimerInterface = createPreheatingListener();
        mTimerManager.register(mPreheatingTimerInterface);
    }

    private static Context getDashboardContext() {
        return DashboardManager.getInstance().getDashboardContext();
    }

    @Override
    public void onApplicationBackground() {
        super.onApplicationBackground();
        // Only the two extra listeners are detached here. Going to the background otherwise leaves
        // the timers and the map intact.
        mTimerManager.unregister(mCookingPreferenceTimersInterface);
        mTimerManager.unregister(mPreheatingTimerInterface);
    }

    @Override
    public void onApplicationForeground() {
        super.onApplicationForeground();
        // Re-attaches the same listener instances that were removed in onApplicationBackground.
        mTimerManager.register(mCookingPreferenceTimersInterface);
        mTimerManager.register(mPreheatingTimerInterface);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        // The listeners are detached on removal, but the preference timers in the map are not
        // destroyed here.
        mTimerManager.unregister(mCookingPreferenceTimersInterface);
        mTimerManager.unregister(mPreheatingTimerInterface);
    }

    @Override
    protected void onStepIndexChanged(RecipesStep recipesStep) {
        AbsAddon addon = getAddon();

        // Step 0 is never sent to the grill. Later steps go to the connection holder only when the
        // appliance is connectible and a holder exists.
        if (mStepIndex > 0 && addon != null && addon.isApplianceConnectible()) {
            OptiGrillBleConnectionHolder optiGrillConnectionHolder = getOptiGrillConnectionHolder();
            if (optiGrillConnectionHolder != null) {
                optiGrillConnectionHolder.changeStep(mRecipe, mStepIndex);
            }
        }

        // Runs for every step change, whether or not a grill is connected, so the timer and the
        // on-air state follow the step on screen.
        setOnAirAndTimerForStep(recipesStep);
    }

    @Override
    protected void onRecipeStarted() {
        super.onRecipeStarted();

        AbsAddon addon = getAddon();

        if (addon != null && addon.isApplianceConnectible()) {
            OptiGrillBleConnectionHolder optiGrillConnectionHolder = getOptiGrillConnectionHolder();
            if (optiGrillConnectionHolder != null) {
                optiGrillConnectionHolder.startRecipe(mRecipe);
            }
        }

        // Bounds check before reading the step. If the recipe is null or mStepIndex is out of
        // range, the current step's timer and on-air state are not set up.
        if (mStepIndex >= 0 && mRecipe != null && mStepIndex < mRecipe.getSteps().size()) {
            RecipesStep recipesStep = mRecipe.getSteps().get(mStepIndex);
            if (recipesStep != null) {
                setOnAirAndTimerForStep(recipesStep);
            }
        }

    }

    @Override
    public void setRecipe(RecipesRecipe updatedRecipe) {
        super.setRecipe(updatedRecipe);
        // Every recipe update is also handed to the WeighingManager singleton, so its view of the
        // recipe stays in step with this holder.
        WeighingManager.getInstance().loadRecipe(updatedRecipe);
    }

    @Override
    protected void onRecipeFinished() {
        super.onRecipeFinished();

        AbsAddon addon = getAddon();

        // The dashboard reset and timer clean-up run only for a connectible appliance. Otherwise
        // the step timer and the preference timers survive the end of the recipe.
        if (addon != null && addon.isApplianceConnectible()) {
            OptiGrillDashboardContainer optiGrillDashboardContainer = getOptiGrillDashboardContainer();
            if (optiGrillDashboardContainer != null) {
                optiGrillDashboardContainer.reset();
            }

            destroyTimer();
            destroyAllCookingPreferenceTimers();
        }
    }

    @Override
    public void finishRecipe() {
        super.finishRecipe();

        AbsAddon addon = getAddon();
        // Stops the recipe on the grill. The timers are destroyed only when a connection holder
        // exists.
        if (addon != null && addon.isApplianceConnectible()) {
            OptiGrillBleConnectionHolder optiGrillConnectionHolder = getOptiGrillConnectionHolder();
            if (optiGrillConnectionHolder != null) {
                optiGrillConnectionHolder.stopRecipe();
                destroyTimer();
                destroyAllCookingPreferenceTimers();
            }
        }
    }

    // region: AbsRecipeHolder

    @Override
    protected boolean isRedoStepAllowed() {
        return true;
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int stepIndex) {
        SpannableStringBuilder info = new SpannableStringBuilder();
        // List.get throws IndexOutOfBoundsException for a stepIndex outside the step list. A null
        // step or an unknown appliance group yields an empty builder.
        RecipesStep recipesStep = mRecipe.getSteps().get(stepIndex);
        String applianceGroup = RecipeUtils.getApplianceGroup(getAddonId());
        if (recipesStep != null && applianceGroup != null) {
            OptiGrillParameters optiGrillParameters =
                    OptiGrillParameters.createOptiGrillParameters(recipesStep, applianceGroup);
            String programName = optiGrillParameters.getProgramName();
            String duration = optiGrillParameters.getDuration();
            if (programName != null) {
                info.append(
                        Utils.createLabelAndBoldValue(context,
                                R.string.common_recipedetail_sbs_appliance_mode,
                                programName));
            }

            if (!TextUtils.isEmpty(duration)) {
                // The newline is added only when a mode line was written before it. With program
                // and duration both present the result is two lines; with only a duration it is a
                // single line.
                if (info.length() > 0) {
                    info.append("\n");
                }

                info.append(Utils.createLabelAndBoldValue(context,
                        R.string.common_recipedetail_sbs_appliance_duration,
                        RecipesUtils.formatDuration(context, duration)));
            }
        }
        return info;
    }

    @Override
    public boolean shouldShowWeighingButton(int stepIndex) {
        RecipesStep recipesStep = mRecipe.getSteps().get(stepIndex);
        // The button is shown only when a kitchen scale is available and the step has at least one
        // weightable ingredient.
        return WeighingHelper.hasKitchenScale() &&
                WeighingUtils.hasWeightibleIngredient(recipesStep);
    }

    @Override
    protected void onTimerStarted(long l) {
        // Ticks are ignored when the current step's parameters carry no duration, so neither the
        // COOKING state nor a TimerEvent is posted for them.
        if (!doesCurrentStepContainAValidDuration()) {
            return;
        }
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(l);
    }

    @Override
    protected void onTimerFinished() {
        // Order matters: the base timer is destroyed first, then the display is zeroed, the
        // dashboard is brought forward and the alarm plays.
        destroyTimer();
        updateWithTimerEnd();
        DashboardManager.getInstance().showDashboard(getAddonId());
        mMediaPlayerHelper.playDefaultAlarm();
    }

    @Override
    protected void onTimerTicked(long l) {
        if (!doesCurrentStepContainAValidDuration()) {
            return;
        }
        updateWithTimerTick(l);
    }

    @Override
    protected void onTimerStopped() {
        updateWithTimerStop();
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int currentAlarmStepIndex, int forStepIndex) {
        // The result stays UNAVAILABLE unless the recipe has started and the alarm step has
        // exactly one duration parameter for this appliance group. For the step being asked about,
        // a remaining value of 120000 with the timer idle gives ENABLED, a running timer gives
        // RUNNING, and 0 with the timer idle gives TRIGGERED. Every other step gets DISABLED.
        StatefulStep.TimerAlarmState computedState = StatefulStep.TimerAlarmState.UNAVAILABLE;
        if (mRecipe != null && mRecipe.getSteps() != null && getAddon() != null) {
            boolean hasOneDuration = RecipesUtils.hasOnlyOneDurationParameter(
                    RecipesUtils.getOperationsForApplianceGroup(
                            mRecipe.getSteps().get(currentAlarmStepIndex), getAddon().getApplianceGroupId()));
            if (isRecipeStarted() && hasOneDuration) {
                if (currentAlarmStepIndex == forStepIndex) {
                    if (getTimerValue() > 0 && !isTimerRunning()) {
                        computedState = StatefulStep.TimerAlarmState.ENABLED;
                    } else if (isTimerRunning()) {
                        computedState = StatefulStep.TimerAlarmState.RUNNING;
                    } else {
                        computedState = StatefulStep.TimerAlarmState.TRIGGERED;
                    }
                } else {
                    computedState = StatefulStep.TimerAlarmState.DISABLED;
                }
            }
        }
        return computedState;
    }

    @Override
    protected void startStepTimer() {
        startTimer();

        // Refresh the current step so its views pick up the new timer state.
        refreshCurrentStep();
    }

    @Override
    protected void stopStepTimer() {
        stopTimer();
        if (mRecipe != null) {
            // Refresh the current step so its views pick up the new timer state.
            refreshCurrentStep();
        }
    }

    @Override
    protected long getInitialTimerDuration(RecipesStep recipeStep) {
        // StepType.valueOf throws IllegalArgumentException when the key matches no constant. A
        // null type or key falls through to the base duration.
        if (recipeStep.getType() != null && recipeStep.getType().getKey() != null) {
            OptiGrillConstants.StepType type =
                    OptiGrillConstants.StepType.valueOf(recipeStep.getType().getKey());
            if (OptiGrillConstants.StepType.COOKING == type) {
                // COOKING steps take the cooking duration for this addon's appliance group,
                // rounded to a whole number. Other step types use the base implementation.
                return Math.round(
                        RecipesUtils.getCookingDuration(recipeStep,
                                RecipeUtils.getApplianceGroup(getAddonId())));
            }
        }
        return super.getInitialTimerDuration(recipeStep);
    }
    // endregion

    // region: Timer
    private void updateWithTimerTick(long timerInMillis) {
        // Posted as sticky, so a subscriber that registers later still receives the latest
        // remaining time.
        EventBus.getDefault().postSticky(new TimerEvent(timerInMillis, getAddonId()));
    }

    private void updateWithTimerEnd() {
        // Reset the timer display
        EventBus.getDefault().post(new TimerEvent(0, getAddonId()));
        // Unlike updateWithTimerStop, the zero TimerEvent above is posted with plain post, so only
        // the subscribers registered right now receive it.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));

        // Force refresh steps and state sticky to update step status
        refreshSteps();
        refreshState();
    }

    private void updateWithTimerStop() {
        // Both events are sticky, so screens that open later see a zeroed timer and the ACTIVE
        // state.
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));

        // Force refresh to update step status
        refreshSteps();
        refreshState();
    }

    // endregion

    // region: On Air Mode
    private void setOnAirAndTimerForStep(RecipesStep recipesStep) {
        RecipesType recipesStepType = recipesStep.getType();
        if (recipesStepType != null && recipesStepType.getKey() != null) {
            // StepType.valueOf throws IllegalArgumentException for a key that is not a StepType
            // constant. A null type or key leaves the state untouched.
            OptiGrillConstants.StepType type =
                    OptiGrillConstants.StepType.valueOf(recipesStepType.getKey());
            OptiGrillDashboardContainer optiGrillDashboardContainer = getOptiGrillDashboardContainer();
            AbsAddon addon = getAddon();
            if (type == OptiGrillConstants.StepType.COOKING) {
                if (addon != null && optiGrillDashboardContainer != null) {
                    optiGrillDashboardContainer.reset();
                }

                // A positive duration creates the step countdown. Zero or less destroys any
                // existing timer, so a step without a duration never inherits the previous step's
                // countdown.
                long duration = getInitialTimerDuration(recipesStep);
                if (duration > 0) {
                    createCountDownTimer(duration);

                } else {
                    destroyTimer();
                }

                // COOKING is posted even when no duration exists. Steps that are neither cooking
                // nor preparation change nothing.
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
            } else if (type == OptiGrillConstants.StepType.PREPARATION) {
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
                if (addon != null && optiGrillDashboardContainer != null) {
                    optiGrillDashboardContainer.setPreparationStep();
                }
            }
        }
    }
    // endregion

    // region: Helpers
    private OptiGrillDashboardContainer getOptiGrillDashboardContainer() {
        OptiGrillDashboardContainer dashboardContainer = null;
        AbsAddon addon = getAddon();
        if (addon != null) {
            // Casts whatever container the addon holds, so the addon must supply an
            // OptiGrillDashboardContainer. Returns null when there is no addon.
            dashboardContainer = (OptiGrillDashboardContainer) addon.getDashboardContainer();
        }
        return dashboardContainer;
    }

    private OptiGrillBleConnectionHolder getOptiGrillConnectionHolder() {
        OptiGrillBleConnectionHolder optiGrillConnectionHolder = null;
        AbsAddon addon = getAddon();
        if (addon != null) {
            // Same pattern as the container lookup: the addon's connection holder must be an
            // OptiGrillBleConnectionHolder, and the result is null when there is no addon.
            optiGrillConnectionHolder = (OptiGrillBleConnectionHolder) addon.getConnectionHolder();
        }
        return optiGrillConnectionHolder;
    }

    private boolean doesCurrentStepContainAValidDuration() {
        OptiGrillParameters optiGrillParameters = getOptiGrillParameters();
        // Both null and empty duration strings count as no duration. This gate decides whether
        // timer starts and ticks get published.
        return optiGrillParameters != null &&
                optiGrillParameters.getDuration() != null &&
                !optiGrillParameters.getDuration().isEmpty();
    }
    // endregion

    // region Notifications
    public void scheduleEndCookingTimer(short cookingTimerInSecs) {
        // Scheduling is skipped only when a recipe is loaded but not yet started. Without any
        // recipe, or once it has started, the end-of-cooking timer is created or updated.
        boolean shouldNotify = mRecipe == null || isRecipeStarted();
        if (shouldNotify) {
            // With no base timer yet, a countdown is created and titled with the notification
            // title plus the program emoji. Otherwise the existing timer's time is updated.
            if (mTimerId == null) {
                String title =
                        getDashboardContext().getString(R.string.common_notification_cookingpreference_title) +
                                " " +
                                getNotificationEmoji();
                createCountDownTimer(cookingTimerInSecs, title);
            } else {
                updateTimer(cookingTimerInSecs, true, true);
            }
        }
    }

    public void scheduleCookingPreferenceTimer(short cookingTimerInSecs, String preferenceName) {
        // Keyed by preference name. A second call with the same name, say 90 seconds for the same
        // preference, adjusts the existing countdown to 90000 ms instead of adding one.
        UUID timer = mCookingPreferenceTimers.get(preferenceName);
        if (timer == null) {
            String title =
                getDashboardContext().getString(R.string.common_notification_cookingpreference_title) +
                    " " +
                    getNotificationEmoji();
            // Seconds become milliseconds for the manager. Because the parameter is a short, the
            // longest countdown is 32767 seconds.
            timer = mTimerManager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER,
                TimeUnit.SECONDS.toMillis(cookingTimerInSecs),
                mTimerNotificationInterface.createTimerNotification(mRecipe, mStepIndex, title));
            // The timer is restarted before its UUID is stored. Its finish is later matched
            // through mCookingPreferenceTimers.
            mTimerManager.restart(timer);
            mCookingPreferenceTimers.put(preferenceName, timer);
        } else {
            try {
                // The stored UUID can refer to a timer the manager no longer knows about. The
                // failure is logged, the map entry is dropped and a new countdown is created.
                mTimerManager.updateRemainingTime(timer, TimeUnit.SECONDS.toMillis(cookingTimerInSecs));
            } catch (GSTimerDoesNotExistException e) {
                Timber.e(e,"Failed to update timer %s", timer);
                mCookingPreferenceTimers.remove(preferenceName);
                // After the entry is removed, this call takes the creation branch, so the
                // recursion goes only one level deep.
                scheduleCookingPreferenceTimer(cookingTimerInSecs, preferenceName);
            }
        }
    }

    public void schedulePreheatingTimer() {
        // 5 * 60 = 300 seconds, which becomes 300000 ms for the countdown.
        final int PREHEATING_DURATION_IN_SECONDS = 5 * 60;
        Context context = getDashboardContext();
        // The returned UUID is not stored, so destroyAllCookingPreferenceTimers does not touch
        // this timer. Its notification carries a title and a body, whereas the cooking-preference
        // notifications have only a title.
        UUID timerId = mTimerManager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER,
            TimeUnit.SECONDS.toMillis(PREHEATING_DURATION_IN_SECONDS),
            mTimerNotificationInterface.createTimerNotification(mRecipe, mStepIndex,
                context.getString(R.string.common_notification_preheating_title),
                context.getString(R.string.common_notification_preheating_body)));
        mTimerManager.restart(timerId);
    }

    private String getNotificationEmoji() {
        AbsAddon addon = getAddon();
        if (addon != null) {
            // The addon's appliance is cast to OptiGrill. When the current step has no parameters,
            // the program id falls back to the one in the grill's memory.
            OptiGrill grill = (OptiGrill) addon.getAppliance();
            if (grill != null) {
                OptiGrillParameters optiGrillParameters = getOptiGrillParameters();
                return grill.getEmojiFromProgramId(optiGrillParameters != null ?
                        optiGrillParameters.getProgramId() :
                        grill.getMemory().getProgramId());
            }
        }

        // With no addon or no appliance, the title ends in a space followed by this empty suffix.
        return "";
    }

    private OptiGrillParameters getOptiGrillParameters() {
        // mStepIndex -1 means no current step. The size comparison keeps get within bounds for
        // larger indexes.
        if (mRecipe != null &&
                mRecipe.getSteps() != null &&
                mRecipe.getSteps().size() > mStepIndex &&
                mStepIndex != -1) {
            RecipesStep recipesStep = mRecipe.getSteps().get(mStepIndex);
            String applianceGroup = RecipeUtils.getApplianceGroup(getAddonId());
            if (recipesStep != null && applianceGroup != null) {
                return OptiGrillParameters.createOptiGrillParameters(recipesStep, applianceGroup);
            }
        }

        return null;
    }

    private GSTimerInterface createPreheatingListener() {
        // Lazy creation returns the cached instance on later calls, so the same listener can be
        // registered and unregistered repeatedly.
        if (mPreheatingTimerInterface == null) {
            mPreheatingTimerInterface = new GSTimerInterface() {
                @Override
                public void onTimerTick(UUID timerId, long timerDuration) {
                    // Ignored
                }

                @Override
                public void onTimerStart(UUID timerId, long duration) {
                    // Ignored
                }

                @Override
                public void onTimerPause(UUID timerId) {
                    // Ignored
                }

                @Override
                public void onTimerStop(UUID timerId) {
                    // Ignored
                }

                @Override
                public void onTimerFinish(UUID timerId) {
                    // On finish it brings up this addon's dashboard and plays the default alarm.
                    // Start, tick, pause and stop are ignored.
                    DashboardManager.getInstance().showDashboard(getAddonId());
                    mMediaPlayerHelper.playDefaultAlarm();
                }
            };
        }
        return mPreheatingTimerInterface;
    }

    private GSTimerInterface createCookingPreferencesListener() {
        // Created once, like the preheating listener. Only the finish event is acted on, and it is
        // passed to processCookingPreferenceTimerFinished.
        if (mCookingPreferenceTimersInterface == null) {
            mCookingPreferenceTimersInterface = new GSTimerInterface() {
                @Override
                public void onTimerTick(UUID timerId, long timerDuration) {
                    // Ignored
                }

                @Override
                public void onTimerStart(UUID timerId, long duration) {
                    // Ignored
                }

                @Override
                public void onTimerPause(UUID timerId) {
                    // Ignored
                }

                @Override
                public void onTimerStop(UUID timerId) {
                    // Ignored
                }

                @Override
                public void onTimerFinish(UUID timerId) {
                    processCookingPreferenceTimerFinished(timerId);
                }
            };
        }
        return mCookingPreferenceTimersInterface;
    }

    private void processCookingPreferenceTimerFinished(UUID timerId) {
        String key = null;
        // Linear scan of the map for the finished UUID. A null id never matches, and neither does
        // the id of a timer outside the map.
        for (Map.Entry<String, UUID> entry : mCookingPreferenceTimers.entrySet()) {
            // Value comparison with equals(): a finished timer is matched whenever the manager
            // passes back a UUID equal to the one stored in the map.
            if (timerId != null && timerId.equals(entry.getValue())) {
                key = entry.getKey();
                break;
            }
        }
        // No alert is raised for ids not found in the map, so the base step timer's finish does
        // not trigger a second alarm here.
        if (key != null) {
            // The entry is removed before the alert, so a later schedule under the same name
            // creates a fresh timer.
            mCookingPreferenceTimers.remove(key);
            DashboardManager.getInstance().showDashboard(getAddonId());
            mMediaPlayerHelper.playDefaultAlarm();
        }
    }

    public void destroyAllCookingPreferenceTimers() {
        // Each stored timer is destroyed in the manager before the map is cleared, so no finish
        // callback can arrive for them afterwards.
        for (UUID timer : mCookingPreferenceTimers.values()) {
            mTimerManager.destroyTimer(timer);
        }
        mCookingPreferenceTimers.clear();
    }
    // endregion
}
