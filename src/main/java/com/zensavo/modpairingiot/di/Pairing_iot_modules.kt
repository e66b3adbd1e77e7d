/*
 * Declares the Koin modules for the pairing feature. initModPairingIot loads them as one list
 * together with the core, over-Wi-Fi and web-view modules.
 */
package com.zensavo.modpairingiot.di

import com.zensavo.modpairingiot.PairingSwitcher
import com.zensavo.modpairingiot.configuration.helper.PairingConfigurationHelper
import com.zensavo.modpairingiotcore.di.pairingIotCoreModules
import com.zensavo.modpairingiotoverwifi.di.pairingIotOverWifiModules
import com.zensavo.modpairingiotoverwifi.helper.OverWifiNavigationConfigurationHelper
import com.zensavo.modpairingiotwithwebview.di.pairingIotWithWebViewModules
import com.zensavo.modpairingiotwithwebview.helper.WithWebViewNavigationConfigurationHelper

import org.koin.dsl.module

val pairingSwitcherModule = module {
    single { PairingSwitcher() }
}

val pairingConfigurationModule = module {
    // Each get() is resolved by parameter type to the two helper singletons declared below. Koin
    // resolves them when first requested, so their order in this block does not matter.
    single { PairingConfigurationHelper(get(), get()) }
    single { WithWebViewNavigationConfigurationHelper() }
    single { OverWifiNavigationConfigurationHelper() }
}

val pairingIotModules =
    listOf(pairingSwitcherModule, pairingConfigurationModule) +
            pairingIotCoreModules +
            pairingIotOverWifiModules +
            pairingIotWithWebViewModules
