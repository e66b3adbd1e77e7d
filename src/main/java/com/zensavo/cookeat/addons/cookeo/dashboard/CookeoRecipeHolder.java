/*
 * Manages recipe progress for a Cookeo addon. It runs per-step timers through the shared timer
 * manager and publishes RecipeEvent and TimerEvent on the EventBus for the dashboard. When the
 * appliance is connectible or BLE, recipe start, step changes and finish are mirrored through the
 * BLE connection holder. Entering a step destroys the previous timer and then creates a countdown,
 * a chronometer or nothing, depending on the step type, and posts a COOKING or ACTIVE state. When
 * a countdown ends on a ready BLE connection, the holder moves one step forward and refreshes the
 * Cookeo dashboard. In remote mode, steps show no timer controls.
 */
package com.zensavo.cookeat.addons.cookeo.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cookeo.CookeoUtils;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.api.utils.RecipesUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modtimer.GSTimerManager;

import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CookeoRecipeHolder extends AbsRecipeHolder {

    /**
     * Domain code returned by `getDomain`.
     */
    public static final String DOMAIN = "PRO_COO";

    protected CookeoRecipeHolder(final long addonId, final RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), addonId, recipe);
    }

    @Override
    protected void onStepIndexChanged(RecipesStep recipesStep) {
        // If appliance is in remote mode and step has changed then change it on the appliance itself
        if (mStepIndex > 0 && getAddon().isApplianceBle()) {
            getCookeoConnectionHolder().changeStep(mRecipe, mStepIndex - 1, mStepIndex);
        }
        // The timer is reset for the new step whether or not the appliance is BLE.
        setOnAirAndTimerForStep(recipesStep);
    }

    @Override
    protected void onRecipeStarted() {
        super.onRecipeStarted();

        // If appliance is in remote mode then send the recipe and start it on the appliance itself
        if (getAddon().isApplianceConnectible()) {
            getCookeoConnectionHolder().sendAndStartRecipe(mRecipe);
        }

        // If we are picking a step to start
        if (mStepIndex > 0 && mRecipe != null) {
            List<RecipesStep> steps = mRecipe.getSteps();
            if (steps.size() > mStepIndex) {
                setOnAirAndTimerForStep(steps.get(mStepIndex));
            }
        }
    }

    @Override
    protected void onRecipeFinished() {
        super.onRecipeFinished();

        // If appliance is in remote mode then stop the recipe on the appliance itself
        if (getAddon().isApplianceConnectible()) {
            getCookeoConnectionHolder().stopRecipe(mRecipe);
        }
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int stepIndex) {
        SpannableStringBuilder spannableStringBuilder = null;

        // Assumes a recipe is set.
        final RealmList<RecipesStep> steps = mRecipe.getSteps();
        if (getAddon() != null && getAddon().getApplianceGroupId() != null && stepIndex >= 0 && stepIndex < steps.size()) {
            // Retrieve duration for the current step and recipe appliance
            final List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(steps.get(stepIndex), getAddon().getApplianceGroupId());
            if (operations != null && !operations.isEmpty()) {
                try {
                    // Only the DURATION parameter of the first operation for this appliance group
                    // is used. Any exception while reading or formatting it leaves the result
                    // null.
                    final String duration = RecipesUtils.findParameterValue(operations.get(0).getParameters(), "DURATION");
                    if (!TextUtils.isEmpty(duration)) {
                        final CharSequence spanned = Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_duration, RecipesUtils.formatDuration(context, duration));
                        spannableStringBuilder = new SpannableStringBuilder(spanned);
                    }
                } catch (Exception ignored) {
                    // No information to return
                }
            }
        }

        // Null when the index is out of range or no duration is found.
        return spannableStringBuilder;
    }

    @Override
    public boolean shouldShowWeighingButton(int stepIndex) {
        // The index must be valid for the step list, or `get` throws.
        RecipesStep step = mRecipe.getSteps().get(stepIndex);
        return WeighingHelper.hasKitchenScale() && WeighingUtils.hasWeightibleIngredient(step);
    }

    private CookeoBleConnectionHolder getCookeoConnectionHolder() {
        // Assumes the addon's connection holder is a `CookeoBleConnectionHolder`.
        return (CookeoBleConnectionHolder) getAddon().getConnectionHolder();
    }

    /**
     * Put on air and update view when the timer is started.
     *
     * @param startTime Start time in milliseconds
     */
    @Override
    protected void onTimerStarted(long startTime) {
        // Sticky, so subscribers that register later still receive the COOKING state.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(startTime);
    }

    /**
     * Finish timer and update view.
     */
    @Override
    protected void onTimerFinished() {
        updateWithTimerEnd();
    }

    /**
     * Update timer and view with tick. This method is called on each tick of the
     * timer.
     *
     * @param traceTimer The current timer value in milliseconds
     */
    @Override
    protected void onTimerTicked(long traceTimer) {
        // Forwards the tick value with this addon's id, so each dashboard keeps only its own
        // ticks.
        EventBus.getDefault().post(new TimerEvent(traceTimer, getAddonId()));
        updateWithTimerTick(traceTimer);
    }

    /**
     * Stop timer and update view.
     */
    @Override
    protected void onTimerStopped() {
        updateWithTimerStop();
    }

    @Override
    public void finishRecipe() {
        // When the appliance is connectible, only finish the recipe if stopping it on the appliance succeeded
        if (!getAddon().isApplianceConnectible() || getCookeoConnectionHolder().stopRecipe(mRecipe)) {
            super.finishRecipe();
        }
    }

    @Override
    public void setRecipe(RecipesRecipe recipe) {
        super.setRecipe(recipe);
        WeighingManager.getInstance().loadRecipe(recipe);
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int recipeIndex, int currentStepIndex) {
        // Stays UNAVAILABLE with no recipe, in remote mode, before the recipe starts, or when the
        // duration check on the step's operations fails.
        StatefulStep.TimerAlarmState timerAlarmState = StatefulStep.TimerAlarmState.UNAVAILABLE;

        if (mRecipe != null && mRecipe.getSteps() != null) {
            // The parameter is used as a step index.
            final RecipesStep recipesStep = mRecipe.getSteps().get(recipeIndex);

            final boolean remoteMode = getAddon().isApplianceConnectible();
            final List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(recipesStep, getAddon().getApplianceGroupId());

            final boolean hasOnlyOneParameter = RecipesUtils.hasOnlyOneDurationParameter(operations);

            // Don't display timer if remote mode or if the recipe is not started
            if (!remoteMode && isRecipeStarted() && hasOnlyOneParameter) {
                // For the current step: ENABLED when time remains and the timer is stopped,
                // RUNNING while it runs, TRIGGERED once it is stopped at zero. Other steps get
                // DISABLED.
                if (recipeIndex == currentStepIndex) {
                    if (getTimerValue() > 0 && !isTimerRunning()) {
                        timerAlarmState = StatefulStep.TimerAlarmState.ENABLED;
                    } else if (isTimerRunning()) {
                        timerAlarmState = StatefulStep.TimerAlarmState.RUNNING;
                    } else {
                        timerAlarmState = StatefulStep.TimerAlarmState.TRIGGERED;
                    }
                } else {
                    timerAlarmState = StatefulStep.TimerAlarmState.DISABLED;
                }
            }
        }

        return timerAlarmState;
    }

    @Override
    protected void startStepTimer() {
        startTimer();
        // Refreshes the current step so its timer state reflects the change.
        refreshCurrentStep();
    }

    @Override
    protected void stopStepTimer() {
        stopTimer();
        refreshCurrentStep();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    @Override
    protected boolean isRedoStepAllowed() {
        // Redoing a step is not offered for this appliance.
        return false;
    }

    @Override
    protected long getInitialTimerDuration(RecipesStep recipesStep) {
        // Rounds the computed cooking duration to the nearest whole value, half up; for example,
        // 1500.5 becomes 1501.
        return Math.round(CookeoUtils.getCookingDuration(recipesStep));
    }

    private void updateWithTimerTick(long time) {
        // Sticky, so a dashboard created later can pick up the latest time.
        EventBus.getDefault().postSticky(new TimerEvent(time, getAddonId()));
    }

    private void updateWithTimerEnd() {
        // A zero duration clears the shown time when the countdown ends.
        EventBus.getDefault().post(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        // If appliance is in remote mode, ask to advance to next step
        if (getAddon().isApplianceBle() && getCookeoConnectionHolder().isConnectionReady()) {
            // Current step = next step. If it's the last step, do nothing
            setStepIndex(Math.min(mStepIndex + 1, mRecipe.getSteps().size() - 1));
            // Update views
            getCookeoDashboardContainer().refreshView();
        } else {
            // Without a ready BLE connection the step index stays the same, and only the step list
            // is refreshed.
            refreshSteps();
        }
    }

    private void updateWithTimerStop() {
        // Stopping resets the sticky time to 0 and returns the recipe state to ACTIVE.
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    private void setOnAirAndTimerForStep(RecipesStep recipesStep) {
        // Destroy previous timer if any
        destroyTimer();
        // Create a new timer
        if (recipesStep.getType() == null || recipesStep.getType().getName() == null || recipesStep.getType().getKey() == null) {
            // A step without a type, name or key gets no timer, and the recipe state is set to
            // ACTIVE.
            EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        } else {
            switch (recipesStep.getType().getKey()) {
                case "COOKING":
                case "COOKING_HIGH_PRESSURE":
                case "COOKING_LOW_PRESSURE":
                    // Put on air
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                    // Determine duration
                    long duration = getInitialTimerDuration(recipesStep);
                    // A zero or negative duration creates no countdown, but COOKING has already
                    // been posted.
                    if (duration > 0) {
                        // Init timer
                        createCountDownTimer(duration);
                    }
                    break;
                case "KEEP_WARM":
                    // Put on air
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                    // Start chronometer
                    createChronometerTimer(0);
                    // The keep warm chronometer starts from 0 right away. The browning chronometer
                    // below is created but not started here.
                    startTimer();
                    break;
                case "BROWNING":
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                    createChronometerTimer(0);
                    break;
                case "ADD_INGREDIENT":
                case "PREPARATION":
                default:
                    // Any other key gets no timer, since the previous one was destroyed above, and
                    // the state is set to ACTIVE.
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
            }
        }
    }

    private CookeoDashboardContainer getCookeoDashboardContainer() {
        // Assumes the addon is registered and its dashboard container is a
        // `CookeoDashboardContainer`.
        return (CookeoDashboardContainer) AddonManager.getInstance().getAddonForId(getAddonId()).getDashboardContainer();
    }
}
