/*
 * Supplies the difficulty section of the recipe detail screen. getView inflates a DifficultyWidget
 * and keeps it, and onRecipeLoaded later passes the recipe's difficulty number to that widget.
 * getView must run first, because the widget field is only set there. The error, offline-state and
 * lifecycle callbacks do nothing.
 */
package com.zensavo.modrecipes.ui.recipe.detail.block.difficulty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;

public class DifficultyBlock implements RecipeDetailBlock {
    private DifficultyWidget mDifficultyWidget;

    @Override
    public TYPE getType() {
        return TYPE.DIFFICULTY;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup parent) {
        // The cast requires the layout's root to be a DifficultyWidget; with attachToRoot false,
        // the caller adds the returned view to parent.
        mDifficultyWidget = (DifficultyWidget) layoutInflater.inflate(R.layout.view_block_difficulty, parent, false);
        return mDifficultyWidget;
    }

    @Override
    public void onRecipeLoaded(RecipesRecipe recipe) {
        configureRecipeDifficulty(recipe);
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

    private void configureRecipeDifficulty(RecipesRecipe recipe) {
        // A null recipe leaves the widget as it was.
        if (recipe != null) {
            setDifficultyValue(recipe);
        }
    }

    private void setDifficultyValue(RecipesRecipe recipe) {
        mDifficultyWidget.setDifficultyDescription(recipe.getDifficulty());
    }
}
