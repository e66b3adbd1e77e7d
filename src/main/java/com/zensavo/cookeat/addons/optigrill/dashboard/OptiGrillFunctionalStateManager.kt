/*
 * Reacts to changes of the grill's functional state, delivered as a PropertyChangeEvent, and keeps
 * the dashboard, recipe holder, event bus and analytics in step with it. onFunctionalStateChange
 * is the entry point: it posts a sticky RecipeEvent, picks the dashboard step for the new state,
 * sends a tracking event, schedules the preheating timer when leaving a preheating state, and
 * refreshes the dashboard and then the recipe holder. The dashboard container is fetched through
 * the supplied function on each use. Manual baking entered straight from preheating shows the
 * waiting-food step first and switches to the manual step after a delayed re-check.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard

import android.os.Handler
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState
import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.api.events.RecipeEvent
import java.beans.PropertyChangeEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Delay in milliseconds, 10 s, before the manual baking step replaces the waiting-food step after
 * preheating.
 */
private const val FORCED_WAITING_FOOD_DURATION: Long = 10 * 1000

class OptiGrillFunctionalStateManager(private val getDashboardContainer: () -> OptiGrillDashboardContainer) {
    /**
     * Execute global functional state change logic
     *
     * @param event
     */
    fun onFunctionalStateChange(bleAppliance: OptiGrill, recipeHolder: OptiGrillRecipeHolder?, event: PropertyChangeEvent) {
        // With no holder, nothing is handled: no bus event, dashboard change or analytics.
        recipeHolder ?: return

        // Both old and new values must be non-null FunctionalState instances, or these casts
        // throw.
        val currentFunctionalState: OptiGrillState.FunctionalState = event.newValue as OptiGrillState.FunctionalState

        val previousFunctionalState: OptiGrillState.FunctionalState = event.oldValue as OptiGrillState.FunctionalState

        // Repeated notifications of the same state stop here, so the timers, analytics and
        // refreshes below run once per actual transition.
        if (currentFunctionalState == previousFunctionalState) {
            return
        }

        Timber.d("Current functional state: $currentFunctionalState (was $previousFunctionalState)")

        // The event is sticky, so a subscriber registering later still gets the latest recipe
        // state; a cooking appliance reports COOKING whatever the recipe's started flag says.
        if (bleAppliance.isApplianceCooking) {
            EventBus.getDefault().postSticky(RecipeEvent(RecipeEvent.RecipeState.COOKING))
        } else {
            EventBus.getDefault().postSticky(RecipeEvent(if (recipeHolder.isRecipeStarted) RecipeEvent.RecipeState.ACTIVE else RecipeEvent.RecipeState.INACTIVE))
        }

        getDashboardContainer().apply {
            // UNKNOWN and DEFAULT send no analytics, while CALIBRATION, MANUAL_PREHEATING and
            // PAIRING send analytics without changing the step; MANUAL_PREHEATING is tracked under
            // the same PREHEATING value as automatic preheating.
            when (currentFunctionalState) {
                OptiGrillState.FunctionalState.PREHEATING -> {
                    setPreheatingStep()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.PREHEATING)
                }
                OptiGrillState.FunctionalState.WAITING_FOOD -> {
                    setWaitingFoodStep()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.WAITING_FOR_FOOD)
                }
                OptiGrillState.FunctionalState.SETTINGS -> {
                    setUnknownStep()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.SETTINGS)
                }
                OptiGrillState.FunctionalState.UNKNOWN -> {
                    setUnknownStep()
                }
                OptiGrillState.FunctionalState.MARK_BAKING, OptiGrillState.FunctionalState.CORE_BAKING -> {
                    setCookingStep()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.COOKING)
                }
                OptiGrillState.FunctionalState.MANUAL_BAKING -> {
                    handleManualBakingState(previousFunctionalState, this, bleAppliance, recipeHolder)
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.MANUAL_COOKING)
                }
                OptiGrillState.FunctionalState.SLEEP -> {
                    setSleepStep()
                    recipeHolder.destroyTimer()
                    //Cancels all local push notifications of cookingPreference timers
                    recipeHolder.destroyAllCookingPreferenceTimers()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.STAND_BY)
                }
                OptiGrillState.FunctionalState.KEEPING_WARM -> {
                    recipeHolder.destroyTimer()
                    //Cancels all local push notifications of cookingPreference timers
                    recipeHolder.destroyAllCookingPreferenceTimers()
                    setKeepWarmStep()
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.KEEP_WARM)
                }
                OptiGrillState.FunctionalState.CALIBRATION -> {
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.CALIBRATION)
                }
                OptiGrillState.FunctionalState.MANUAL_PREHEATING -> {
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.PREHEATING)
                }
                OptiGrillState.FunctionalState.PAIRING -> {
                    generateAnalyticBakingEvent(recipeHolder, OptiGrill.ApplianceStateForDataTracking.PAIRING)
                }
                OptiGrillState.FunctionalState.DEFAULT -> Unit
            }

            // Runs for any new state once the step is set; e.g. PREHEATING to WAITING_FOOD both
            // shows the waiting step and schedules the preheating timer.
            if (previousFunctionalState == OptiGrillState.FunctionalState.PREHEATING
                    || previousFunctionalState == OptiGrillState.FunctionalState.MANUAL_PREHEATING) {
                notifyPreheatingEnds(recipeHolder)
            }

            // The dashboard is refreshed once all steps and timers are set, and only then are the
            // recipe holder's steps and state refreshed.
            refresh()
        }

        recipeHolder.run {
            refreshSteps()
            refreshState()
        }
    }

    private fun handleManualBakingState(previousFunctionalState: OptiGrillState.FunctionalState,
                                        dashboardContainer: OptiGrillDashboardContainer,
                                        bleAppliance: OptiGrill,
                                        recipeHolder: OptiGrillRecipeHolder) {
        // Coming from either preheating state, the waiting-food step is shown first and a runnable
        // is posted through a Handler bound to the calling thread's Looper, which that thread must
        // have. The end-of-cooking alarm below is scheduled at once in both branches, even while
        // the waiting step is still shown.
        if (previousFunctionalState == OptiGrillState.FunctionalState.PREHEATING
                || previousFunctionalState == OptiGrillState.FunctionalState.MANUAL_PREHEATING) {
            //In that case, we want to display the "Food is waiting" UI for a defined duration
            dashboardContainer.setWaitingFoodStep()
            //Then we want to force the Manual Baking UI display
            Handler().postDelayed(object : Runnable {
                @Suppress("ReplaceSingleLineLet")
                override fun run() {
                    // The state is read again when the delay expires; if the grill has left
                    // MANUAL_BAKING within the 10 s, the manual step is not forced.
                    val applianceState = bleAppliance.state
                    if (applianceState.functionalState == OptiGrillState.FunctionalState.MANUAL_BAKING) {
                        dashboardContainer.setManualBackingStep()
                        // This runs after onFunctionalStateChange has already refreshed, so the
                        // new step needs its own refresh.
                        dashboardContainer.refresh()
                    }
                }
            }, FORCED_WAITING_FOOD_DURATION)
        } else {
            dashboardContainer.setManualBackingStep()
        }
        //Schedule the alarm that announce end of manual cooking
        scheduleAndStartManualCookingAlarm(recipeHolder, bleAppliance)
    }

    /**
     * Sends the recipe-linked event only for a started recipe with a valid step index; e.g. a
     * started recipe with stepIndex -1, or no recipe at all, falls back to the manual event.
     */
    private fun generateAnalyticBakingEvent(recipeHolder: OptiGrillRecipeHolder, applianceState: OptiGrill.ApplianceStateForDataTracking) {
        val recipe: RecipesRecipe? = recipeHolder.recipe
        val indexPictoStep: Int = recipeHolder.stepIndex
        val backingEvent: Int = applianceState.getIntValue()
        if (recipe != null && recipeHolder.isRecipeStarted && indexPictoStep > -1) {
            AnalyticsUtils.sendApplianceBakingEvent(recipe, indexPictoStep, backingEvent, "PRO_OPG");
        } else {
            AnalyticsUtils.sendApplianceManualBakingEvent(backingEvent, "PRO_OPG");
        }
    }

    private fun notifyPreheatingEnds(recipeHolder: OptiGrillRecipeHolder) {
        recipeHolder.apply {
            schedulePreheatingTimer()
        }
    }

    /**
     * The end-cooking timer uses the alarm value from the appliance's state at call time, and the
     * timer is started right after it is scheduled.
     */
    private fun scheduleAndStartManualCookingAlarm(recipeHolder: OptiGrillRecipeHolder, bleAppliance: OptiGrill) {
        val applianceState = bleAppliance.state
        recipeHolder.apply {
            scheduleEndCookingTimer(applianceState.getAlarm())
            startTimer()
        }
    }
}
