/*
 * Runs the steam appliance addon's step-by-step recipe flow on top of AbsRecipeHolder. When the
 * recipe starts or the step changes, setOnAirForStep reads the step type. A cooking step resets
 * the dashboard, posts a sticky COOKING state and creates a countdown from the step's cooking
 * duration. A preparation step posts ACTIVE and switches the dashboard to preparation. Timer
 * callbacks from the base class turn remaining milliseconds into EventBus TimerEvents, and a stop
 * or finish posts zero time, reverts to ACTIVE and refreshes the steps. The recipe, step index and
 * timer fields are inherited, and the dashboard container is fetched from AddonManager on every
 * access.
 */
package com.zensavo.cookeat.addons.steamup

import android.content.Context
import android.text.SpannableStringBuilder

import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.steamup.SteamUpConstants.StepType
import com.zensavo.cookeat.addons.steamup.SteamUpParameters.Companion.createSteamUpParameters
import com.zensavo.cookeat.utils.RecipeUtils.getApplianceGroup
import com.zensavo.cookeat.utils.Utils.createLabelAndBoldValue
import com.zensavo.cookeat.weighing.WeighingHelper
import com.zensavo.cookeat.weighing.utils.WeighingUtils
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.beans.get.RecipesStep
import com.zensavo.modrecipes.api.events.RecipeEvent
import com.zensavo.modrecipes.api.events.TimerEvent
import com.zensavo.modrecipes.api.utils.RecipesUtils.formatDuration
import com.zensavo.modrecipes.api.utils.RecipesUtils.getCookingDuration
import com.zensavo.modrecipes.api.utils.RecipesUtils.getOperationsForApplianceGroup
import com.zensavo.modrecipes.api.utils.RecipesUtils.hasOnlyOneDurationParameter
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep.TimerAlarmState
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modtimer.GSTimerManager

import org.greenrobot.eventbus.EventBus

