/*
 * Callback told each time a RecipeDetailBlock has been created.
 */
package com.zensavo.modrecipes.api;

public interface RecipeDetailBlockListener {
    void onRecipeDetailBlockCreated(RecipeDetailBlock recipeDetailBlock);
}
