/*
 * Starts each feature module in a fixed order with the same context: core first, then the language
 * selector, then IoT pairing, with configuration last.
 */
package com.zensavo.cookeat.utils.module

import android.annotation.SuppressLint
import android.content.Context
import com.zensavo.modconfiguration.integration.initModConfiguration
import com.zensavo.modcore.service.core.initModCore
import com.zensavo.modlanguageselector.integration.initModLanguageSelector
import com.zensavo.modpairingiot.di.initModPairingIot

/**
 * Lint warnings about ignored return values are suppressed for the calls below.
 */
@SuppressLint("CheckResult")
fun initMods(context: Context) {

    // Initialisation du mod core
    initModCore(context)

    // Initialisation du sélecteur de langue
    initModLanguageSelector(context)

    initModPairingIot(context)

    // Internationalisation / Configuration
    initModConfiguration(context)
}
