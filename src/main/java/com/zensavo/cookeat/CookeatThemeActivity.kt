/*
 * Base activity that wraps its context with the locale service's language and region, and applies
 * the brand theme once the brand service is configured.
 */
package com.zensavo.cookeat

import android.content.Context
import android.os.Bundle
import com.zensavo.modchartev2.activity.GSThemeActivity
import com.zensavo.modcore.extension.wrap
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import org.koin.android.ext.android.get

/**
 * Base activity applying the configured brand theme and locale
 *
 */
abstract class CookeatThemeActivity : GSThemeActivity() {
    /**
     * Koin's get() resolves these when the activity is constructed, which is before
     * attachBaseContext, so the locale service is already available there.
     */
    private val localeService: GSLocaleService = get()
    private val brandService: GSBrandService = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (brandService.isConfigured) {
            setTheme(brandService.theme)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            newBase.wrap(
                localeService.lang,
                localeService.region
            )
        )
    }
}
