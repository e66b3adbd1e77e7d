/*
 * Builds the recipe add-on for one Companion appliance. At construction it picks an appliance
 * object and a connection holder from the appliance's connection type, then creates a recipe
 * holder and a dashboard container tied to the add-on id. The recipe holder gets the appliance and
 * the recipe. The dashboard container gets the recipe holder's id, so the recipe holder must be
 * built first. createAddon repeats the same setup for another recipe. getAppliance may replace the
 * cached appliance with one found by the BLE manager.
 */
package com.zensavo.cookeat.addons.companion

import android.content.Context
import android.text.SpannableStringBuilder

import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance
import com.zensavo.cookeat.addons.companion.ble.CompanionBleConnectionHolder
import com.zensavo.cookeat.addons.companion.ble.parsers.CompanionFrameParser
import com.zensavo.cookeat.addons.companion.dashboard.CompanionDashboardContainer
import com.zensavo.cookeat.addons.companion.iot.CompanionIotAppliance
import com.zensavo.cookeat.addons.companion.iot.CompanionIotConnectionHolder
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.modble.managers.GSBleManager
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer

class CompanionAddon
constructor(private val context: Context,
            addonAppliance: AddonAppliance?,
            recipe: RecipesRecipe?,
            private val iotApplianceService: IotApplianceService,
            private val iotPairingService: IotPairingService) : AbsAddon() {

    // Null only when no AddonAppliance was passed in; getAppliance can later overwrite it with a
    // scanned BLE appliance.
    private var appliance: CompanionAppliance? = null
    private var connectionHolder: ConnectionHolder? = null
    private val recipeHolder: CompanionRecipeHolder

    init {
        // The base-class field keeps the raw appliance so createAddon can hand it to the next
        // instance.
        mAddonAppliance = addonAppliance
        if (addonAppliance != null) {
            when (addonAppliance.connectionType) {
                // The BLE holder shares the same appliance instance and gets a frame parser built
                // for the CompanionBleAppliance class.
                ConnectionType.BLE -> {
                    CompanionBleAppliance.APPLIANCE_SERVICE_UUID
                    appliance = CompanionBleAppliance(addonAppliance)
                    CompanionBleConnectionHolder(id, (appliance as CompanionBleAppliance),
                            CompanionFrameParser(context, CompanionBleAppliance::class.java))
                            .apply { connectionHolder = this }
                }
                // The IoT holder needs both the appliance and pairing services; the appliance is
                // cast back to its concrete type for it.
                ConnectionType.IOT -> {
                    CompanionIotAppliance(addonAppliance)
                            .apply { appliance = this }
                    connectionHolder = CompanionIotConnectionHolder(id, appliance as CompanionIotAppliance, iotApplianceService, iotPairingService)
                }
                else -> {
                    CompanionBleAppliance.APPLIANCE_SERVICE_UUID
                    appliance = CompanionBleAppliance(addonAppliance)
                    connectionHolder = NonConnectionHolder()
                }
            }
        } else {
            // Without an appliance the recipe holder is still created, with a null appliance and a
            // NonConnectionHolder.
            appliance = null
            connectionHolder = NonConnectionHolder()
        }

        // Must run after the branch above, because the recipe holder captures whatever appliance
        // was chosen there.
        recipeHolder = CompanionRecipeHolder(id, appliance, recipe)
        mDashboardContainer = CompanionDashboardContainer(id, recipeHolder.id)
    }

    // Builds a fresh add-on for the given recipe, reusing this one's context, raw appliance and
    // services, so connection setup runs again.
    override fun createAddon(recipe: RecipesRecipe): AbsAddon {
        return CompanionAddon(context, mAddonAppliance, recipe, iotApplianceService, iotPairingService)
    }

    override fun getRecipeHolder(): AbsRecipeHolder {
        return recipeHolder
    }

    override fun getDashboardContainer(): AbsDashboardContainer {
        return mDashboardContainer
    }

    override fun getAppliance(): AddonAppliance? {
            // When isApplianceBle holds, the appliances known to GSBleManager for the Companion
            // service UUID are looked up; if any exist, the first replaces the cached appliance,
            // cast to CompanionBleAppliance. An empty list leaves the cached value unchanged.
            if (isApplianceBle) {
                GSBleManager.getInstance().getBleAppliances(CompanionBleAppliance.APPLIANCE_SERVICE_UUID)
                        .takeIf { it.isNotEmpty() }
                        ?.let { listAppliances ->
                            listAppliances.first().apply { appliance = this as CompanionBleAppliance }
                        }
            }

        return appliance
    }

    override fun getConnectionHolder(): ConnectionHolder? {
        return connectionHolder
    }

    override fun getApplianceInformation(context: Context, stepIndex: Int): SpannableStringBuilder? {
        // A null result from the recipe holder becomes an empty builder, so this always returns a
        // non-null value despite its nullable type.
        return recipeHolder.getApplicationInformation(context, stepIndex) ?: SpannableStringBuilder()
    }

    override fun getApplianceCategoryName(context: Context): String {
        return context.getString(R.string.companion_appliance_name)
    }

    override fun isRecipeStarted(): Boolean {
        // A recipe counts as started if either the normal flow or the manual-mode flow has begun.
        return recipeHolder.isRecipeStarted || recipeHolder.isManualModeRecipeStarted
    }

}
