/*
 * Comparator that sorts cooking preference list items in ascending order of their cooking
 * preference's percentInPreferencesWheel. The presenter uses it to re-sort its preference list
 * after each anchor is added or removed.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem

/**
 * Orders cooking preferences by their position in the preferences wheel.
 */
internal object CookingPreferencesWheelOrder : Comparator<CookingPreferencesListItem> {
    override fun compare(
        cookingPrefA: CookingPreferencesListItem,
        cookingPrefB: CookingPreferencesListItem
    ): Int {
        return cookingPrefA.cookingPreference.percentInPreferencesWheel.compareTo(
            cookingPrefB.cookingPreference.percentInPreferencesWheel
        )
    }
}
