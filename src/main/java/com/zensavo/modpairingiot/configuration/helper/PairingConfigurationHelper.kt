/*
 * Creates pre-filled builders for the two pairing modes: web view and over Wi-Fi. Each method
 * passes the caller's configuration into the matching Builder and then sets navigation, returning
 * the builder so the caller can keep chaining. When no navigation configuration is passed, the
 * default comes from the injected mode-specific helper.
 */
package com.zensavo.modpairingiot.configuration.helper

import com.zensavo.modpairingiot.configuration.PairingConfigurationOverWifi
import com.zensavo.modpairingiot.configuration.PairingConfigurationWithWebView
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiHotspotConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingWebViewConfiguration
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modpairingiotoverwifi.helper.OverWifiNavigationConfigurationHelper
import com.zensavo.modpairingiotwithwebview.helper.WithWebViewNavigationConfigurationHelper

/**
 * The default arguments let this class be created without dependency injection; the Koin module
 * passes in its own singleton helpers instead.
 */
class PairingConfigurationHelper(
    private val withWebViewNavigationConfigurationHelper: WithWebViewNavigationConfigurationHelper = WithWebViewNavigationConfigurationHelper(),
    private val overWifiNavigationConfigurationHelper: OverWifiNavigationConfigurationHelper = OverWifiNavigationConfigurationHelper()
) {

    @JvmOverloads
    fun withWebView(
        pairingWebViewConfiguration: PairingWebViewConfiguration,
        navigationConfiguration: NavigationConfiguration = withWebViewNavigationConfigurationHelper.getDefaultNavigationConfiguration()
    ): PairingConfigurationWithWebView.Builder {
        return PairingConfigurationWithWebView.Builder(pairingWebViewConfiguration)
            .navigation(navigationConfiguration)
    }

    /**
     * Java overloads only drop trailing parameters, so from Java a navigationConfiguration can
     * only be given with an explicit applianceConnectionService. A null service is passed to the
     * Builder unchanged.
     */
    @JvmOverloads
    fun overWifi(
        hotspotConfiguration: PairingOverWifiHotspotConfiguration,
        environmentConfiguration: PairingOverWifiEnvironmentConfiguration,
        applianceWifiCommunication: ApplianceWifiCommunicationDataSource,
        applianceConnectionService: ApplianceConnectionContract.Service? = null,
        navigationConfiguration: NavigationConfiguration = overWifiNavigationConfigurationHelper.getDefaultNavigationConfiguration()
    ): PairingConfigurationOverWifi.Builder {
        return PairingConfigurationOverWifi.Builder(
            hotspotConfiguration,
            environmentConfiguration,
            applianceWifiCommunication,
            applianceConnectionService
        ).navigation(navigationConfiguration)
    }
}
