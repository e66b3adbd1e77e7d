/*
 * Plugs the OptiGrill appliance into the recipe step-by-step addon framework. The constructor
 * picks a BLE or no-connection holder from the appliance. It creates the recipe holder first and
 * then a dashboard container keyed by that holder's id. The static frame parser set through
 * setFrameParser is handed to each BLE holder as it is built. getAppliance may replace the stored
 * OptiGrill with one found by the shared BLE manager, and a remote control fragment is built only
 * for the BLE holder.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.parsers.OptiGrillFrameParser;
import com.zensavo.cookeat.addons.optigrill.program.api.ProgramsApi;
import com.zensavo.cookeat.addons.optigrill.remotecontrol.OptiGrillRemoteControlFragment;
import com.zensavo.cookeat.addons.optigrill.remotecontrol.OptiGrillRemoteControlPresenter;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.NonConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import java.util.List;

public class OptiGrillAddon extends AbsAddon {
    private ConnectionHolder mConnectionHolder;
    private OptiGrill mOptiGrill;
    private OptiGrillRecipeHolder mRecipeHolder;
    /**
     * Shared by all instances, and read once per constructor call, so an addon built before
     * setFrameParser runs gets whatever value was current then, possibly null.
     */
    private static OptiGrillFrameParser sFrameParser;

    /**
     * A BLE holder is used only when an appliance is given and its connection type is BLE, and a
     * null appliance also leaves mOptiGrill null.
     */
    public OptiGrillAddon(AddonAppliance appliance, RecipesRecipe recipe) {
        mAddonAppliance = appliance;

        if (mAddonAppliance != null) {
            mOptiGrill = new OptiGrill(appliance);
            if (appliance.getConnectionType() == ConnectionType.BLE) {
                mConnectionHolder = new OptiGrillBleConnectionHolder(getId(), mOptiGrill, sFrameParser);
            } else {
                mConnectionHolder = new NonConnectionHolder();
            }
        } else {
            mOptiGrill = null;
            mConnectionHolder = new NonConnectionHolder();
        }

        mRecipeHolder = new OptiGrillRecipeHolder(getId(), recipe);
        // Built after the recipe holder because it needs that holder's id.
        mDashboardContainer = new OptiGrillDashboardContainer(getId(), mRecipeHolder.getId());
    }

    public static void setFrameParser(OptiGrillFrameParser frameParser) {
        // The old parser's receiver is unregistered before it is replaced, so passing null
        // unregisters it and leaves no parser.
        if (sFrameParser != null) {
            sFrameParser.unregisterReceiver();
        }

        sFrameParser = frameParser;
    }

    @Override
    public AbsAddon createAddon(RecipesRecipe recipe) {
        // No appliance is passed, so the new addon gets a NonConnectionHolder and no OptiGrill.
        return new OptiGrillAddon(null, recipe);
    }

    @Override
    public AbsRecipeHolder getRecipeHolder() {
        return mRecipeHolder;
    }

    @Override
    public AbsDashboardContainer getDashboardContainer() {
        return mDashboardContainer;
    }

    @Override
    public AddonAppliance getAppliance() {
        // If the appliance is connectible, use the first OptiGrill known to the BLE manager
        if (isApplianceConnectible()) {
            // When the list is empty, the OptiGrill kept from the constructor is returned, which
            // is null for an addon made without an appliance.
            List<GSBleAppliance> bleAppliances = GSBleManager.getInstance().getBleAppliances(OptiGrill.APPLIANCE_SERVICE_UUID);
            if (!bleAppliances.isEmpty()) {
                // TODO add multi optigrill support
                mOptiGrill = (OptiGrill) bleAppliances.get(0);
            }
        }

        return mOptiGrill;
    }

    @Override
    public ConnectionHolder getConnectionHolder() {
        return mConnectionHolder;
    }

    @Override
    public SpannableStringBuilder getApplianceInformation(Context context, int lastAppliance) {
        return getRecipeHolder().getApplicationInformation(context, lastAppliance);
    }

    @Override
    public String getApplianceCategoryName(Context context) {
        return context.getString(R.string.optigrill_appliance_name);
    }

    @Override
    public Fragment getRemoteControlFragmentAndBuildPresenter() {
        // If we can remote control, build remote control view else return null
        if (mConnectionHolder instanceof OptiGrillBleConnectionHolder) {
            OptiGrillRemoteControlFragment remoteControlFragment = new OptiGrillRemoteControlFragment();
            new OptiGrillRemoteControlPresenter(remoteControlFragment, (OptiGrillBleConnectionHolder) mConnectionHolder, GSBleManager.getInstance(), ProgramsApi.getInstance(), CookingPreferencesManager.getInstance());
            return remoteControlFragment;
        } else {
            return null;
        }
    }
}
