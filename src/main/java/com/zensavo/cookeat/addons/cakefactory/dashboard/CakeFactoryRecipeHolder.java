/*
 * Runs a cake-factory recipe step by step. When the step index changes, the step type decides what
 * happens: cooking steps reset the dashboard, post a COOKING state and arm a countdown, while
 * preparation steps post ACTIVE and show a preparation alert. Timer callbacks turn into sticky
 * TimerEvent and RecipeEvent posts, which the dashboard container picks up. Each step's timer
 * alarm state is worked out from the recipe, the selected step and the timer. The dashboard
 * container is not held in a field; it is fetched through the addon manager by addon id whenever
 * needed.
 */
package com.zensavo.cookeat.addons.cakefactory.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.cakefactory.utils.CakeFactoryConstants;
import com.zensavo.cookeat.addons.cakefactory.utils.CakeFactoryParameters;
import com.zensavo.cookeat.addons.snt.SnTConstants;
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

public class CakeFactoryRecipeHolder extends AbsRecipeHolder {

    public static final String DOMAIN = "PRO_CAK";

    protected CakeFactoryRecipeHolder(long addonId, RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), addonId, recipe);
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    @Override
    protected boolean isRedoStepAllowed() {
        return true;
    }

    @Override
    protected void onStepIndexChanged(RecipesStep step) {
        setOnAirForStep(step);
    }

    @Override
    protected void onRecipeStarted() {
        super.onRecipeStarted();
        // Skips the setup when no step is selected yet (negative index) or there is no recipe.
        if (mStepIndex >= 0 && mRecipe != null) {
            setOnAirForStep(mRecipe.getSteps().get(mStepIndex));
        }
    }

    @Override
    public void setRecipe(RecipesRecipe recipe) {
        super.setRecipe(recipe);
        // Loads the same recipe into the weighing manager so scale guidance follows the recipe now
        // shown.
        WeighingManager.getInstance().loadRecipe(recipe);
    }

    @Override
    protected void onRecipeFinished() {
        super.onRecipeFinished();
        getDashboardContainer().reset();
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int index) {

        SpannableStringBuilder information = new SpannableStringBuilder();

        // index must be a valid position in the recipe's steps, because get throws otherwise. The
        // parts are laid out as follows: mode on the first line, duration on a new line, and
        // temperature after " | " on that same line.
        CakeFactoryParameters cakefactoryOperations = CakeFactoryParameters.createCakeFactoryParameters(mRecipe.getSteps().get(index), RecipeUtils.getApplianceGroup(getAddonId()));

        String programName = cakefactoryOperations.getProgramName();
        String duration = cakefactoryOperations.getDuration();
        String temperature = cakefactoryOperations.getTemperature();

        // Only a null check here, so a program name that is present is always added with the mode
        // label.
        if (programName != null) {
            information.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_mode, programName));
        }

        boolean hasDuration = false;
        if (!TextUtils.isEmpty(duration)) {
            if (information.length() > 0)
                information.append("\n");
            information.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_duration,
                    RecipesUtils.formatDuration(context, duration)));
            hasDuration = true;
        }
        if (!TextUtils.isEmpty(temperature)) {
            if (hasDuration)
                information.append(" | ");
            information.append(Utils.createLabelAndBoldValue(context, R.string.common_recipedetail_sbs_appliance_temperature,
                    RecipeUtils.formatTemperature(context, temperature)));
        }

        return information;
    }

    @Override
    public boolean shouldShowWeighingButton(int index) {
        RecipesStep step = mRecipe.getSteps().get(index);
        // The weighing button needs both a kitchen scale and at least one weighable ingredient in
        // the step.
        return  WeighingHelper.hasKitchenScale()
                && WeighingUtils.hasWeightibleIngredient(step);
    }



    @Override
    protected void onTimerStarted(long initialValue) {
        // Starting the timer posts a sticky COOKING state, then the initial value as a sticky
        // TimerEvent.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(initialValue);
    }

    @Override
    protected void onTimerFinished() {
        updateWithTimerStop();
    }

    @Override
    protected void onTimerTicked(long currentValue) {
        // Each tick posts a plain TimerEvent, which the dashboard's onTimerEvent receives. It then
        // posts a sticky one through updateWithTimerTick.
        EventBus.getDefault().post(new TimerEvent(currentValue, getAddonId()));
        updateWithTimerTick(currentValue);
    }

    @Override
    protected void onTimerStopped() {
        updateWithTimerStop();
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int stepIndex, int selectedStepIndex) {

        // The state stays UNAVAILABLE when there is no recipe or step list, when the recipe hasn't
        // started, or when hasOnlyOneDurationParameter is false for the step's operations.
        // Example: on the selected step, a stopped timer holding 30000 ms gives ENABLED, a running
        // timer gives RUNNING, and a stopped timer at 0 gives TRIGGERED. Every other step is
        // DISABLED.
        StatefulStep.TimerAlarmState state = StatefulStep.TimerAlarmState.UNAVAILABLE;
        if (mRecipe != null && mRecipe.getSteps() != null ) {

            List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(mRecipe.getSteps().get(stepIndex), getAddon().getApplianceGroupId());
            boolean hasDurationParameter = RecipesUtils.hasOnlyOneDurationParameter(operations);

            if (isRecipeStarted() && hasDurationParameter) {
                if (stepIndex == selectedStepIndex) {
                    if (getTimerValue() > 0 && !isTimerRunning())
                        state = StatefulStep.TimerAlarmState.ENABLED;
                    else if (isTimerRunning())
                        state = StatefulStep.TimerAlarmState.RUNNING;
                    else
                        state = StatefulStep.TimerAlarmState.TRIGGERED;
                } else
                    state = StatefulStep.TimerAlarmState.DISABLED;
            }
        }
        return state;
    }

    @Override
    protected void startStepTimer() {
        // Refreshing the current step after the start or stop lets computeTimerState report the
        // new running state.
        startTimer();
        refreshCurrentStep();
    }

    @Override
    protected void stopStepTimer() {
        stopTimer();
        refreshCurrentStep();
    }

    private void updateWithTimerStop() {
        // Sticky posts of a zero TimerEvent and an ACTIVE state let subscribers that register
        // later also see that the timer stopped. refreshSteps then works out every step's state
        // again.
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    @Override
    protected long getInitialTimerDuration(RecipesStep step) {
        // The step key must name an SnTConstants.StepType constant, since valueOf throws
        // otherwise. Only cooking steps take their timer from the operations' cooking duration,
        // rounded to the nearest long. Every other step uses the base-class value.
        if (step.getType() != null && step.getType().getKey() != null && SnTConstants.StepType.COOKING == SnTConstants.StepType.valueOf(step.getType().getKey()))
            return Math.round(RecipesUtils.getCookingDuration(step, RecipeUtils.getApplianceGroup(getAddonId())));

        return super.getInitialTimerDuration(step);
    }

    private void updateWithTimerTick(long tick) {
        EventBus.getDefault().postSticky(new TimerEvent(tick, getAddonId()));
    }

    private void setOnAirForStep(RecipesStep step) {
        if (step.getType() != null && step.getType().getKey() != null) {
            // The key must name a CakeFactoryConstants.StepType constant. Step types other than
            // COOKING and PREPARATION fall through and nothing happens.
            CakeFactoryConstants.StepType stepType = CakeFactoryConstants.StepType.valueOf(step.getType().getKey());

            switch (stepType) {
                case COOKING:
                    // The dashboard is reset before a new countdown. The duration is cut down to
                    // an int, and a countdown is created only when it is positive, so 0 means no
                    // timer.
                    getDashboardContainer().reset();
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
                    int duration = (int) RecipesUtils.getCookingDuration(step, RecipeUtils.getApplianceGroup(getAddonId()));
                    if (duration > 0) {
                        createCountDownTimer(duration);
                    }
                    break;

                case PREPARATION:
                    EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
                    getDashboardContainer().setStepPreparation();
                    break;
            }
        }
    }

    private CakeFactoryDashboardContainer getDashboardContainer() {
        // Looked up on every call through the addon manager. This assumes the addon's container is
        // a CakeFactoryDashboardContainer, as CakeFactoryAddon creates it.
        return (CakeFactoryDashboardContainer) AddonManager.getInstance().getAddonForId(getAddonId()).getDashboardContainer();
    }
}
