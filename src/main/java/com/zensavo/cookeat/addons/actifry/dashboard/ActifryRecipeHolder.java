/*
 * Drives the step-by-step flow of a recipe for the fryer addon. When the appliance is connectible,
 * recipe start, step changes and stop are forwarded to the BLE connection holder, and each new
 * step goes through setOnAirAndTimerForStep, which resets the timer and, by step type, sets the
 * recipe state and dashboard. A countdown from the shared timer manager reports back through
 * onTimer*, and those callbacks post sticky TimerEvent and RecipeEvent messages that the dashboard
 * container listens for. When a timer ends with a connected appliance, the holder advances to the
 * next step itself.
 */
package com.zensavo.cookeat.addons.actifry.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.actifry.ActifryConstants;
import com.zensavo.cookeat.addons.actifry.utils.ActifryParameters;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.mod.user.helpers.StringUtils;
import com.zensavo.modrecipes.api.RecipesHelper;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActifryRecipeHolder extends AbsRecipeHolder {
    /**
     * Returned by getDomain.
     */
    public static final String DOMAIN = "PRO_ACT";
    /**
     * Toggled by the application lifecycle callbacks and read by isAllowingTimerCreation; starts
     * true.
     */
    private boolean isAppInForeground = true;

    protected ActifryRecipeHolder(long addonId, RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), addonId, recipe);
        // Registers this holder's timer callbacks with the shared manager so the onTimer*
        // overrides get called.
        mTimerManager.register(mTimerInterface);
    }

    @Override
    protected void onStepIndexChanged(RecipesStep newStep) {
        // If future step
        if (mStepIndex > 0 && getAddon().isApplianceConnectible()) {
            getActifryConnectionHolder().changeStep(mRecipe, mStepIndex);
        }
        setOnAirAndTimerForStep(newStep);
    }

    @Override
    protected void onRecipeStarted() {
        super.onRecipeStarted();

        if (getAddon().isApplianceConnectible()) {
            getActifryConnectionHolder().startRecipe(mRecipe);
        }

        // Don't launch appliance action at recipes' start, because appliance was already started with start recipe call, let's just launch timer if needed
        if (mStepIndex >= 0 && mRecipe != null) {
            setOnAirAndTimerForStep(mRecipe.getSteps().get(mStepIndex));
        }
    }

    @Override
    public void finishRecipe() {
        super.finishRecipe();
        // The base finish runs first, then the connected appliance is told to stop.
        if (getAddon().isApplianceConnectible()) {
            getActifryConnectionHolder().stopRecipe();
        }
    }

    @Override
    protected void onRecipeFinished() {
        super.onRecipeFinished();

        if (getAddon().isApplianceConnectible()) {
            getActifryDashboardContainer().reset();
        }
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int stepIndex) {
        String applianceGroupId = getAddon().getApplianceGroupId();
        // Returns null, not an empty text, when there is no appliance group or the step has no
        // operations for it.
        if (applianceGroupId == null) {
            return null;
        }
        RecipesStep step = mRecipe.getSteps().get(stepIndex);

        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroupId);
        if (operations == null || operations.isEmpty()) {
            return null;
        }

        SpannableStringBuilder stringifiedOperations = null;

        // Multi operations: one operation per line / else one mode per line
        if (RecipesHelper.isMultiOperationStep(step, applianceGroupId)) {
            stringifiedOperations = new SpannableStringBuilder();
            for (RecipesOperation operation : operations) {
                String duration = RecipesUtils.findParameterValue(operation.getParameters(), "DURATION");

                stringifiedOperations.append(operation.getProgram().getName());
                if (!StringUtils.isEmpty(duration)) {
                    stringifiedOperations.append(" (").append(RecipesUtils.formatDuration(context, duration)).append(")");
                }
                stringifiedOperations.append("\n");
            }

            // Remove last new line on last step
            stringifiedOperations.delete(stringifiedOperations.length() - 1, stringifiedOperations.length());
        } else {
            ActifryParameters actifryParameters = ActifryParameters.createActifryParameters(step, applianceGroupId);

            String programName = actifryParameters.getProgramName();
            String duration = actifryParameters.getDuration();
            String temperature = actifryParameters.getTemperature();

            // Up to three label/bold-value lines in the order mode, duration, temperature, with a
            // newline only between lines present; an empty program name is still appended because
            // only null is checked, and with nothing set the builder stays empty.
            stringifiedOperations = new SpannableStringBuilder();
            if (programName != null) {
                stringifiedOperations.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_mode, programName));
            }

            if (!TextUtils.isEmpty(duration)) {
                if (stringifiedOperations.length() > 0) {
                    stringifiedOperations.append("\n");
                }
                stringifiedOperations.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_duration, RecipesUtils.formatDuration(context, duration)));
            }

            if (!TextUtils.isEmpty(temperature)) {
                if (stringifiedOperations.length() > 0) {
                    stringifiedOperations.append("\n");
                }

                String formattedTemperature = RecipeUtils.formatTemperature(context, temperature);
                stringifiedOperations.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_temperature, formattedTemperature));
            }
        }
        return stringifiedOperations;
    }

    @Override
    public boolean shouldShowWeighingButton(int stepIndex) {
        RecipesStep step = mRecipe.getSteps().get(stepIndex);
        // True only when a kitchen scale is available and this step has an ingredient that can be
        // weighed.
        return WeighingHelper.hasKitchenScale() && WeighingUtils.hasWeightibleIngredient(step);
    }

    private ActifryBleConnectionHolder getActifryConnectionHolder() {
        // Looked up from the AddonManager on every call; the cast requires this addon's connection
        // holder to be the BLE type.
        return (ActifryBleConnectionHolder) AddonManager.getInstance().getAddonForId(getAddonId()).getConnectionHolder();
    }

    @Override
    protected void onTimerStarted(long duration) {
        // A starting timer switches the recipe state to cooking, then posts the initial value as
        // the first tick.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(duration);
    }

    @Override
    protected void onTimerFinished() {
        updateWithTimerEnd();
    }

    @Override
    protected void onTimerTicked(long millisec) {
        updateWithTimerTick(millisec);
    }

    @Override
    protected void onTimerStopped() {
        updateWithTimerStop();
    }

    private void updateWithTimerTick(long millisec) {
        // Posted sticky, so the bus keeps the latest value per event type for later subscribers.
        EventBus.getDefault().postSticky(new TimerEvent(millisec, getAddonId()));
    }

    private void updateWithTimerEnd() {
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));

        // With a connected appliance and a started recipe, the end of a timer advances one step,
        // clamped at the last: with 5 steps, index 4 stays 4. Otherwise only the step list is
        // refreshed.
        if (getAddon().isApplianceConnectible() && isRecipeStarted()) {
            setStepIndex(Math.min(mStepIndex + 1, mRecipe.getSteps().size() - 1));
            getActifryDashboardContainer().refreshView();
        } else {
            refreshSteps();
        }
    }

    private void updateWithTimerStop() {
        // Unblock the counter
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));

        // Unblock the step
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int itemPosition, int stepIndex) {
        StatefulStep.TimerAlarmState timerState = StatefulStep.TimerAlarmState.UNAVAILABLE;
        if (mRecipe == null || mRecipe.getSteps() == null) {
            return timerState;
        }
        RecipesStep step = mRecipe.getSteps().get(itemPosition);
        boolean applianceConnected = getAddon().isApplianceConnectible();
        boolean stepHasOneDurationParameter = RecipesUtils.hasOnlyOneDurationParameter(RecipesUtils.getOperationsForApplianceGroup(step, getAddon().getApplianceGroupId()));

        if (!applianceConnected && isRecipeStarted() && stepHasOneDurationParameter) {
            if (itemPosition == stepIndex) {
                if (getTimerValue() > 0 && !isTimerRunning()) {
                    timerState = StatefulStep.TimerAlarmState.ENABLED;
                } else if (isTimerRunning()) {
                    timerState = StatefulStep.TimerAlarmState.RUNNING;
                } else {
                    timerState = StatefulStep.TimerAlarmState.TRIGGERED;
                }
            } else {
                timerState = StatefulStep.TimerAlarmState.DISABLED;
            }
        }

        return timerState;
    }


    @Override
    protected void startStepTimer() {
        startTimer();
        // Refreshing redraws the current step so its timer state is computed again after the
        // change.
        refreshCurrentStep();
    }

    @Override
    protected void stopStepTimer() {
        stopTimer();
        refreshCurrentStep();
    }

    @Override
    protected boolean isRedoStepAllowed() {
        // Redoing a step is always allowed for this addon.
        return true;
    }

    @Override
    public void onApplicationBackground() {
        super.onApplicationBackground();
        isAppInForeground = false;
    }

    @Override
    public void onApplicationForeground() {
        super.onApplicationForeground();
        isAppInForeground = true;
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    @Override
    public void setRecipe(RecipesRecipe recipe) {
        super.setRecipe(recipe);
        // Load the recipe's weighing data into the WeighingManager
        WeighingManager.getInstance().loadRecipe(recipe);
    }

    @Override
    protected long getInitialTimerDuration(RecipesStep recipeStep) {
        // Rounds the step's cooking duration for this appliance group to a whole value, e.g. 89.6
        // becomes 90.
        return Math.round(RecipesUtils.getCookingDuration(recipeStep, getAddon().getApplianceGroupId()));
    }

    // No timer creation is allowed when we're in background and there is already a timer running
    public boolean isAllowingTimerCreation() {
        // Refused only when a timer id already exists and the app is in the background.
        return (mTimerId == null || isAppInForeground);
    }


    /**
     * Updates the recipe state, the dashboard and the countdown timer for the given step
     *
     * @param step the step to interact with
     */
    private void setOnAirAndTimerForStep(RecipesStep step) {
        // Destroying first means a previous step's timer never carries over, even when the new
        // step has no type and the method returns.
        destroyTimer();

        if (step.getType() == null || step.getType().getKey() == null) {
            return;
        }

        ActifryConstants.StepType stepType = ActifryConstants.StepType.valueOf(step.getType().getKey());
        switch (stepType) {
            case COOKING:
                // A cooking step resets the dashboard, marks the recipe as cooking and starts a
                // countdown only for a positive duration; 0 leaves no timer.
                getActifryDashboardContainer().reset();

                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));

                long timerDuration = getInitialTimerDuration(step);
                if (timerDuration > 0) {
                    createCountDownTimer(timerDuration);
                }
                break;
            case PREPARATION:
                // A preparation step returns the recipe to ACTIVE and shows the preparation alert
                // on the dashboard.
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
                getActifryDashboardContainer().changedStepStateToPreparation();
                break;
        }
    }

    private ActifryDashboardContainer getActifryDashboardContainer() {
        // Looked up from the AddonManager on every call; the cast requires this addon's dashboard
        // container to be the fryer one.
        return (ActifryDashboardContainer) AddonManager.getInstance().getAddonForId(getAddonId()).getDashboardContainer();
    }
}
