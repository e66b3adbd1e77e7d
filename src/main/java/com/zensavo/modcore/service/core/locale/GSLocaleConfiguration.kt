package com.zensavo.modcore.service.core.locale

/**
 * Configuration of Region, Language and Market for any particular Locale
 */
class GSLocaleConfiguration(override val lang: String, override val market: String, override val region: String) :
    GSLocalizableContent
