/*
 * Static helpers for the kitchenware a recipe needs. They turn that kitchenware into adapter items
 * marked selected or not, test whether every item is selected, and open the declaration screen for
 * the unselected ones. getKitchenwareList resolves the selected appliance for the recipe's domain,
 * loads that appliance's selected kitchenware, and flags each recipe kitchenware whose key matches
 * one of them case-insensitively. goToKitchenwareDeclarationActivity passes the unselected keys,
 * optionally narrowed to a single key, plus the appliance id and group read from the first item,
 * as navigation parameters.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration;

import android.app.Activity;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.Kitchenware;
import com.zensavo.modrecipes.api.beans.KitchenwareHelpers;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.detail.adapter.KitchenwareAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class KitchenwareDeclarationUtils {

    private KitchenwareDeclarationUtils() {
        // Private constructor for utility class
    }

    public static List<KitchenwareAdapterItem> getKitchenwareList(RecipesRecipe recipe) {
        List<KitchenwareAdapterItem> kitchenwareAdapterItemList = new ArrayList<>();
        List<Kitchenware> kitchenwareList = new ArrayList<>();

        // With no selected appliance for the domain, the method returns an empty list even if the
        // recipe lists kitchenware.
        Appliance applianceDomain = new RecipeApplianceUtils().getSelectedRecipeApplianceFromDomain(recipe.getDomain().getKey());

        if (applianceDomain != null) {
            String applianceId = applianceDomain.getId();
            // A null appliance id leaves the comparison list empty, so every item is built
            // unselected.
            if (applianceId != null) {
                KitchenwareHelpers kitchenwareHelpers = new KitchenwareHelpers();
                kitchenwareList = kitchenwareHelpers.getSelectedKitchenwareFromApplianceId(applianceId);
            }
            if (recipe.getKitchenwares() != null) {
                for (RecipesKitchenware recipesKitchenware : recipe.getKitchenwares()) {
                    // Every item carries the same appliance id and the recipe's first appliance
                    // group key, which the navigation helper later reads from the first item
                    // alone.
                    kitchenwareAdapterItemList.add(new KitchenwareAdapterItem(recipesKitchenware,
                            applianceId,
                            recipe.getFirstApplianceGroupKey(),
                            isItemInList(recipesKitchenware, kitchenwareList)));
                }
            }
        }
        return kitchenwareAdapterItemList;
    }

    /**
     * An empty list returns true, since no item is unselected.
     */
    public static boolean areAllKitchenwareSelected(List<KitchenwareAdapterItem> kitchenwareAdapterItemList) {
        for (KitchenwareAdapterItem kitchenwareAdapterItem : kitchenwareAdapterItemList) {
            if (!kitchenwareAdapterItem.isSelected()) {
                return false;
            }
        }
        return true;
    }

    public static void goToKitchenwareDeclarationActivity(Activity activity, List<KitchenwareAdapterItem> kitchenwareAdapterItemList) {
        goToKitchenwareDeclarationActivity(activity, kitchenwareAdapterItemList, null);
    }

    public static void goToKitchenwareDeclarationActivity(Activity activity, List<KitchenwareAdapterItem> kitchenwareAdapterItemList, String kitchenwareKey) {
        // An empty list starts no navigation.
        if (!kitchenwareAdapterItemList.isEmpty()) {

            List<NavigationParameter> params = new ArrayList<>();

            // List of kitchenware
            for (KitchenwareAdapterItem kitchenwareAdapterItem : kitchenwareAdapterItemList) {

                // An item is skipped when a key filter is given and does not match it
                // case-insensitively, or when the item is already selected. For example, with
                // filter "pan" and unselected items "PAN" and "pot", only "PAN" is kept; with a
                // null filter, both are kept.
                if (!((kitchenwareKey != null && kitchenwareAdapterItem.getRecipesKitchenware().getKey().equalsIgnoreCase(kitchenwareKey))
                        || kitchenwareKey == null) ||
                        kitchenwareAdapterItem.isSelected()) {
                    continue;
                }

                // One parameter is added per kept kitchenware, so several parameters can share
                // this name.
                params.add(new NavigationParameter("EXTRA_KITCHENWARE_KEYS", kitchenwareAdapterItem.getRecipesKitchenware().getKey()));
            }

            // Appliance id
            String applianceId = kitchenwareAdapterItemList.get(0).getApplianceId();
            // The appliance id and group come from the first item; items built by
            // getKitchenwareList all share them.
            params.add(new NavigationParameter("EXTRA_APPLIANCE_ID", applianceId));

            // Appliance group
            String applianceGroupKey = kitchenwareAdapterItemList.get(0).getApplianceGroup();
            params.add(new NavigationParameter("EXTRA_APPLIANCE_GROUP", applianceGroupKey));

            // Navigation happens even when every item was skipped, in which case only the two
            // appliance parameters are sent.
            NavigationManager.getInstance().goTo(
                    activity,
                    RecipeNavigationDictionary.KitchenwareDeclarationPath.TAG,
                    params.toArray(new NavigationParameter[params.size()]));
        }
    }

    /**
     * Case-insensitive key match; an empty list gives false.
     */
    private static boolean isItemInList(RecipesKitchenware recipesKitchenware, List<Kitchenware> kitchenwareList) {
        String kitchenwareKey = recipesKitchenware.getKey();
        for (Kitchenware kitchenware : kitchenwareList) {
            if (kitchenware.getKey().equalsIgnoreCase(kitchenwareKey)) {
                return true;
            }
        }
        return false;
    }
}
