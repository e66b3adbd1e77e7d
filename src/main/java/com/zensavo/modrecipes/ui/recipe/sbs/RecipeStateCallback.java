/*
 * Callbacks that a step-by-step recipe screen reports through: cooking state changes, recipe start
 * and finish, and moving to a given step index.
 */
package com.zensavo.modrecipes.ui.recipe.sbs;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;

/**
 * Recipe State CallBack interface.
 */

public interface RecipeStateCallback {

    void onCookingStateChanged();

    void onRecipeFinished(RecipesRecipe recipe);

    void onRecipeStarted(RecipesRecipe recipe);

    void onStepChanged(RecipesRecipe recipe, int stepIndex);
}
