package com.zensavo.modrecipes.ui.recipe.sbs.addon

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe

/**
 * Interface defining a callback once addon for a recipe has been generated.
 */
interface RecipeAddonCreationListener {
    /**
     * Receives the created addon together with the recipe it was built for.
     */
    fun onRecipeAddonCreated(addon: AbsAddon, recipe: RecipesRecipe)
}
