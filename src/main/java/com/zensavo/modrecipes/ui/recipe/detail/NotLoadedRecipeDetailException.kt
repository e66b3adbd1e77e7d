/*
 * An IllegalStateException that takes no arguments and reports a recipe loading error.
 */
package com.zensavo.modrecipes.ui.recipe.detail

class NotLoadedRecipeDetailException : IllegalStateException("Recipe loading error!")