class SteamUpRecipeHolder(addonId: Long, recipe: RecipesRecipe?) :
    AbsRecipeHolder(GSTimerManager.getInstance(), addonId, recipe) {

    override fun getDomain(): String {
        return DOMAIN
    }

    override fun onStepIndexChanged(step: RecipesStep) {
        setOnAirForStep(step)
    }

    /**
     * Builds up to two lines, the program name and then the formatted duration, skipping any blank
     * value, so a step with neither gives an empty builder. The duration branch needs a non-null
     * context because of the assertion.
     */
    override fun getApplicationInformation(context: Context?, stepIndex: Int): SpannableStringBuilder? {
        val builder = SpannableStringBuilder()
        // stepIndex must be a valid index into mRecipe.steps, or the lookup throws.
        val step = mRecipe.steps[stepIndex] as RecipesStep
        val appliance = getApplianceGroup(addonId)
        val parameters = createSteamUpParameters(step, appliance)
        if (!parameters.programName.isBlank()) {
            builder.append(createLabelAndBoldValue(
                context,
                R.string.common_recipedetail_sbs_appliance_mode,
                parameters.programName
            ))

        }
        if (!parameters.duration.isBlank()) {
            // The newline is added only when the mode line came first, so a duration-only result
            // has no leading break.
            if (!builder.isEmpty()) builder.append("\n")
            builder.append(
                createLabelAndBoldValue(
                    context!!,
                    R.string.common_recipedetail_sbs_appliance_duration,
                    formatDuration(context, parameters.duration)
                )
            )
        }
        return builder
    }

    /**
     * The button shows only when a kitchen scale is present and the step has at least one
     * weighable ingredient.
     */
    override fun shouldShowWeighingButton(stepIndex: Int): Boolean {
        val step = mRecipe.steps[stepIndex] as RecipesStep
        return WeighingHelper.hasKitchenScale() && WeighingUtils.hasWeightibleIngredient(step)
    }

    override fun onTimerStarted(milliSecondsUntilFinish: Long) {
        // The COOKING state is sticky, so subscribers that register after the timer starts still
        // receive it.
        EventBus.getDefault().postSticky(RecipeEvent(RecipeEvent.RecipeState.COOKING))
        updateWithTimerTick(milliSecondsUntilFinish)
    }

    override fun onTimerFinished() {
        updateWithTimerStop()
    }

    override fun onTimerTicked(milliSecondsUntilFinish: Long) {
        // Each tick posts a plain TimerEvent here, then a sticky one with the same values through
        // updateWithTimerTick.
        EventBus.getDefault().post(
            TimerEvent(
                milliSecondsUntilFinish,
                addonId
            )
        )
        updateWithTimerTick(milliSecondsUntilFinish)
    }

    private fun setOnAirForStep(step: RecipesStep) {
        // A null type or key does nothing. A key that matches no StepType constant makes valueOf
        // throw IllegalArgumentException.
        if (step.type != null && step.type.key != null) {
            when (StepType.valueOf(step.type.key)) {
                StepType.COOKING -> {
                    // The dashboard is reset before the new cooking state is posted, so no values
                    // from the earlier step remain.
                    dashboardContainer.reset()

                    EventBus.getDefault().postSticky(RecipeEvent(RecipeEvent.RecipeState.COOKING))
                    // toInt truncates the duration, so 90.6 becomes 90. A zero or negative result
                    // starts no countdown.
                    val timerDuration = getCookingDuration(step, getApplianceGroup(addonId)).toInt()
                    if (timerDuration > 0) {
                        // TODO : stop timer when changing step?
                        createCountDownTimer(timerDuration.toLong())
                    }
                }
                StepType.PREPARATION -> {
                    EventBus.getDefault().postSticky(RecipeEvent(RecipeEvent.RecipeState.ACTIVE))
                    dashboardContainer.setStepPreparation()
                }
            }
        }
    }

    /**
     * The addon is looked up on every access. This throws if no addon exists for addonId, or if
     * its container is not a SteamUpDashboardContainer.
     */
    private val dashboardContainer: SteamUpDashboardContainer
        get() = (AddonManager.getInstance().getAddonForId(addonId)!!.dashboardContainer) as SteamUpDashboardContainer


    private fun updateWithTimerTick(milliSecondsUntilFinish: Long) {
        // The event is sticky, so the latest remaining time is replayed to late subscribers.
        EventBus.getDefault().postSticky(
            TimerEvent(
                milliSecondsUntilFinish,
                addonId
            )
        )
    }

    /**
     * Posts zero time first, then ACTIVE, and then refreshes the steps so their timer states are
     * recomputed from the stopped timer.
     */
    private fun updateWithTimerStop() {
        EventBus.getDefault().postSticky(TimerEvent(0, addonId))
        EventBus.getDefault().postSticky(RecipeEvent(RecipeEvent.RecipeState.ACTIVE))
        refreshSteps()
    }

    override fun onRecipeFinished() {
        // The base class finishes the recipe before this dashboard is cleared.
        super.onRecipeFinished()
        dashboardContainer.reset()
    }

    override fun onTimerStopped() {
        updateWithTimerStop()
    }

    /**
     * Gives UNAVAILABLE unless the recipe is started and the step has exactly one duration
     * parameter, and gives DISABLED for any step other than the current one. On the current step,
     * timerValue 5000 with no timer running gives ENABLED, a running timer gives RUNNING, and
     * timerValue 0 with no timer running gives TRIGGERED.
     */
    override fun computeTimerState(
        stepIndex: Int,
        currentStepIndex: Int
    ): TimerAlarmState {

        var state = TimerAlarmState.UNAVAILABLE
        if (mRecipe != null && mRecipe.steps != null) {
            val step = mRecipe.steps[stepIndex] as RecipesStep
            val hasOnlyOneDurationParameter =
                hasOnlyOneDurationParameter(getOperationsForApplianceGroup(step, addon!!.applianceGroupId))
            if (isRecipeStarted && hasOnlyOneDurationParameter) {
                if (stepIndex == currentStepIndex) {
                    state =
                        if (timerValue > 0 && !isTimerRunning) TimerAlarmState.ENABLED else if (isTimerRunning) TimerAlarmState.RUNNING else TimerAlarmState.TRIGGERED
                } else {
                    state = TimerAlarmState.DISABLED
                }
            }
        }
        return state
    }

    override fun startStepTimer() {
        startTimer()

        // Refreshes the current step after the timer changes, so computeTimerState shows it as
        // RUNNING or no longer running.
        refreshCurrentStep()
    }

    override fun stopStepTimer() {
        stopTimer()

        refreshCurrentStep()
    }

    /**
     * Cooking steps round their cooking duration here, so 90.6 gives 91, while setOnAirForStep
     * truncates it to 90. Other step types fall back to the base class.
     */
    override fun getInitialTimerDuration(step: RecipesStep): Long {
        if (step.type != null && step.type.key != null && StepType.COOKING == StepType.valueOf(
                step.type.key
            )
        ) {
            return Math.round(getCookingDuration(step, getApplianceGroup(addonId))).toLong()
        }
        return super.getInitialTimerDuration(step)
    }

    override fun onRecipeStarted() {
        // The base start runs first. The current step is then put on air only when the index is
        // non-negative and a recipe is loaded.
        super.onRecipeStarted()

        if (mStepIndex >= 0 && mRecipe != null) {
            val step = mRecipe.steps[mStepIndex]!!
            setOnAirForStep(step)
        }
    }

    companion object {
        const val DOMAIN = "PRO_STE"
    }
}
