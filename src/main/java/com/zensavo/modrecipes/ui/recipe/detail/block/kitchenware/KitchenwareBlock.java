/*
 * Recipe detail block that shows the kitchenware list only for recipes that ClassificationsHelper
 * does not class as food cooking. getView inflates the layout and keeps its root as an
 * FLKitchenware, so it must run before onRecipeLoaded or onRecipeLoadedError, which both touch
 * that view. A load error hides the view. A load fills it from KitchenwareDeclarationUtils when
 * the recipe has kitchenware, and hides it otherwise.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.kitchenware;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.detail.adapter.KitchenwareAdapterItem;
import com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration.KitchenwareDeclarationUtils;

import java.util.List;

public class KitchenwareBlock implements RecipeDetailBlock {

    private FLKitchenware mKitchenwareView;

    @Override
    public TYPE getType() {
        return TYPE.KITCHENWARE;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The layout's root must be an FLKitchenware or this cast throws; attachToRoot is false,
        // so the container is used only for layout params and the caller adds the view.
        mKitchenwareView = (FLKitchenware) inflater.inflate(R.layout.view_block_kitchen_wares,
                container, false);
        return mKitchenwareView;
    }

    @Override
    public void onResume() {
        // Do nothing
    }

    @Override
    public void onPause() {
        // Do nothing
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        // Food cooking recipes hide the block whatever kitchenware they carry.
        if (ClassificationsHelper.isFoodCookingRecipe(recipe)) {
            mKitchenwareView.setVisibility(View.GONE);
        } else {
            configureKitchenwareViewHolder(recipe);
        }
    }

    @Override
    public void onRecipeLoadedError() {
        mKitchenwareView.setVisibility(View.GONE);
    }

    @Override
    public void onRecipeStateChanged(boolean isStarted) {
        // Do nothing
    }

    private void configureKitchenwareViewHolder(RecipesRecipe recipe) {
        // A null recipe, a null list and an empty list all count as nothing to display.
        boolean hasKitchenwareItemsToDisplay = (recipe != null && recipe.getKitchenwares() != null
                && !recipe.getKitchenwares().isEmpty());


        // Visibility is set in both cases, so a later load with kitchenware shows a view that an
        // earlier load hid.
        mKitchenwareView.setVisibility(hasKitchenwareItemsToDisplay ? View.VISIBLE : View.GONE);

        if (hasKitchenwareItemsToDisplay) {
            List<KitchenwareAdapterItem> items = KitchenwareDeclarationUtils
                    .getKitchenwareList(recipe);
            mKitchenwareView.setKitchenwareList(items);
        }
    }
}
