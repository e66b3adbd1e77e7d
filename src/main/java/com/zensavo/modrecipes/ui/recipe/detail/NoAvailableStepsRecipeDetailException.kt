/*
 * An IllegalStateException with a fixed message saying the recipe has no available steps.
 */
package com.zensavo.modrecipes.ui.recipe.detail

class NoAvailableStepsRecipeDetailException : IllegalStateException("No available steps for this recipe")
