/*
 * Holds one suggested recipe plus the time it was stored, so callers can tell whether a cached
 * suggestion belongs to today.
 */
package com.zensavo.modrecipes.api.recommendation.bean

import android.text.format.DateUtils
import com.zensavo.modrecipes.api.core.MediaInformations

class SuggestionRecipe (val title: String,
                        val mediaInformation: MediaInformations,
                        val domain: String,
                        val functionalId: String,
                        val variantId: String,
                        val totalTime: Int,
                        val brand: String?,
                        val rating: Float,
                        val isUGCRecipe: Boolean) {

    var savedTimestamp: Long = 0

    /**
     * True only when savedTimestamp falls within the current local day; the default 0 is never
     * today, so a recipe that was never saved counts as stale.
     */
    fun isUpToDate(): Boolean {
        return DateUtils.isToday(savedTimestamp)
    }
}
