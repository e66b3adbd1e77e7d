/*
 * Ties the SnT appliance into the step-by-step recipe screen by creating and owning a recipe
 * holder, a dashboard container and a connection holder. The recipe holder drives steps and
 * timers; the dashboard container is built with both ids so it can look the addon back up and show
 * its state.
 */
package com.zensavo.cookeat.addons.snt.dashboard;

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

public class SnTAddon extends AbsAddon {

    private NonConnectionHolder mConnectionHolder;
    private SnTRecipeHolder mSntRecipeHolder;

    public SnTAddon(AddonAppliance addonAppliance, RecipesRecipe recipe) {
        mConnectionHolder = new NonConnectionHolder();
        // The recipe holder must exist before the dashboard container, whose constructor takes the
        // holder's id.
        mSntRecipeHolder = new SnTRecipeHolder(getId(), recipe);

        mDashboardContainer = new SnTDashboardContainer(getId(), mSntRecipeHolder.getId());
        this.mAddonAppliance = addonAppliance;
    }

    @Override
    public AbsAddon createAddon(RecipesRecipe recipesRecipe) {
        // New instances made through this factory carry no appliance.
        return new SnTAddon(null, recipesRecipe);
    }

    @Override
    public AbsRecipeHolder getRecipeHolder() {
        return mSntRecipeHolder;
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
    public SpannableStringBuilder getApplianceInformation(Context context, int stepIndex) {
        // Delegates to the recipe holder, which formats the program name and duration of that
        // step.
        return getRecipeHolder().getApplicationInformation(context, stepIndex);
    }

    @Override
    public AddonAppliance getAppliance() {
        return null;
    }

    @Override
    public String getApplianceCategoryName(Context context) {
        return context.getString(R.string.snt_appliance_name);
    }


}
