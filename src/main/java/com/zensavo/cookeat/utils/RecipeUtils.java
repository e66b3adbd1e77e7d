package com.zensavo.cookeat.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.cookeat.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import java.util.List;

/**
 * Utility class for recipes and ui related.
 */
public class RecipeUtils {

    private static final String DEFAULT_FORMAT_VALUE = "--";

    private RecipeUtils() {
    }

    @NonNull
    public static String formatTemperature(@NonNull final Context context, @NonNull final String temperature) {
        try {
            // The temperature must be an integer string in Celsius. "180" is formatted, while
            // "180.5", "" or any formatting failure falls back to "--".
            return context.getString(R.string.common_recipedetail_sbs_appliance_unit_temperature_celsius, Integer.parseInt(temperature));
        } catch (Exception ignore) {
        }
        return DEFAULT_FORMAT_VALUE;
    }

    /**
     * Get the appliance group associated to the addon
     *
     * @return the id of the appliance group of the first user appliance in the addon's domain, or null.
     */
    @Nullable
    public static String getApplianceGroup(long addonId) {
        // The result is null when no addon matches the id or the addon's domain has no user
        // appliance. Only the first appliance in the list is used.
        final AbsAddon addon = AddonManager.getInstance().getAddonForId(addonId);
        final List<UserAppliance> applianceList = addon != null ? ApplianceApi.getInstance().getUserAppliancesFromDomain(addon.getDomain()) : null;
        return applianceList != null && !applianceList.isEmpty() ? applianceList.get(0).getAppliance().getApplianceGroup().getId() : null;
    }
}
