/*
 * Pairs a percent value with a duration in seconds for manual cooking.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans

data class ManualCookingPreference(val percent: Float, val durationInSecond: Int)
