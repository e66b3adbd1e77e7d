/*
 * Extends the shared pairing settings with a single WebView configuration for flows that run
 * pairing inside a WebView. Like the Wi-Fi variant, it can be created directly or through a nested
 * Builder. That Builder takes the WebView configuration as its constructor argument and gathers
 * the shared values through chained setters. build() throws IllegalStateException if environment,
 * salesforce, appliance or navigation was never set.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingWebViewConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

/**
 * Module Configuration for Pairing IOT using WebView
 */
class PairingConfigurationWithWebView : PairingConfigurationShared {

    /**
     * Always non-null, because both constructors require it: the builder receives it at
     * construction rather than through a setter.
     */
    val pairingWebViewConfiguration: PairingWebViewConfiguration

    constructor(environment: PairingEnvironmentConfiguration,
                salesforce: PairingSalesforceConfiguration,
                appliance: PairingApplianceConfiguration,
                pairingWebViewConfiguration: PairingWebViewConfiguration,
                navigationConfiguration: NavigationConfiguration,
                themeId: Int) : super(environment, salesforce, appliance, navigationConfiguration, themeId) {
        this.pairingWebViewConfiguration = pairingWebViewConfiguration
    }

    /**
     * Reads the shared values through the parent builder's throwing getters, and themeId is 0 when
     * it was never set.
     */
    private constructor(builder: PairingConfigurationWithWebView.Builder) : this(builder.environment, builder.salesforce, builder.appliance,
            builder.pairingWebViewConfiguration, builder.navigation, builder.themeId)

    class Builder(val pairingWebViewConfiguration: PairingWebViewConfiguration) : PairingConfigurationShared.Builder() {

        // The overrides exist only to return this subclass's Builder, which keeps build()
        // reachable at the end of a chain such as Builder(web).environment(env).build().
        override fun environment(environmentConfiguration: PairingEnvironmentConfiguration): PairingConfigurationWithWebView.Builder {
            super.environment(environmentConfiguration)
            return this
        }

        override fun salesforce(salesforceConfiguration: PairingSalesforceConfiguration): PairingConfigurationWithWebView.Builder {
            super.salesforce(salesforceConfiguration)
            return this
        }

        override fun appliance(appliance: PairingApplianceConfiguration): PairingConfigurationWithWebView.Builder {
            super.appliance(appliance)
            return this
        }

        override fun navigation(navigationConfiguration: NavigationConfiguration): PairingConfigurationWithWebView.Builder {
            super.navigation(navigationConfiguration)
            return this
        }

        override fun themeId(themeId: Int): PairingConfigurationWithWebView.Builder {
            super.themeId(themeId)
            return this
        }

        // Returns a new instance on every call, built from whatever values the builder holds at
        // that moment.
        fun build(): PairingConfigurationWithWebView {
            return PairingConfigurationWithWebView(this)
        }
    }
}
