package com.zensavo.modlanguageselector.ui.selection

import java.util.Locale

object LanguageSelectionUtil {

    /**
     * Get the locale of [languageCode] and create a new [Locale] with this code and the country.
     */
    @JvmStatic
    fun getLocaleFromLanguageCode(countryCode: String, languageCode: String) = Locale(languageCode, countryCode)
}
