/*
 * Turns each incoming cooking status into state on the companion appliance, then into recipe-step
 * and timer calls on the recipe holder and a step view on the dashboard. The appliance fields are
 * written first, then the holder, then the dashboard. The outgoing commands (startRecipe,
 * sendOperations, sendResetOperation) do nothing here. The appliance can be rebuilt with new
 * topics and a new thing name.
 */
package com.zensavo.cookeat.addons.companion.iot

import com.zensavo.cookeat.addons.AddonApplianceInfo
import com.zensavo.cookeat.addons.companion.CompanionConnectionHolder
import com.zensavo.cookeat.addons.companion.beans.CompanionAction
import com.zensavo.cookeat.addons.companion.beans.CompanionAlarm
import com.zensavo.cookeat.addons.companion.dashboard.CompanionDashboardContainer
import com.zensavo.cookeat.addons.iot.AbsIotConnectionHolder
import com.zensavo.cookeat.addons.iot.CktIotAppliance
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.cookeat.iot.beans.CookingStatus
import com.zensavo.cookeat.iot.beans.Mode
import com.zensavo.cookeat.iot.beans.Status
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe

class CompanionIotConnectionHolder(
    addonId: Long,
    iotAppliance: CompanionIotAppliance,
    iotApplianceService: IotApplianceService,
    iotPairingService: IotPairingService
) : AbsIotConnectionHolder(
        addonId,
        iotAppliance,
        iotApplianceService,
        iotPairingService
    ),
    CompanionConnectionHolder {

    private var companionTime: Long = 0L

    override fun setCompanionTime(companionTime: Long) {
        this.companionTime = companionTime
    }

    /**
     * This is the remaining time from the latest cooking status, or -1 if that status had none.
     */
    override fun getCompanionTime(): Long = (iotAppliance as CompanionIotAppliance).duration.toLong()

    override fun startRecipe(
        recipe: RecipesRecipe,
        stepIndex: Int,
        actions: List<CompanionAction>,
        stepAlarms: List<CompanionAlarm>
    ) = Unit

    override fun sendOperations(
        recipe: RecipesRecipe,
        stepIndex: Int,
        actions: List<CompanionAction>,
        stepAlarms: List<CompanionAlarm>
    ) = Unit

    override fun sendResetOperation() = Unit

    override fun onNewCookingStatus(cookingStatus: CookingStatus) {
        (iotAppliance as CompanionIotAppliance).apply {
            status = cookingStatus.currentStatus
            mode = cookingStatus.mode
            // With no current operation, or no program, this stores an empty string.
            program = cookingStatus.currentOperation?.program?.key ?: ""
            speed = cookingStatus.currentOperation
                ?.parameters
                ?.firstOrNull { it.type == "SPEED" }
                ?.value ?: ""
            // An empty value is dropped before toInt, so "" gives -1 rather than a parse
            // exception; for example, "180" gives 180.
            temperature = cookingStatus.currentOperation
                ?.parameters
                ?.firstOrNull { it.type == "TEMPERATURE" }
                ?.value
                ?.takeIf { it.isNotEmpty() }
                ?.toInt() ?: -1
            // A missing remaining time becomes -1.
            duration = cookingStatus.remainingTime?.toInt() ?: -1
        }
        updateRecipeHolder(cookingStatus)
        updateDashboardContainer(cookingStatus)
    }

    private fun updateRecipeHolder(cookingStatus: CookingStatus) {
        // With no recipe holder or a null status, nothing is updated; the `return` leaves the
        // whole method.
        getRecipeHolder()?.let { holder ->
            when (cookingStatus.currentStatus ?: return) {
                // Every listed status first moves the holder to the reported step, if there is
                // one. COOKING then starts the timer, PAUSED pauses it, and DEPRESSURIZATION and
                // DONE stop it.
                Status.COOKING -> {
                    cookingStatus.currentStep?.let {
                        holder.startRecipe(it.stepIndex)
                    }
                    holder.startTimer()
                }
                Status.PAUSED -> {
                    cookingStatus.currentStep?.let {
                        holder.startRecipe(it.stepIndex)
                    }
                    holder.pauseTimer()
                }
                // These statuses only sync the step and leave the timer as it is.
                Status.STOPPED, Status.WARMING, Status.READY -> {
                    cookingStatus.currentStep?.let {
                        holder.startRecipe(it.stepIndex)
                    }
                }
                Status.DEPRESSURIZATION, Status.DONE -> {
                    cookingStatus.currentStep?.let {
                        holder.startRecipe(it.stepIndex)
                    }
                    holder.stopTimer()
                }
                else -> Unit
            }
        }
    }

    /**
     * This is null when the addon is unknown or its container is not a companion dashboard.
     */
    private fun getDashboardContainer() =
        (addonManager.getAddonForId(addonId)
            ?.dashboardContainer as? CompanionDashboardContainer)

    private fun updateDashboardContainer(cookingStatus: CookingStatus) {
        getDashboardContainer()?.run {
            // A null mode, or any unlisted mode, shows the done step.
            when (cookingStatus.mode) {
                Mode.PROGRAM, Mode.RECIPE, Mode.INGREDIENT_COOKING -> setStepCookingRecipe()
                Mode.MANUAL -> setStepCookingManual()
                else -> setStepDone()
            }
            refreshView()
        }
    }

    /**
     * Only the domain, id and group id carry over, so every snapshot field on the new appliance
     * starts from its default (null, "" or -1).
     */
    override fun recreateIotAppliance(
        iotAppliance: CktIotAppliance,
        thingName: String,
        topics: List<String>
    ): CktIotAppliance =
        CompanionIotAppliance(
            AddonApplianceInfo(
                iotAppliance.applianceDomain,
                iotAppliance.applianceId,
                iotAppliance.applianceGroupId
            ),
            topics,
            thingName
        )
}
