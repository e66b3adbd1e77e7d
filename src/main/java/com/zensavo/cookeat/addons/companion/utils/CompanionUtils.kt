package com.zensavo.cookeat.addons.companion.utils

import com.zensavo.cookeat.addons.companion.CompanionAppliance
import com.zensavo.cookeat.addons.companion.beans.CompanionAction
import com.zensavo.cookeat.addons.companion.beans.CompanionOperationComponent
import com.zensavo.cookeat.addons.companion.beans.CompanionStepInformation
import com.zensavo.cookeat.utils.CLog
import com.zensavo.modrecipes.api.beans.get.RecipesOperation
import com.zensavo.modrecipes.api.beans.get.RecipesStep
import com.zensavo.modrecipes.api.utils.RecipesUtils

/**
 * Helpers that split recipe operations into alarm operations and appliance actions, and derive
 * counts and durations from them.
 */
object CompanionUtils {

    @JvmStatic
    fun isMultiActions(actions: List<CompanionAction>?): Boolean {
        return actions != null && actions.size > 1
    }

    /**
     * Split a list of [RecipesOperation] into a [CompanionOperationComponent].
     *
     * @param operations The Operations to integrate into a whole set of actions.
     * @return Metadata useful to perform calculations such as total duration
     * or list of actions containing non-alarm operations.
     */
    @JvmStatic
    fun getOperationComponent(operations: List<RecipesOperation>): CompanionOperationComponent {
        val component = CompanionOperationComponent()

        // Each operation goes to at most one bucket: alarm programs first, then programs that map
        // to a known Selection; any other key is dropped without a trace.
        for (operation in operations) {
            val key = operation.program.key
            if (CompanionAlarmUtils.isAlarmProgram(key)) {
                component.addAlarmOperation(operation)
            } else if (CompanionAppliance.Selection.fromParsedStepIdDb(key)
                    != CompanionAppliance.Selection.UNKNOWN) {
                component.addCompanionAction(prepareAction(operation))
            }
        }

        return component
    }

    // Extract action using parameter recipe values
    private fun prepareAction(operation: RecipesOperation): CompanionAction {
        // Parameter values arrive as strings; those without a numeric form fall back to 0 through
        // parseIntOrZero, so a missing DURATION yields an action with duration 0.
        val speedValue = RecipesUtils.findParameterValue(
                operation.parameters,
                "SPEED")
        val temperatureValuePercent = RecipesUtils.findParameterValue(
                operation.parameters,
                "TEMPERATURE")
        val durationValue = RecipesUtils.findParameterValue(
                operation.parameters,
                "DURATION")
        val keepWarmValue = RecipesUtils.findParameterValue(
                operation.parameters,
                "KEEP_WARM")

        val key = operation.program.key
        val action = CompanionAction(key)
        action.setSpeedValue(speedValue)
        // The name suggests a percentage, yet the value is stored unchanged as the temperature.
        action.temperature = RecipesUtils.parseIntOrZero(temperatureValuePercent)
        action.duration = RecipesUtils.parseIntOrZero(durationValue)
        action.keepWarmTemperature = RecipesUtils.parseIntOrZero(keepWarmValue)

        return action
    }

    @JvmStatic
    fun isMultiOperationActions(operations: List<RecipesOperation>): Boolean {
        // Builds a full component just to count actions, so alarm and unknown-program operations
        // never count toward "multi".
        val operationComponent = CompanionUtils.getOperationComponent(operations)
        return isMultiOperationActions(operationComponent)
    }

    private fun isMultiOperationActions(operationComponent: CompanionOperationComponent?): Boolean {
        return operationComponent != null && operationComponent.actions.size > 1
    }

    /**
     * Compute total duration for the operations.
     * Ignoring any alarm sub-operation from the total.

     * @param step            The step we want to compute the duration for.
     * *
     * @param applianceGroupID The appliance group ID containing the operations.
     * *
     * @return The duration for the operations, 0 in case of error.
     */
    @JvmStatic
    fun getStepDuration(step: RecipesStep, applianceGroupID: String): Long {
        // The running sum is kept outside the try, so an exception midway returns the durations
        // summed so far rather than 0.
        var tmpDuration = 0L
        try {
            val operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroupID)
            for (operation in operations) {
                val program = operation.program
                val key = program.key
                // Alarm operations are left out so their timers don't inflate the step time; for
                // example durations 300, an alarm of 60 and 120 total 420.
                if (!CompanionAlarmUtils.isAlarmProgram(key)) {
                    tmpDuration += RecipesUtils.parseIntOrZero(
                            RecipesUtils.findParameterValue(operation.parameters, "DURATION")).toLong()
                }
            }
        } catch (e: Exception) {
            CLog.d("getStepDuration: Cannot compute duration")
        }

        return tmpDuration
    }

    /**
     * Based on the information, checks whether the first step action has a duration set

     * @return true if the first step action has a positive duration
     */
    @JvmStatic
    fun hasProgramDuration(information: CompanionStepInformation): Boolean {
        // Only the first action is checked; an empty list returns false instead of failing on
        // index 0.
        return information.stepActions.isNotEmpty() && information.stepActions[0].duration > 0
    }
}
