/*
 * Addon used when a recipe has no connected appliance. It pairs a DefaultRecipeHolder with a
 * NonConnectionHolder and a DefaultDashboardContainer, and these share the inherited mId.
 * getAppliance always returns null even when an appliance was passed in. The category name is a
 * fixed string that ignores the context.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon

import android.content.Context
import android.text.SpannableStringBuilder

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DefaultDashboardContainer

/**
 * Default data carried by this model.
 */
class DefaultAddon @JvmOverloads constructor(addonAppliance: AddonAppliance? = null, recipe: RecipesRecipe? = null) : AbsAddon() {

    /**
     * Addon data.
     */
    private val recipeHolder: DefaultRecipeHolder

    /**
     * Recipe connection.
     */
    private val connectionHolder: NonConnectionHolder

    init {
        mAddonAppliance = addonAppliance
        // The recipe holder must be built before the dashboard container, which reads its id.
        recipeHolder = DefaultRecipeHolder(mId, recipe)
        connectionHolder = NonConnectionHolder()
        mDashboardContainer = DefaultDashboardContainer(mId, recipeHolder.id)
    }

    /**
     * Builds a new addon with no appliance for the given recipe, so it gets its own holders.
     */
    override fun createAddon(recipe: RecipesRecipe): AbsAddon {
        return DefaultAddon(null, recipe)
    }

    override fun getRecipeHolder(): AbsRecipeHolder {
        return recipeHolder
    }

    override fun getConnectionHolder(): ConnectionHolder {
        return connectionHolder
    }

    override fun getDashboardContainer(): AbsDashboardContainer {
        return mDashboardContainer
    }

    override fun getApplianceInformation(context: Context, stepIndex: Int): SpannableStringBuilder? {
        return recipeHolder.getApplicationInformation(context, stepIndex)
    }

    /**
     * {@inheritDoc}
     */
    override fun getAppliance(): AddonAppliance? {
        return null
    }

    override fun getApplianceCategoryName(context: Context): String? {
        return "Appliance"
    }
}
