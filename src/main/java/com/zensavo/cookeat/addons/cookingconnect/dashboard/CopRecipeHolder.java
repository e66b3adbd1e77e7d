/*
 * Drives the COP countdown for a recipe. When the current step changes, a COOKING step gets a
 * timer sized from the DURATION parameters of its operations for the addon's appliance group.
 * Timer callbacks from the base class become sticky TimerEvents and RecipeEvents on the EventBus,
 * which CopDashboardContainer reads for the remaining time. computeTimerState picks each step's
 * alarm state from its type, whether the recipe has started, and the timer's value and running
 * flag.
 */
package com.zensavo.cookeat.addons.cookingconnect.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zensavo.cookeat.addons.cookingconnect.CopConstants;
import com.zensavo.cookeat.addons.cookingconnect.CopUtils;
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
import com.zensavo.modtimer.GSTimerManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CopRecipeHolder extends AbsRecipeHolder {

    public static final String DOMAIN = "PRO_COP";

    CopRecipeHolder(long addonId, RecipesRecipe recipe) {
        super(GSTimerManager.getInstance(), addonId, recipe);
    }

    @Override
    public void setRecipe(RecipesRecipe recipe) {
        super.setRecipe(recipe);
        // Every recipe set through here is also loaded into the weighing manager.
        WeighingManager.getInstance().loadRecipe(recipe);
    }

    @Override
    protected void onStepIndexChanged(RecipesStep step) {
        setOnAirAndTimerForStep(step);
    }

    private void setOnAirAndTimerForStep(RecipesStep step) {
        long duration = getInitialTimerDuration(step);

        // A cooking step whose operations give no duration, or whose lookup failed, gets 0 and no
        // countdown.
        if (duration > 0) {
            createCountDownTimer(duration);
        }
    }

    @Override
    public boolean shouldShowWeighingButton(int index) {
        // index must be a valid position in mRecipe's step list; the button needs both a kitchen
        // scale and a weighable ingredient in that step.
        RecipesStep step = mRecipe.getSteps().get(index);
        return WeighingHelper.hasKitchenScale() &&
                WeighingUtils.hasWeightibleIngredient(step);
    }

    @Override
    protected void onTimerStarted(long initialWaitingTime) {
        // COOKING is posted before the first tick, so listeners see the recipe as cooking when the
        // initial value arrives.
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.COOKING));
        updateWithTimerTick(initialWaitingTime);
    }

    @Override
    protected void onTimerFinished() {
        // Finishing and stopping end the same way: the time drops to 0, the recipe goes back to
        // ACTIVE and the steps are refreshed.
        updateWithTimerEnd();
    }

    @Override
    protected void onTimerTicked(long milliseconds) {
        updateWithTimerTick(milliseconds);
    }

    @Override
    protected void onTimerStopped() {
        updateWithTimerEnd();
    }

    @Override
    protected StatefulStep.TimerAlarmState computeTimerState(int index, int stepIndex) {
        // Stays UNAVAILABLE for steps that are not COOKING, before the recipe starts, or when
        // hasOnlyOneTimerProgram is false for the step's operations.
        StatefulStep.TimerAlarmState timerState = StatefulStep.TimerAlarmState.UNAVAILABLE;

        if (mRecipe != null && mRecipe.getSteps() != null) {
            RecipesStep step = mRecipe.getSteps().get(index);

            // A step without a type is not a COOKING step, as in getInitialTimerDuration.
            boolean isCookingStep = step.getType() != null
                    && CopConstants.COOKING.equalsIgnoreCase(step.getType().getKey());
            List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, getAddon().getApplianceGroupId());
            boolean hasOnlyOneTimerProgramForStep = RecipesUtils.hasOnlyOneTimerProgram(operations, CopConstants.ProgramKey.TIMER);
            if (isCookingStep && isRecipeStarted() && hasOnlyOneTimerProgramForStep) {
                // Only the current step can be ENABLED, RUNNING or TRIGGERED, and other eligible
                // steps are DISABLED; e.g. a timer value of 30000 with no timer running gives
                // ENABLED, and 0 with none running gives TRIGGERED.
                if (index == stepIndex) {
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
        }

        return timerState;
    }

    @Override
    protected void startStepTimer() {
        // The current step is refreshed after the timer call so it is redrawn with the new timer
        // state.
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
        // Only COOKING steps take their duration from their operations' DURATION parameters; other
        // types defer to the base class.
        if (step.getType() != null && CopConstants.COOKING.equals(step.getType().getKey())) {
            return CopUtils.getStepDuration(step, getAddon().getApplianceGroupId());
        } else {
            return super.getInitialTimerDuration(step);
        }
    }

    private void updateWithTimerTick(long milliseconds) {
        // postSticky keeps this latest TimerEvent on the bus, replacing the previous one.
        EventBus.getDefault().postSticky(new TimerEvent(milliseconds, getAddonId()));
    }

    private void updateWithTimerEnd() {
        // A 0 value resets the dashboard's remaining time for this addon.
        EventBus.getDefault().postSticky(new TimerEvent(0, getAddonId()));
        EventBus.getDefault().postSticky(new RecipeEvent(RecipeEvent.RecipeState.ACTIVE));
        refreshSteps();
    }

    @Override
    public SpannableStringBuilder getApplicationInformation(Context context, int stepIndex) {
        return null;
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }
}
