/*
 * Runs an SnT recipe step by step: it reacts to step changes, drives the countdown for cooking
 * steps, and tells the dashboard what to show. Step changes and recipe start go through
 * setOnAirForStep, which reads the step type key and either posts an ACTIVE state and shows a
 * preparation alert, or posts COOKING and creates a countdown from the step's cooking duration.
 * Timer callbacks then publish TimerEvent and RecipeEvent objects on the default EventBus, which
 * SnTDashboardContainer listens to, and refresh the step list. The container is reached through
 * AddonManager by this holder's addon id.
 */
package com.zensavo.cookeat.addons.snt.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.snt.SnTConstants;
import com.zensavo.cookeat.addons.snt.utils.SnTParameters;
import com.zensavo.cookeat.utils.RecipeUtils;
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

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SnTRecipeHolder extends AbsRecipeHolder {

    public static final String DOMAIN = "PRO_AUT";

    protected SnTRecipeHolder(long addonId, RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), addonId, recipe);
        // Registers the inherited mTimerInterface with the GSTimerManager passed to super.
        mTimerManager.register(mTimerInterface);
    }

    @Override
    protected void onStepIndexChanged(RecipesStep step) {
        setOnAirForStep(step);
    }

    @Override
    protected void onRecipeStarted() {
        super.onRecipeStarted();
        // A negative step index or no recipe means there is nothing to set up yet.
        if (mStepIndex >= 0 && mRecipe != null) {
            List<RecipesStep> steps = mRecipe.getSteps();
            RecipesStep step = steps.get(mStepIndex);
            setOnAirForStep(step);
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void setRecipe(RecipesRecipe recipe) {
        super.setRecipe(recipe);
        // Also hands the recipe to the weighing manager.
        WeighingManager.getInstance().loadRecipe(recipe);
    }

    @Override
    protected void onRecipeFinished() {
        super.onRecipeFinished();
        // The dashboard container is touched only for connectible appliances, the same rule
        // setOnAirForStep follows.
        if (getAddon().isApplianceConnectible()) {
            getSnTDashboardContainer().reset();
        }
    }

    /**
     * Provide application information for the step # stepIndex
     * @param context the context needed to format the string
     * @param stepIndex the step index of the interested step
     * @return the corresponding spannable string
     */
    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int stepIndex) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // stepIndex must be a valid index into the recipe's steps, or get throws.
        RecipesStep step = mRecipe.getSteps().get(stepIndex);
        SnTParameters parameters =
                SnTParameters.createSnTParameters(step, RecipeUtils.getApplianceGroup(getAddonId()));

        String programName = parameters.getProgramName();
        String duration = parameters.getDuration();

        // The name is skipped only when null, the duration also when empty; each present value
        // becomes a label with a bold value, joined by a newline when both exist, so a name plus
        // duration "600" gives two lines.
        if (programName != null){
            builder.append(Utils.createLabelAndBoldValue(context,
                    R.string.common_recipedetail_sbs_appliance_mode,
                    programName));
        }

        if (!TextUtils.isEmpty(duration)) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(Utils.createLabelAndBoldValue(context,
                    R.string.common_recipedetail_sbs_appliance_duration,
                    RecipesUtils.formatDuration(context, duration)));
        }

        return builder;
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    @Override
    public boolean shouldShowWeighingButton(int stepIndex) {
        RecipesStep recipesStep = mRecipe.getSteps().get(stepIndex);
        // Both a kitchen scale and at least one weighable ingredient in the step are needed.
        return WeighingHelper.hasKitchenScale() && WeighingUtils.hasWeightibleIngredient(recipesStep);
    }

    @Override
    protected void onTimerStarted(long milliseconds) {
        // Starting marks the recipe as cooking before the first time value is sent.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(milliseconds);
    }

    @Override
    protected void onTimerFinished() {
        updateWithTimerEnd();
    }

    @Override
    protected void onTimerTicked(long milliseconds) {
        // Each tick sends a plain TimerEvent here and a sticky one through updateWithTimerTick, so
        // a subscriber sees two events per tick with the same value.
        EventBus.getDefault().post(new TimerEvent(milliseconds, getAddonId()));
        updateWithTimerTick(milliseconds);
    }

    @Override
    protected void onTimerStopped() {
        updateWithTimerStop();
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int displayedStepIndex, int currentStepIndex) {
        // The default UNAVAILABLE covers a missing recipe or steps, a recipe not yet started, and
        // steps without exactly one duration parameter.
        StatefulStep.TimerAlarmState timerState = StatefulStep.TimerAlarmState.UNAVAILABLE;

        if (mRecipe != null && mRecipe.getSteps() != null) {
            List<RecipesOperation> recipesOperations = RecipesUtils.getOperationsForApplianceGroup(
                    mRecipe.getSteps().get(displayedStepIndex),
                    getAddon().getApplianceGroupId());

            // Timer is available when one (and only one) duration is in param
            boolean timerAvailable = RecipesUtils.hasOnlyOneDurationParameter(recipesOperations);

            if (isRecipeStarted() && timerAvailable) {
                // On the current step, a positive value left while not running gives ENABLED,
                // running gives RUNNING, and a value of 0 while not running gives TRIGGERED; any
                // other step gives DISABLED.
                if (displayedStepIndex == currentStepIndex) {
                    if (getTimerValue() > 0 && !isTimerRunning()) {
                        timerState = StatefulStep.TimerAlarmState.ENABLED;
                    } else if (isTimerRunning()){
                        timerState = StatefulStep.TimerAlarmState.RUNNING;
                    } else {
                        timerState = StatefulStep.TimerAlarmState.TRIGGERED;
                    }
                } else {
                    timerState = StatefulStep.TimerAlarmState.DISABLED;
                }
            }
        }

        return timerState;
    }

    @Override
    protected boolean isRedoStepAllowed() {
        return true;
    }

    @Override
    protected void startStepTimer() {
        // The timer is changed first and the current step refreshed after, so the refresh sees the
        // new timer.
        startTimer();
        refreshCurrentStep();
    }

    @Override
    protected void stopStepTimer() {
        stopTimer();
        refreshCurrentStep();
    }

    @Override
    protected long getInitialTimerDuration(RecipesStep step) {
        // Only COOKING steps use this appliance group's cooking duration, rounded to a long; a
        // missing type or key falls back to the parent, and valueOf throws
        // IllegalArgumentException on any other key.
        if (step.getType() != null && step.getType().getKey() != null &&
                SnTConstants.StepType.COOKING == SnTConstants.StepType.valueOf(step.getType().getKey())) {
            return Math.round(RecipesUtils.getCookingDuration(step, RecipeUtils.getApplianceGroup(getAddonId())));
        }
        return super.getInitialTimerDuration(step);
    }

    /**
     * Update the dashboard view during the running timer.
     * @param duration the remaining timer
     */
    private void updateWithTimerTick(long duration) {
        // Sticky, so a subscriber that registers later still gets the latest remaining time.
        EventBus.getDefault().postSticky(new TimerEvent(duration, getAddonId()));
    }

    /**
     * Update the dashboard view with a finished timer.
     */
    private void updateWithTimerEnd() {
        // The end sends a plain zero and the stop a sticky zero; both then post a sticky ACTIVE
        // state and refresh all steps.
        EventBus.getDefault().post(new TimerEvent(0, getAddonId()));
        // Refreshing the step information or widget state
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    /**
     * Update the dashboard view with a stopped timer.
     */
    private void updateWithTimerStop() {
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        // Refreshing the step information or widget state
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    /**
     * This method configures the view depending on the step: cooking/preparation, and creates the
     * countdown timer for a cooking step.
     * @param step the step to setup
     */
    private void setOnAirForStep(RecipesStep step) {
        // Without a type key the step is left as is, with no event and no timer.
        if (step.getType() == null || step.getType().getKey() == null) {
            return;
        }
        // Any key other than COOKING or PREPARATION makes valueOf throw.
        SnTConstants.StepType type = SnTConstants.StepType.valueOf(step.getType().getKey());
        switch (type) {
            case PREPARATION:
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
                if (getAddon().isApplianceConnectible()) {
                    getSnTDashboardContainer().setStepPreparation();
                }
                break;
            case COOKING:
                if (getAddon().isApplianceConnectible()) {
                    // Reset alert when step with preparation just before a step cooking
                    getSnTDashboardContainer().reset();
                }

                // For cooking type of step we update the view
                EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                long duration = getInitialTimerDuration(step);
                // No countdown is created for a zero or negative duration; the COOKING state is
                // still posted.
                if (duration > 0) {
                    createCountDownTimer(duration);
                }
                break;
        }
    }
    
    /**
     * Convenient method to get the SnTDashboardContainer from the current addon.
     * @return the associated SnTDashboardContainer
     */
    private SnTDashboardContainer getSnTDashboardContainer() {
        // The cast holds because SnTAddon creates an SnTDashboardContainer as its container.
        return (SnTDashboardContainer) AddonManager.getInstance()
                .getAddonForId(getAddonId()).getDashboardContainer();
    }
}
