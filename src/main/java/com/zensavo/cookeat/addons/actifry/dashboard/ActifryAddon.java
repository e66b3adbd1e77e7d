/*
 * Ties an Actifry appliance to a recipe's step-by-step screens by supplying the recipe holder,
 * dashboard container and connection holder that the addon framework asks for. The constructor
 * picks a BLE connection holder only for a non-null appliance with a BLE connection type. That
 * holder is given the frame parser kept in a static field shared by all instances, and every other
 * case gets a NonConnectionHolder. getAppliance may replace the stored Actifry with the first BLE
 * appliance found for the Actifry service.
 */
package com.zensavo.cookeat.addons.actifry.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.ble.parsers.ActifryFrameParser;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import java.util.List;

public class ActifryAddon extends AbsAddon {

    /**
     * Shared by every addon. setFrameParser should run before an addon is constructed, since the
     * constructor passes whatever this field holds at that moment, possibly null.
     */
    private static ActifryFrameParser sFrameParser;

    private ConnectionHolder mConnectionHolder;
    private Actifry mActifry;
    private ActifryRecipeHolder mActifryRecipeHolder;

    public ActifryAddon(AddonAppliance appliance, RecipesRecipe recipe) {
        mAddonAppliance = appliance;

        if (mAddonAppliance != null) {
            mActifry = new Actifry(appliance);

            if (appliance.getConnectionType() == ConnectionType.BLE) {
                mConnectionHolder = new ActifryBleConnectionHolder(getId(), mActifry, sFrameParser);
            } else {
                mConnectionHolder = new NonConnectionHolder();
            }
        } else {
            mActifry = null;
            mConnectionHolder = new NonConnectionHolder();
        }

        mActifryRecipeHolder = new ActifryRecipeHolder(getId(), recipe);
        // The dashboard container is built after the recipe holder because it needs that holder's
        // id.
        mDashboardContainer = new ActifryDashboardContainer(getId(), mActifryRecipeHolder.getId());
    }

    /**
     * Unregisters the previous parser before replacing it. Connection holders built earlier were
     * given the previous instance and are not updated.
     */
    public static void setFrameParser(ActifryFrameParser frameParser) {
        if(sFrameParser != null) {
            //Remove previously registered
            sFrameParser.unregisterReceiver();
        }
        sFrameParser = frameParser;
    }

    @Override
    public AbsAddon createAddon(RecipesRecipe recipesRecipe) {
        // The created addon has no appliance, so its Actifry is null and its connection holder is
        // a NonConnectionHolder.
        return new ActifryAddon(null, recipesRecipe);
    }

    @Override
    public AbsRecipeHolder getRecipeHolder() {
        return mActifryRecipeHolder;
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
    public AddonAppliance getAppliance() {
        // Only for BLE: the first registered appliance for the Actifry service replaces the stored
        // one. When none is found, the earlier value, possibly null, is returned.
        if (isApplianceBle()) {
            List<GSBleAppliance> appliances = GSBleManager.getInstance().getBleAppliances(Actifry.APPLIANCE_SERVICE_UUID);
            if (!appliances.isEmpty()) {
                mActifry = (Actifry) appliances.get(0);
            }
        }
        return mActifry;
    }

    @Override
    public SpannableStringBuilder getApplianceInformation(Context context, int nbServings) {
        return getRecipeHolder().getApplicationInformation(context, nbServings);
    }

    @Override
    public String getApplianceCategoryName(Context context) {
        return context.getString(R.string.actifry_appliance_name);
    }
    
}
