/*
 * Supplies the durations section of the recipe detail screen. getView inflates an FLTimes view and
 * keeps it. onRecipeLoaded then copies the recipe's total, preparation, cooking and resting times
 * into it, or hides it when there are no durations. getView must run before onRecipeLoaded, since
 * the view field is set only there. The other callbacks are empty.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.durations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;

public class DurationsBlock implements RecipeDetailBlock {
    private FLTimes mDurationsView;

    @Override
    public TYPE getType() {
        return TYPE.DURATIONS;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup parent) {
        mDurationsView = (FLTimes) layoutInflater.inflate(R.layout.view_block_durations, parent, false);
        return mDurationsView;
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        configureViewHolderTimes(recipe);
    }

    @Override
    public void onRecipeLoadedError() {

    }

    @Override
    public void onRecipeStateChanged(boolean recipeOffline) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    private void configureViewHolderTimes(RecipesRecipe recipe) {
        // A null recipe and a recipe without durations both hide the whole view. Setting VISIBLE
        // in this branch brings back a view hidden by an earlier load.
        if (recipe != null && recipe.getDurations() != null) {
            mDurationsView.setVisibility(View.VISIBLE);
            int preparationTime = recipe.getDurations().getPrepTime();
            int cookingTime = recipe.getDurations().getCookingTime();
            int restTime = recipe.getDurations().getRestingTime();
            // The total is taken from the durations object as given, not summed from the three
            // parts.
            int totalTime = recipe.getDurations().getTotalTime();
            mDurationsView.setTotalTime(totalTime);
            mDurationsView.setPreparationTime(preparationTime);
            mDurationsView.setCookingTime(cookingTime);
            mDurationsView.setRestTime(restTime);
        } else {
            mDurationsView.setVisibility(View.GONE);
        }
    }
}
