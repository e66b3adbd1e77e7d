package com.zensavo.modcore.service.core.locale.event

import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration

/**
 * Event obtained from the [GSLocaleService] : represents the application [GSLocaleConfiguration] locale content regarding the Region, Language and Market of a particular locale
 */
class LocaleChangedEvent(val configuration: GSLocaleConfiguration, val changed: Boolean)
