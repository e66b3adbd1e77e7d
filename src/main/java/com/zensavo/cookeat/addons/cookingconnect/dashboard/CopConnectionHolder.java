/*
 * Reports the appliance as cooking while the COP recipe holder's timer runs, fetching that holder
 * from AddonManager by addon id on every call and casting it to CopRecipeHolder.
 */
package com.zensavo.cookeat.addons.cookingconnect.dashboard;

import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder;

public class CopConnectionHolder extends NonConnectionHolder {

    private long mAddonId;

    CopConnectionHolder(long addonId) {
        mAddonId = addonId;
    }

    @Override
    public boolean isApplianceCooking() {
        return getRecipeHolder().isTimerRunning();
    }

    private CopRecipeHolder getRecipeHolder() {
        return (CopRecipeHolder) AddonManager.getInstance().getAddonForId(mAddonId).getRecipeHolder();
    }
}
