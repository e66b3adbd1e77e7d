package com.zensavo.modrecipes.ui.recipe.detail.adapter;

import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;

/**
 * Model declaring an appliance to cook the recipe with.
 */
public class KitchenwareAdapterItem {
    /**
     * Holds one appliance choice. All fields are set in the constructor and never change
     * afterwards.
     */
    private RecipesKitchenware mRecipesKitchenware;
    private boolean mIsSelected;
    /**
     * The id of the appliance the declaration screen is opened for; a tap on this item passes its
     * kitchenware key to onUnselectedKitchenwareClicked.
     */
    private String mApplianceId;
    private String mApplianceGroup;

    public KitchenwareAdapterItem(RecipesKitchenware recipesKitchenware,
                                  String applianceId,
                                  String applianceGroup,
                                  boolean isSelected) {
        mRecipesKitchenware = recipesKitchenware;
        mIsSelected = isSelected;
        mApplianceId = applianceId;
        mApplianceGroup = applianceGroup;
    }

    public RecipesKitchenware getRecipesKitchenware() {
        return mRecipesKitchenware;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public String getApplianceId() {
        return mApplianceId;
    }

    public String getApplianceGroup() {
        return mApplianceGroup;
    }
}
