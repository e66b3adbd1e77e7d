package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import java.io.Serializable

/**
 * [Localization] represents one locale, along with information about the linked RCU.
 *
 * The localization comes with three data:
 *  - the country describing the country for this locale
 *  - the lang describing the language for this locale
 *  - the rcuLang, an optional String for the RCU API
 */
data class Localization(
        val country: String,
        val lang: String,
        val rcuLang: String?
) : Serializable
