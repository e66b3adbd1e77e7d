package com.zensavo.modrecipes.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.modrecipes.R;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.ApplianceUtils;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class containing a series of util methods related to recipes appliances.
 */

public class RecipeApplianceUtils {

    private RecipesApi mRecipesApi;

    public RecipeApplianceUtils() {
        // The API is resolved once from Koin when the object is built, so the helper must not be
        // created before Koin is started.
        mRecipesApi = KoinJavaComponent.<RecipesApi>get(RecipesApi.class);
    }

    /**
     * Utility function to retrieve the appliance group id for the selected recipes appliance related to the domain key.
     *
     * @param domainKey The domain key of the recipe to find the selected appliance group id for.
     * @return The appliance group id if and only if the domain key matches one selected appliance, else null.
     */
    @Nullable
    public String getSelectedRecipeApplianceGroupIdFromDomain(String domainKey) {
        Appliance selectedAppliance = getSelectedRecipeApplianceFromDomain(domainKey);

        // Null when no selected appliance matches the domain key.
        return selectedAppliance != null ? selectedAppliance.getGroupId() : null;
    }

    /**
     * Utility function to retrieve the selected recipes appliance related to the domain key.
     *
     * @param domainKey The domain key of the recipe to find the selected appliance for.
     * @return The appliance if and only if the domain key matches one selected appliance, else null.
     */
    @Nullable
    public Appliance getSelectedRecipeApplianceFromDomain(String domainKey) {
        // The selected list is read on every call, so changes to the selection are seen right
        // away.
        Set<Appliance> selectedAppliances = mRecipesApi.getSelectedAppliances();

        return ApplianceUtils.getSelectedApplianceForDomain(selectedAppliances, domainKey);
    }

    /**
     * Maps a domain key to its drawable. Unknown keys return 0, which is not a valid resource id,
     * so callers must check for it before using the result.
     */
    public int getApplianceImage(@NonNull String domainKey) {
        int iconRes = 0;
        switch (domainKey) {
            case "PRO_COM":
                iconRes = R.drawable.ic_companion;
                break;
            case "PRO_COO":
                iconRes = R.drawable.ic_cookeo;
                break;
            case "PRO_COP":
                iconRes = R.drawable.ic_cooking_connect;
                break;
            case "PRO_ACT":
                iconRes = R.drawable.ic_actifry;
                break;
            case "PRO_AUT":
                iconRes = R.drawable.ic_autocuiseur;
                break;
            case "PRO_CAK":
                iconRes = R.drawable.ic_cake_factory;
                break;
            case "PRO_OPG":
                iconRes = R.drawable.ic_optigrill;
                break;
            case "PRO_STE":
                iconRes = R.drawable.ic_steamup;
                break;
        }
        return iconRes;
    }

    /**
     * Returns 0 when the API map has no entry for the key, so callers must treat 0 as "no
     * description".
     */
    public int getApplianceContentDescription(@NonNull String domainKey) {
        int contentDesc = 0;

        Map<String, Integer> keyDomainName = mRecipesApi.getDomainKeyNameResId();
        Integer value = keyDomainName.get(domainKey);
        if (value != null) {
            contentDesc = value;
        }

        return contentDesc;
    }
}
