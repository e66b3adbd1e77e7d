/*
 * Connects a steam-up recipe to the step-by-step addon framework. Construction stores the given
 * appliance, then builds a recipe holder from this addon's id and the recipe. It also builds a
 * dashboard container keyed by both ids, which lets the dashboard find the holder again through
 * AddonManager. There is no device connection, so it uses a NonConnectionHolder. Step text comes
 * from the recipe holder.
 */
package com.zensavo.cookeat.addons.steamup

import android.content.Context
import android.text.SpannableStringBuilder

import com.zensavo.cookeat.R
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer

class SteamUpAddon(addonApplianceInterfaced: AddonAppliance?, recipe: RecipesRecipe?) : AbsAddon() {

    /**
     * This init block comes before the property initializers, so the appliance is set before the
     * holder and container below are built.
     */
    init {
        mAddonAppliance = addonApplianceInterfaced
    }

    private val connectionHolder: ConnectionHolder = NonConnectionHolder()

    /**
     * Uses the inherited addon id. The container on the next property takes this holder's id, so
     * this declaration must stay above it.
     */
    private val steamUpRecipeHolder: SteamUpRecipeHolder = SteamUpRecipeHolder(id, recipe)

    private val dashboardContainer: SteamUpDashboardContainer = SteamUpDashboardContainer(id, steamUpRecipeHolder.id)

    override fun getAppliance(): AddonAppliance? = null

    override fun getRecipeHolder(): AbsRecipeHolder? = steamUpRecipeHolder

    override fun getConnectionHolder(): ConnectionHolder = connectionHolder

    override fun getDashboardContainer(): AbsDashboardContainer = dashboardContainer

    override fun getApplianceCategoryName(context: Context): String {
        return context.getString(R.string.steamup_appliance_name)
    }

    /**
     * Builds a fresh addon for another recipe, with no appliance attached.
     */
    override fun createAddon(recipe: RecipesRecipe?): AbsAddon {
        return SteamUpAddon(null, recipe)
    }

    /**
     * Casts the holder back to its concrete type to reach the step text, which relies on
     * getRecipeHolder still returning steamUpRecipeHolder.
     */
    override fun getApplianceInformation(context: Context?, stepIndex: Int): SpannableStringBuilder? {
        return (recipeHolder as SteamUpRecipeHolder).getApplicationInformation(context, stepIndex)
    }

}
