/*
 * Persists brand settings in Hawk storage and reads them back on every property access, so nothing
 * is cached in the object. configure writes the three values, then sets a configured flag.
 * invalidate deletes the values, then clears the flag. HawkWrapper.init runs in the constructor,
 * before any property touches storage.
 */
package com.zensavo.modcore.service.core.brand

import android.content.Context

import com.zensavo.modcore.service.core.HawkWrapper
import com.orhanobut.hawk.Hawk

private const val BRAND = "BRAND"
private const val THEME = "THEME"
private const val THEME_FOR_DIALOG = "THEME_FOR_DIALOG"
private const val BRAND_CONFIGURED = "BRAND_CONFIGURED"
private const val NOT_CONFIGURED = false

class GSBrandServiceImpl(context: Context) : GSBrandService {

    init {
        HawkWrapper.init(context)
    }

    override fun configure(configuration: GSBrandConfiguration) {
        writeConfiguration(configuration)
        setConfigured(true)
    }

    override fun invalidate() {
        removeBrandConfiguration()
        setConfigured(false)
    }

    /**
     * A missing flag reads as false, so an unconfigured store reports not configured.
     */
    override val isConfigured: Boolean get() = Hawk.get(BRAND_CONFIGURED, NOT_CONFIGURED)

    private fun setConfigured(configured: Boolean) {
        Hawk.put(BRAND_CONFIGURED, configured)
    }

    override val brand: String?
        get() = Hawk.get(BRAND)

    override val theme: Int
        get() = Hawk.get(THEME, -1)

    override val themeForDialog: Int
        get() = Hawk.get(THEME_FOR_DIALOG, -1)

    private fun writeConfiguration(configuration: GSBrandConfiguration) {
        Hawk.put(BRAND, configuration.brand)
        Hawk.put(THEME, configuration.theme)
        Hawk.put(THEME_FOR_DIALOG, configuration.themeForDialog)
    }

    private fun removeBrandConfiguration() {
        Hawk.delete(BRAND)
        Hawk.delete(THEME)
        Hawk.delete(THEME_FOR_DIALOG)
    }
}
