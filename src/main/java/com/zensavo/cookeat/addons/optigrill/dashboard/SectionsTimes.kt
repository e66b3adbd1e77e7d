/*
 * Holds the cumulative end times of four consecutive baking sections, T0 to T3. It turns them into
 * each section's start offset and its length.
 */
package com.zensavo.cookeat.addons.optigrill.dashboard

import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants

data class SectionsTimes(
        val endOfT0: Float,
        val endOfT1: Float,
        val endOfT2: Float,
        val endOfT3: Float) {

    /**
     * A section starts where the previous one ends, and T0 starts at 0. For example, with
     * endOfT0=2, T1 starts at 2. Any other BakingTimesType throws IllegalArgumentException.
     */
    fun timeBefore(section: CookingPreferencesConstants.BakingTimesType): Float {
        return when (section) {
            CookingPreferencesConstants.BakingTimesType.T0 -> 0f
            CookingPreferencesConstants.BakingTimesType.T1 -> endOfT0
            CookingPreferencesConstants.BakingTimesType.T2 -> endOfT1
            CookingPreferencesConstants.BakingTimesType.T3 -> endOfT2
            else -> throw IllegalArgumentException("Section not handled $section")
        }
    }

    /**
     * Length is this section's end minus the previous section's end, so with endOfT0=2 and
     * endOfT1=5, T1 lasts 3. Results are non-negative only when the four ends are in ascending
     * order.
     */
    fun durationOf(section: CookingPreferencesConstants.BakingTimesType): Float {
        return when (section) {
            CookingPreferencesConstants.BakingTimesType.T0 -> endOfT0
            CookingPreferencesConstants.BakingTimesType.T1 -> endOfT1 - endOfT0
            CookingPreferencesConstants.BakingTimesType.T2 -> endOfT2 - endOfT1
            CookingPreferencesConstants.BakingTimesType.T3 -> endOfT3 - endOfT2
            else -> throw IllegalArgumentException("Section not handled")
        }
    }
}
