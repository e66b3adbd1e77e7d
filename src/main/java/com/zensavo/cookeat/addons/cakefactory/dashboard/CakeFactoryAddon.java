/*
 * Builds the addon for the cake-factory appliance by joining three parts: a holder that does no
 * device connection, a recipe holder that runs the steps, and a dashboard container. Each part is
 * keyed by ids so it can be found again through the addon manager. The text shown for an appliance
 * step and the category name come from the recipe holder and from string resources.
 */
package com.zensavo.cookeat.addons.cakefactory.dashboard;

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

public class CakeFactoryAddon extends AbsAddon {

    private CakeFactoryRecipeHolder mCakeFactoryRecipeHolder;
    private ConnectionHolder mConnectionHolder;

    /**
     * The recipe holder has to exist before the dashboard container, because the container is
     * given the holder's id. Both take this addon's id from getId().
     */
    public CakeFactoryAddon(AddonAppliance addonAppliance, RecipesRecipe recipe) {
        mConnectionHolder = new NonConnectionHolder();
        mCakeFactoryRecipeHolder = new CakeFactoryRecipeHolder(getId(), recipe);
        // mDashboardContainer and mAddonAppliance are fields inherited from AbsAddon. The getters
        // below hand back the objects stored here.
        mDashboardContainer = new CakeFactoryDashboardContainer(getId(), mCakeFactoryRecipeHolder.getId());
        mAddonAppliance = addonAppliance;
    }

    @Override
    public AbsAddon createAddon(RecipesRecipe recipe) {
        // Used as a factory: a fresh instance for the given recipe, created with no appliance.
        return new CakeFactoryAddon(null, recipe);
    }

    @Override
    public AbsRecipeHolder getRecipeHolder() {
        return mCakeFactoryRecipeHolder;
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
        // Delegates to the recipe holder, which builds the mode, duration and temperature text for
        // the step at stepIndex.
        return getRecipeHolder().getApplicationInformation(context, stepIndex);
    }

    @Override
    public String getApplianceCategoryName(Context context) {
        return context.getString(R.string.cakefactory_appliance_name);
    }

    @Override
    public AddonAppliance getAppliance() {
        return null;
    }
}
