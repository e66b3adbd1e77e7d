/*
 * Builds the Cookeo add-on for step-by-step recipes: the constructor picks an appliance object and
 * a connection holder from the appliance's connection type, then creates a recipe holder and a
 * dashboard container tied to the recipe holder's id. The AbsAddon overrides hand these parts to
 * the caller. BLE connection holders receive whatever frame parser the companion object holds at
 * construction time, so a parser injected later does not reach holders already built.
 */
package com.zensavo.cookeat.addons.cookeo.dashboard

import android.content.Context
import android.text.SpannableStringBuilder

import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo
import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoFrameParser
import com.zensavo.cookeat.addons.cookeo.iot.CookeoIotConnectionHolder
import com.zensavo.cookeat.addons.iot.CktIotAppliance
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

class CookeoAddon(addonAppliance: AddonAppliance?,
                  recipe: RecipesRecipe?,
                  private val iotApplianceService: IotApplianceService,
                  private val iotPairingService: IotPairingService): AbsAddon() {

    /**
     * Mutable because getAppliance can replace it with an appliance found by the BLE manager.
     */
    private var appliance: AddonAppliance? = null
    private var connectionHolder: ConnectionHolder? = null
    private val recipeHolder: CookeoRecipeHolder

    init {
        mAddonAppliance = addonAppliance
        if (addonAppliance != null) {
            when (addonAppliance.connectionType) {
                ConnectionType.BLE -> {
                    appliance = Cookeo(mAddonAppliance)
                    connectionHolder = CookeoBleConnectionHolder(id, appliance as Cookeo, frameParser)
                }
                ConnectionType.IOT -> {
                    appliance = CktIotAppliance(mAddonAppliance)
                    connectionHolder = CookeoIotConnectionHolder(id, appliance as CktIotAppliance, iotApplianceService, iotPairingService)
                }
                else -> {
                    // Connection types other than BLE and IOT still get a Cookeo appliance, but no
                    // live connection.
                    appliance = Cookeo(mAddonAppliance)
                    connectionHolder = NonConnectionHolder()
                }
            }
        } else {
            // Reached from createAddon, which passes no appliance; the add-on then works without
            // any connection.
            appliance = null
            connectionHolder = NonConnectionHolder()
        }

        recipeHolder = CookeoRecipeHolder(id, recipe)
        mDashboardContainer = CookeoDashboardContainer(id, recipeHolder.getId())
    }

    /**
     * The new add-on reuses this instance's IoT services but has a null appliance and a
     * NonConnectionHolder, as set up in the else branch of init.
     */
    override fun createAddon(recipe: RecipesRecipe): AbsAddon {
        return CookeoAddon(null, recipe, iotApplianceService, iotPairingService)
    }

    override fun getRecipeHolder(): AbsRecipeHolder {
        return recipeHolder
    }

    override fun getConnectionHolder(): ConnectionHolder? {
        return connectionHolder
    }

    override fun getDashboardContainer(): AbsDashboardContainer {
        return mDashboardContainer
    }

    override fun getAppliance(): AddonAppliance? {
        // When BLE applies, the cached appliance is replaced by the first one advertising the
        // Cookeo service UUID; if the list is empty, the previous value is returned unchanged.
        if (isApplianceBle) {
            val appliances = GSBleManager.getInstance().getBleAppliances(Cookeo.APPLIANCE_SERVICE_UUID)
            if (appliances.isNotEmpty()) {
                appliance = appliances.first() as Cookeo
            }
        }
        return appliance
    }

    override fun getApplianceInformation(context: Context, stepIndex: Int): SpannableStringBuilder {
        val applicationInformation = recipeHolder.getApplicationInformation(context, stepIndex)
        // A null result becomes an empty builder, so callers never receive null.
        return applicationInformation ?: SpannableStringBuilder()
    }

    override fun getApplianceCategoryName(context: Context): String {
        return context.getString(R.string.cookeo_appliance_name)
    }

    companion object {
        /**
         * Shared by every CookeoAddon instance, not held per add-on.
         */
        private var frameParser: CookeoFrameParser? = null

        /**
         * Injects the frame parser, unregistering the previously injected one
         *
         * @param cookeoFrameParser the instance of the frame parser to inject
         */
        @JvmStatic
        fun setFrameParser(cookeoFrameParser: CookeoFrameParser) {
            // The old parser is unregistered before it is replaced, so it does not stay registered
            // alongside the new one.
            frameParser?.unregisterReceiver()
            frameParser = cookeoFrameParser
        }
    }
}
