package com.zensavo.modcore.service.core.locale

/**
 * Helper Wrapper around [lang], [market] and [region] for any particular context
 */
interface GSLocalizableContent {
	/**
	 * Properties are read-only; GSLocaleServiceImpl changes them only through configure() or
	 * invalidate().
	 */
	val lang: String
	val market: String
	val region: String
}
