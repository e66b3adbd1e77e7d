package com.zensavo.modcore.service.core.locale

import com.zensavo.modcore.service.core.GSServiceContract
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent

import io.reactivex.Observable

/**
 * Service dealing with Region, Language and Market used in application.
 */
interface GSLocaleService : GSLocalizableContent, GSServiceContract {
	/**
	 * Observe changes of Region, Language and Market.
	 */
	fun observeChanges(): Observable<LocaleChangedEvent>

	/**
	 * Set the [GSLocaleConfiguration] of the application.
	 */
	fun configure(configuration: GSLocaleConfiguration)
}
