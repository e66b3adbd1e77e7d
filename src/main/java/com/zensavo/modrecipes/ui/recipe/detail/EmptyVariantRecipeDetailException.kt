/*
 * An IllegalStateException whose fixed message refuses rating on an empty recipe variant.
 */
package com.zensavo.modrecipes.ui.recipe.detail

class EmptyVariantRecipeDetailException : IllegalStateException("Can't rate on an empty recipe variant!")
