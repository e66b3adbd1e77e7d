/*
 * Holds one market locale for display, built by from out of a configuration localization. Country
 * and language names are rendered in that locale's own language, and capitalize uppercases the
 * first letter, so a French locale's name "français" is shown as "Français".
 */
package com.zensavo.modlanguageselector.ui.selection.beans

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import java.util.Locale

class Region(
    var isSelected: Boolean,
    val market: String,
    val countryCode: String,
    val countryName: String,
    val languageCode: String,
    val languageName: String
) {
    companion object {
        @JvmStatic
        fun from(market: String, localization: Localization, selected: Boolean = false): Region {
            val languageDetails = Locale(localization.lang, localization.country)
            return Region(
                isSelected = selected,
                market = market,
                countryCode = localization.country,
                countryName = languageDetails.getDisplayCountry(languageDetails),
                languageCode = localization.lang,
                languageName = languageDetails.getDisplayLanguage(languageDetails).capitalize()
            )
        }
    }
}
