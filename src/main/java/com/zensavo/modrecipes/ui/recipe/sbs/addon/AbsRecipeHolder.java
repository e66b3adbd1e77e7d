/*
 * Tracks the step-by-step state of one recipe bound to one addon: the recipe, the current step
 * index, whether the recipe is started, one StatefulStep per recipe step, and a single timer id.
 * The flow calls startRecipe, setStepIndex and finishRecipe each update these fields in a fixed
 * order. They recompute every step's display state through computeState and the overridable
 * timer-state hooks, notify the registered RecipeStateCallback, send an analytics event and post
 * sticky RecipeEvent or TimerEvent messages on the default EventBus. Timers live in the shared
 * GSTimerManager, and the last timer id for each domain is saved through RecipesApi so that a
 * later holder for the same domain can destroy it. Subclass timer hooks are called only while the
 * timer listener is registered. It is registered on construction with a recipe, on setRecipe and
 * on return to foreground, and unregistered on background or removal.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.analytics.events.RecipeStepByStepEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.RecipeStateCallback;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modtimer.GSTimerDoesNotExistException;
import com.zensavo.modtimer.GSTimerEngine;
import com.zensavo.modtimer.GSTimerManager;
import com.zensavo.modtimer.GSTimerNotification;
import com.zensavo.modtimer.interfaces.GSTimerInterface;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public abstract class AbsRecipeHolder {
    /**
     * Zero serves both as the duration posted in a TimerEvent when a timer is destroyed and as the
     * threshold below which a step has no initial timer.
     */
    private static final long INITIAL_TIMER_DURATION = 0L;

    /**
     * Shared by all holders in the process, so each instance gets a distinct id: the first holder
     * gets 0, the next 1, and so on.
     */
    private static final AtomicLong seq = new AtomicLong(0);

    protected final GSTimerManager mTimerManager;
    /**
     * -1 means no current step; computeState then matches no step as current.
     */
    protected int mStepIndex;
    protected RecipesRecipe mRecipe;
    protected boolean mIsRecipeStarted;
    protected List<StatefulStep> mStatefulSteps;
    /**
     * Null when no timer exists; every timer control method is a no-op while it is null.
     */
    protected UUID mTimerId;
    protected GSTimerInterface mTimerInterface;
    protected TimerNotificationInterface mTimerNotificationInterface;

    private final long mId = seq.getAndIncrement();
    private final long mAddonId;

    /**
     * Resolved from Koin as soon as the instance is built, while the event collector below is
     * resolved only on the first analytics event.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    private RecipeStateCallback mRecipeStateCallback;

    protected AbsRecipeHolder(GSTimerManager timerManager, long addonId) {
        mTimerManager = timerManager;
        mAddonId = addonId;
        mRecipe = null;
        mStepIndex = -1;
        // The listener is created here but registered with the timer manager only when a recipe is
        // given or set.
        mTimerInterface = createTimerInterface();
    }

    /**
     * getDomain is abstract and runs during this constructor, before any subclass field
     * initializers, so an override must not depend on subclass fields.
     */
    protected AbsRecipeHolder(GSTimerManager timerManager, long addonId, RecipesRecipe recipe) {
        // Call first constructor to init members
        this(timerManager, addonId);

        // Set recipe and register to timer manager
        mRecipe = recipe;
        // Ensure that no timer was left running for this addon
        destroyOldTimerIfNotConnectible();

        // A holder built with a null recipe does not listen to timers until setRecipe registers
        // it.
        if (recipe != null) {
            mTimerManager.register(mTimerInterface);
        }

        // Create StatefulSteps
        createStatefulSteps();
    }

    /**
     * Destroy the current timers if the appliance associated to the recipeHolder is not connectible
     *
     * @see #getDomain()
     */
    private void destroyOldTimerIfNotConnectible() {
        String domain = getDomain();
        Appliance applianceFromDomain = new RecipeApplianceUtils().getSelectedRecipeApplianceFromDomain(domain);
        // A null result means no started addon for the domain and no default addon.
        AbsAddon absAddon = AddonManager.getInstance().getFirstStartedForDomainOrDefault(domain);
        // The old timer is kept when no appliance is selected for the domain, when the appliance
        // is BLE, or when an addon for the domain is already started.
        if (applianceFromDomain != null &&
                applianceFromDomain.getConnectionType() != ConnectionType.BLE &&
                absAddon == null) {
            destroyOldTimer();
        }
    }

    private void createStatefulSteps() {
        List<StatefulStep> statefulSteps = new ArrayList<>();
        String applianceGroupId = null;
        // With no recipe or no steps the list stays empty rather than null, so callers can always
        // iterate it.
        if (mRecipe != null && mRecipe.getSteps() != null) {
            int stepCount = mRecipe.getSteps().size();
            applianceGroupId = new RecipeApplianceUtils().getSelectedRecipeApplianceGroupIdFromDomain(getDomain());
            AbsAddon currentAddon = getAddon();
            // With no addon for this holder's id, steps are built as if the appliance were not
            // cooking.
            boolean isCooking = currentAddon != null ? currentAddon.getConnectionHolder().isApplianceCooking() : false;

            for (int i = 0; i < stepCount; i++) {
                // Transferring is always passed as false here, so a freshly built step never
                // starts in TRANSFERRING_STATE.
                StatefulStep statefulStep = new StatefulStep(mRecipe, i, mStepIndex,
                        computeState(i, mStepIndex, stepCount, mIsRecipeStarted, isCooking, false),
                        getAddonId(), applianceGroupId);

                statefulSteps.add(statefulStep);
            }
        }
        mStatefulSteps = statefulSteps;
    }

    public void refreshSteps() {
        // The step count is the size of the StatefulStep list, which matches the recipe's step
        // count as of the last createStatefulSteps call.
        int stepCount = mStatefulSteps.size();
        for (StatefulStep statefulStep : mStatefulSteps) {
            statefulStep.setCurrentStepIndex(mStepIndex);
            int stepIndex = statefulStep.getStepIndex();

            AbsAddon currentAddon = getAddon();
            // Without an addon the step keeps its previous state, but its timer states and view
            // are still refreshed.
            if (null != currentAddon) {
                ConnectionHolder connectionHolder = currentAddon.getConnectionHolder();
                statefulStep.setState(computeState(stepIndex, mStepIndex, stepCount, isRecipeStarted(),
                        connectionHolder.isApplianceCooking(),
                        connectionHolder.isApplianceTransferring()));

            }
            statefulStep.setTimerAlarmState(computeTimerAlarmState(stepIndex, mStepIndex));
            statefulStep.setTimerState(computeTimerState(stepIndex, mStepIndex));
            statefulStep.refreshView();
        }
    }

    /**
     * Only tells the callback that cooking state changed; the callback must read the new state
     * itself.
     */
    public void refreshState() {
        if (mRecipeStateCallback != null) {
            mRecipeStateCallback.onCookingStateChanged();
        }
    }

    /**
     * Same work as refreshSteps, but limited to the current step. It does nothing when mStepIndex
     * is -1 or beyond the list.
     */
    protected void refreshCurrentStep() {
        if (mStepIndex >= 0 && mStepIndex < mStatefulSteps.size()) {
            StatefulStep currentStep = mStatefulSteps.get(mStepIndex);

            //Update index
            currentStep.setCurrentStepIndex(mStepIndex);
            int stepIndex = currentStep.getStepIndex();

            AbsAddon currentAddon = getAddon();
            if (null != currentAddon) {
                ConnectionHolder connectionHolder = currentAddon.getConnectionHolder();
                currentStep.setState(computeState(stepIndex, mStepIndex, mStatefulSteps.size(), isRecipeStarted(),
                        connectionHolder.isApplianceCooking(),
                        connectionHolder.isApplianceTransferring()));

            }
            currentStep.setTimerAlarmState(computeTimerAlarmState(stepIndex, mStepIndex));
            currentStep.setTimerState(computeTimerState(stepIndex, mStepIndex));
            currentStep.refreshView();
        }
    }

    // region Addon

    protected AbsAddon getAddon() {
        // May return null when no addon is registered under this holder's addon id, so callers
        // check for null.
        return AddonManager.getInstance().getAddonForId(getAddonId());
    }

    // endregion

    /**
     * Recipe flow
     */

    protected void onRecipeStarted() {
        // Sticky, so subscribers that register later still receive the latest recipe state.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
    }

    /**
     * When a recipe has been finished.
     */
    protected void onRecipeFinished() {
        // Runs before mStepIndex and mIsRecipeStarted are reset by finishRecipe, while mRecipe is
        // still available for removing preferences.
        destroyTimer();
        destroyPreferences();
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.INACTIVE));
    }

    /**
     * Remove cooking set preferences when finishing or stopping a recipe
     */
    private void destroyPreferences() {
        if (mRecipe != null) {
            CookingPreferencesManager cookingPreferencesManager = CookingPreferencesManager.getInstance();
            List<RecipesStep> recipeSteps = mRecipe.getSteps();
            if (recipeSteps != null) {
                for (RecipesStep step : recipeSteps) {
                    // Preferences are keyed by each step's functional id, so every step of the
                    // recipe loses its saved cooking settings.
                    cookingPreferencesManager.removeCookingPreferences(step.getFid().getFunctionalId());
                }
            }
        }
    }


    /**
     * Basic steps
     */

    public long getAddonId() {
        return mAddonId;
    }

    public long getId() {
        return mId;
    }

    public RecipesRecipe getRecipe() {
        return mRecipe;
    }

    /**
     * Resets the index to -1 but not mIsRecipeStarted, and rebuilds every StatefulStep from the
     * new recipe.
     */
    public void setRecipe(RecipesRecipe recipe) {
        mRecipe = recipe;
        mStepIndex = -1;
        createStatefulSteps();
        mTimerManager.register(mTimerInterface);
    }

    public Completable setRecipe(final String functionalId, final String variantId) {
        // Only the functional id is compared, so a request for the current recipe with a different
        // variantId completes at once without a fetch.
        if (mRecipe == null || !mRecipe.getFunctionalId().equals(functionalId)) {
            // Completable.create defers the fetch until subscription, and subscribeOn runs that
            // fetch request on the Android main thread.
            return Completable.create(emitter -> {
                mRecipesApi.getRecipesDataSource().getRecipeFromVariant(functionalId, variantId, new RecipesApi.RecipeCallback<RecipesRecipe>() {
                    @Override
                    public void onResponse(RecipesRecipe data, boolean isCache, int size) {
                        if (data != null) {
                            // The holder is replaced only on a non-null response, and the emitter
                            // completes after the steps are rebuilt.
                            setRecipe(data);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IllegalArgumentException("Null recipe received"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        emitter.onError(throwable);
                    }
                });
            }).subscribeOn(AndroidSchedulers.mainThread());
        } else {
            return Completable.complete();
        }
    }

    public int getStepIndex() {
        return mStepIndex;
    }

    public void setStepIndex(int stepIndex) {
        // Setting the same index again is a no-op: no callback, no analytics event and no refresh.
        if (mStepIndex != stepIndex) {
            mStepIndex = stepIndex;
            List<RecipesStep> recipesSteps = mRecipe.getSteps();
            // The subclass hook runs only when the new index is below the step count.
            if (recipesSteps.size() > mStepIndex) {
                onStepIndexChanged(recipesSteps.get(mStepIndex));
            }
            if (mRecipeStateCallback != null) {
                mRecipeStateCallback.onStepChanged(mRecipe, mStepIndex);
            }
            // Order matters: the subclass and the callback see the new index before the steps are
            // refreshed and the cooking state listeners are notified.
            sendStepByStepEvent(mStepIndex);
            refreshSteps();
            refreshState();
        }
    }

    private void sendStepByStepEvent(int stepIndex) {
        // The analytics step order is 1-based, so index 2 is sent as "3".
        String stepNumber = String.valueOf(stepIndex + 1);
        RecipeStepByStepEvent event = new RecipeStepByStepEvent();
        event.setElementId(mRecipe.getFunctionalId());
        event.setElementLabel(mRecipe.getTitle());
        event.setId(mRecipe.getFid().getFunctionalId());
        event.setStepOrder(stepNumber);
        // getValue resolves the Koin-injected collector on first use.
        mEventCollector.getValue().collectEvent(event);
    }

    public RecipeStateCallback getRecipeStateCallback() {
        return mRecipeStateCallback;
    }

    public void setTimerNotificationInterface(TimerNotificationInterface timerNotificationInterface) {
        mTimerNotificationInterface = timerNotificationInterface;
    }

    /**
     * Starts the current recipe at the specified step.
     */
    public final void startRecipe(int stepPos) {
        // No range check is made; the index is taken as given.
        mStepIndex = stepPos;
        // Set before refreshSteps so computeState treats the recipe as started.
        mIsRecipeStarted = true;
        onRecipeStarted();
        if (mRecipeStateCallback != null) {
            mRecipeStateCallback.onRecipeStarted(mRecipe);
        }
        sendStepByStepEvent(mStepIndex);
        refreshSteps();
        refreshState();
    }

    public void finishRecipe() {
        onRecipeFinished();
        // With the index back at -1 and started false, the following refresh returns steps to
        // their pre-start states, and the timer has already been destroyed.
        mStepIndex = -1;
        mIsRecipeStarted = false;
        if (mRecipeStateCallback != null) {
            mRecipeStateCallback.onRecipeFinished(mRecipe);
        }
        refreshSteps();
        refreshState();
    }

    public boolean isRecipeStarted() {
        return mIsRecipeStarted;
    }

    public List<StatefulStep> getStatefulSteps() {
        return mStatefulSteps;
    }

    /**
     * Example with 4 steps, started, current index 1, not cooking: step 0 gives REDO_STEP (or
     * REDO_STEP_DISABLED), step 1 gives NEXT_STEP, step 2 gives NEXT_STEP_DISABLED and step 3
     * gives FINISH_RECIPE_DISABLED.
     */
    private StatefulStep.State computeState(int stepIndex, int currentStepIndex, int stepCount,
                                            boolean isRecipeStarted, boolean isCooking, boolean isTransferring) {
        // Transferring overrides every other condition, including the not-started case.
        if (isTransferring) {
            return StatefulStep.State.TRANSFERRING_STATE;
        }
        int maxStepIndex = stepCount - 1;
        if (!isRecipeStarted) {
            // The index 0 check comes before the last-step check, so a one-step recipe shows
            // START_RECIPE when not started and FINISH_RECIPE once started on step 0.
            if (stepIndex == 0) {
                return isCooking ? StatefulStep.State.START_RECIPE_DISABLED : StatefulStep.State.START_RECIPE;
            } else if (stepIndex == maxStepIndex) {
                return StatefulStep.State.FINISH_RECIPE_DISABLED;
            } else {
                return StatefulStep.State.NEXT_STEP_DISABLED;
            }
        } else {
            // While the appliance cooks, every step of a started recipe shows COOKING_STATE,
            // whatever its position.
            if (isCooking) {
                return StatefulStep.State.COOKING_STATE;
            }
            if (stepIndex == currentStepIndex) {
                // If we are on the last step of the recipe, keep the finish enabled
                if (stepIndex == maxStepIndex) {
                    return StatefulStep.State.FINISH_RECIPE;
                } else {
                    // We are on the current step of a recipe, display as next step by default
                    return StatefulStep.State.NEXT_STEP;
                }
            } else {

                // The last step stays disabled until it becomes current, even when it lies before
                // the current index.
                if (stepIndex == maxStepIndex) {
                    return StatefulStep.State.FINISH_RECIPE_DISABLED;
                }
                if (stepIndex < currentStepIndex) {
                    return isRedoStepAllowed() ? StatefulStep.State.REDO_STEP : StatefulStep.State.REDO_STEP_DISABLED;
                }

                return StatefulStep.State.NEXT_STEP_DISABLED;
            }
        }

    }

    /**
     * The default reports no alarm. Subclasses override it, and updateCurrentTimerStepState uses
     * the result to decide whether to refresh and repost the active state.
     */
    protected StatefulStep.TimerAlarmState computeTimerAlarmState(int stepIndex, int currentStepIndex) {
        return StatefulStep.TimerAlarmState.UNAVAILABLE;
    }

    protected StatefulStep.TimerAlarmState computeTimerState(int stepIndex, int currentStepIndex) {
        return StatefulStep.TimerAlarmState.UNAVAILABLE;
    }

    /**
     * Recipe state callback
     */

    public void registerRecipeStateCallback(RecipeStateCallback recipeStateCallback) {
        // Only one callback is kept; registering replaces the previous one.
        mRecipeStateCallback = recipeStateCallback;
    }

    public void unregisterRecipeStateCallback() {
        mRecipeStateCallback = null;
    }

    public abstract String getDomain();

    // region Timer
    private void destroyOldTimer() {
        // This is the id saved for this domain by any holder, so a timer left by an earlier holder
        // for the same domain is destroyed too.
        UUID lastTimerId = mRecipesApi.getRecipesTimerManager().getLastSavedTimerId(getDomain());
        if (lastTimerId != null) {
            mTimerManager.destroyTimer(lastTimerId);
        }
    }

    private void saveLastTimer() {
        if (mTimerId != null) {
            // Persisting the id lets destroyOldTimer find this timer later, even from another
            // holder instance.
            mRecipesApi.getRecipesTimerManager().saveTimerId(getDomain(), mTimerId);
        }
    }

    public void createCountDownTimer(long seconds) {
        createCountDownTimer(seconds, null);
    }

    /**
     * Needs setTimerNotificationInterface to have been called, because the notification is built
     * from mTimerNotificationInterface. Example: 90 seconds becomes a 90000 ms countdown, and a
     * sticky TimerEvent(90000, addonId) is posted.
     */
    public void createCountDownTimer(long seconds, String notificationContext) {
        destroyOldTimer();
        // destroyTimer also posts a zero-duration TimerEvent before the new duration is posted
        // below.
        destroyTimer();//Destroy local timer and notification
        long timerDurationMillis = TimeUnit.SECONDS.toMillis(seconds);
        mTimerId = mTimerManager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, timerDurationMillis, createTimerNotification(notificationContext));
        saveLastTimer();
        EventBus.getDefault().postSticky(new TimerEvent(timerDurationMillis, getAddonId()));
    }

    public void createChronometerTimer(long seconds) {
        destroyOldTimer();
        destroyTimer();//Destroy local timer and notification
        long timerDurationMillis = TimeUnit.SECONDS.toMillis(seconds);
        // Unlike the countdown, a chronometer is created without a notification.
        mTimerId = mTimerManager.createTimer(GSTimerEngine.TYPE.CHRONOMETER, timerDurationMillis, null);
        saveLastTimer();
        EventBus.getDefault().postSticky(new TimerEvent(timerDurationMillis, getAddonId()));
    }

    public void destroyTimer() {
        if (mTimerId != null) {
            // Posting the zero duration first lets subscribers reset their display before the
            // timer is removed.
            EventBus.getDefault().postSticky(new TimerEvent(INITIAL_TIMER_DURATION, getAddonId()));
            mTimerManager.destroyTimer(mTimerId);
            mTimerId = null;
        }
    }

    public void startTimer() {
        if (mTimerId != null) {
            // Starting goes through restart on the timer manager.
            mTimerManager.restart(mTimerId);
        }
    }

    public void pauseTimer() {
        if (mTimerId != null) {
            mTimerManager.pause(mTimerId);
        }
    }

    public void stopTimer() {
        if (mTimerId != null) {
            mTimerManager.stop(mTimerId);
        }
    }

    public boolean isTimerRunning() {
        if (mTimerId != null) {
            // The state starts as STOP, so when the manager no longer knows the id the method
            // returns false.
            GSTimerEngine.STATE stopped = GSTimerEngine.STATE.STOP;
            try {
                stopped = mTimerManager.getState(mTimerId);
                return stopped == GSTimerEngine.STATE.RUNNING;
            } catch (GSTimerDoesNotExistException e) {
                Timber.e(e, "isTimerRunning(): No timer linked to this id : %s", mTimerId);
                return stopped == GSTimerEngine.STATE.RUNNING;
            }
        }
        return false;
    }

    public void updateTimer(long seconds, boolean isCountdownTimer, boolean start) {
        if (mTimerId != null) {
            try {
                // The given seconds replace the remaining time; they are not added to it.
                mTimerManager.updateRemainingTime(mTimerId, TimeUnit.SECONDS.toMillis(seconds));
                if (start) {
                    mTimerManager.restart(mTimerId);
                }
            } catch (GSTimerDoesNotExistException e) {
                // When the manager has lost the timer, a fresh timer of the requested kind is
                // created for the full given seconds. A new countdown uses the default
                // notification without context.
                if (isCountdownTimer) {//Create a new one instead
                    createCountDownTimer(seconds);
                } else {
                    createChronometerTimer(seconds);
                }
                if (start) {
                    startTimer();
                }
                Timber.e(e, "Update timer : Timer could not be found. Created a new one instead");
            }
        }
    }

    public long getTimerValue() {
        // -1 means no timer or an id unknown to the manager; updateCurrentTimerStepState treats
        // any negative value as no current timer.
        long remainingTime = -1;
        if (mTimerId != null) {
            try {
                remainingTime = mTimerManager.getRemainingTime(mTimerId);
            } catch (GSTimerDoesNotExistException e) {
                Timber.e(e, "GetTimerTime : No timer linked to this id : %s", mTimerId);
            }
        }
        return remainingTime;
    }

    private GSTimerInterface createTimerInterface() {
        return new GSTimerInterface() {
            @Override
            public void onTimerStart(UUID timerId, long millisTimerLength) {
                onTimerStarted(millisTimerLength);
            }

            @Override
            public void onTimerTick(UUID timerId, long millisTimer) {
                if (timerId.equals(mTimerId)) {
                    onTimerTicked(millisTimer);
                }
            }

            @Override
            public void onTimerFinish(UUID timerId) {
                if (timerId.equals(mTimerId)) {
                    onTimerFinished();
                    // stopStepTimer runs after the subclass finish hook, for finish and for stop
                    // alike.
                    stopStepTimer();
                }
            }

            @Override
            public void onTimerStop(UUID timerId) {
                if (timerId.equals(mTimerId)) {
                    onTimerStopped();
                    stopStepTimer();
                }
            }

            @Override
            public void onTimerPause(UUID timerId) {

            }
        };
    }

    private GSTimerNotification createTimerNotification(String notificationContext) {
        GSTimerNotification gsTimerNotification;
        // The context variant is used only when a context string is given; both variants use the
        // current recipe and step index.
        if (notificationContext == null) {
            gsTimerNotification = mTimerNotificationInterface.createTimerNotification(mRecipe, mStepIndex);
        } else {
            gsTimerNotification = mTimerNotificationInterface.createTimerNotification(mRecipe, mStepIndex,
                    notificationContext);
        }
        return gsTimerNotification;
    }

    protected abstract void onTimerStarted(long millisTimerLength);

    protected abstract void onTimerTicked(long millisTimer);

    protected abstract void onTimerFinished();

    protected void onTimerStopped() {
    }

    /**
     * The result is passed to createCountDownTimer as seconds. Any value above zero makes a timer
     * be recreated on return to foreground when none exists.
     */
    protected long getInitialTimerDuration(RecipesStep step) {
        return INITIAL_TIMER_DURATION;
    }
    // endregion

    public abstract boolean shouldShowWeighingButton(int stepIndex);

    protected void startStepTimer() {
    }

    protected void stopStepTimer() {
    }

    protected void stopAlarms() {
    }

    protected void startAlarms() {
    }

    protected boolean isRedoStepAllowed() {
        return true;
    }

    /**
     * Called from setStepIndex with the step at the new index, before callbacks and refreshes.
     */
    protected abstract void onStepIndexChanged(RecipesStep recipesStep);

    public void onApplicationBackground() {
        // While unregistered, tick and finish events are not delivered, so the foreground path
        // resynchronises the current step.
        mTimerManager.unregister(mTimerInterface);
    }

    public void onApplicationForeground() {
        mTimerManager.register(mTimerInterface);
        updateCurrentTimerStepState();
    }

    public void onRemoved() {
        mTimerManager.unregister(mTimerInterface);
    }

    private void updateCurrentTimerStepState() {
        // Runs only for a started recipe with a valid current step index.
        if (mStepIndex >= 0 && mRecipe != null && isRecipeStarted() && mRecipe.getSteps() != null && !(mRecipe.getSteps().isEmpty()) && mStepIndex < mRecipe.getSteps().size()) {
            RecipesStep step = mRecipe.getSteps().get(mStepIndex);
            long duration = getInitialTimerDuration(step);
            // if there is a CREATION timer duration defined in the recipe step, and no current timer
            if (duration > INITIAL_TIMER_DURATION && getTimerValue() < 0) {
                createCountDownTimer(duration);
            }
            StatefulStep.TimerAlarmState timerAlarmState = computeTimerAlarmState(mStepIndex, mStepIndex);

            // The alarm state takes precedence; the timer state is consulted only when the alarm
            // state is unavailable.
            if (timerAlarmState == StatefulStep.TimerAlarmState.UNAVAILABLE) {
                timerAlarmState = computeTimerState(mStepIndex, mStepIndex);
            }

            if (timerAlarmState != StatefulStep.TimerAlarmState.UNAVAILABLE) {
                refreshCurrentStep();
            }

            if (timerAlarmState == StatefulStep.TimerAlarmState.ENABLED || timerAlarmState == StatefulStep.TimerAlarmState.TRIGGERED) {
                // Reposting ACTIVE restores the sticky recipe state for subscribers when an alarm
                // or timer is enabled or has triggered.
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
            }
        }
    }

    /**
     * Abstract; each subclass builds the text for the given appliance level.
     */
    public abstract SpannableStringBuilder getApplicationInformation(Context context, int applianceLevel);
}
