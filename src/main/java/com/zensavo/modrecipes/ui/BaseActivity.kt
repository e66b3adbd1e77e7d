/*
 * Base activity that injects locale and brand services through Koin. attachBaseContext runs first
 * and wraps the context with the service's language and region, then onCreate applies the brand
 * theme only when the brand service is configured.
 */
package com.zensavo.modrecipes.ui

import android.content.Context
import android.os.Bundle

import com.zensavo.modchartev2.activity.GSThemeActivity
import com.zensavo.modcore.extension.wrap
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService

import org.koin.android.ext.android.inject

open class BaseActivity : GSThemeActivity() {

    private val localeService: GSLocaleService by inject()
    private val brandService: GSBrandService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (brandService.isConfigured) {
            setTheme(brandService.theme)
        }
    }

    /**
     * Wrap activity with wanted Locale
     *
     * @param newBase Current context
     */
    override fun attachBaseContext(newBase: Context) {
        // Language and region are read once here, when the context is attached.
        super.attachBaseContext(newBase.wrap(localeService.lang, localeService.region))
    }

}
