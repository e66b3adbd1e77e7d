/*
 * Wires the COP addon together: the constructor builds a connection holder, a recipe holder and a
 * dashboard container, each tied to this addon's id, and the overridden getters hand them to the
 * step-by-step framework. The connection holder and dashboard do not keep the recipe holder; they
 * fetch it again through AddonManager by the addon id.
 */
package com.zensavo.cookeat.addons.cookingconnect.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

public class CopAddon extends AbsAddon {

    private NonConnectionHolder mConnectionHolder;
    private CopRecipeHolder mRecipeHolder;

    public CopAddon(AddonAppliance appliance, RecipesRecipe recipe) {
        mConnectionHolder = new CopConnectionHolder(getId());
        mRecipeHolder = new CopRecipeHolder(getId(), recipe);
        // Needs mRecipeHolder already built, because the dashboard is given the recipe holder's id
        // along with the addon id.
        mDashboardContainer = new CopDashboardContainer(getId(), mRecipeHolder.getId());
        mAddonAppliance = appliance;
    }

    @Override
    public AbsAddon createAddon(RecipesRecipe recipe) {
        // Builds a fresh addon for the given recipe with no appliance attached.
        return new CopAddon(null, recipe);
    }

    @Override
    public AbsRecipeHolder getRecipeHolder() {
        return mRecipeHolder;
    }

    @Override
    public ConnectionHolder getConnectionHolder() {
        return mConnectionHolder;
    }

    @Override
    public AbsDashboardContainer getDashboardContainer() {
        return mDashboardContainer;
    }

    @Override
    public String getApplianceCategoryName(Context context) {
        return context.getString(R.string.cop_appliance_name);
    }

    @Override
    public AddonAppliance getAppliance() {
        return null;
    }

    @Override
    public SpannableStringBuilder getApplianceInformation(Context context, int stepIndex) {
        return null;
    }

}
