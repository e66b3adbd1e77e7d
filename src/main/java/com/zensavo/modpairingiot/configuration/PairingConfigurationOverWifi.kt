/*
 * Bundles the shared pairing settings with what a Wi-Fi based pairing flow needs: a hotspot
 * configuration, a Wi-Fi environment configuration, a data source for talking to the appliance
 * over Wi-Fi, and an optional connection service. Values can go straight to the public constructor
 * or through the nested Builder. The Builder's constructor takes the four Wi-Fi pieces up front,
 * and its chained setters collect the shared ones. Calling build() hands the builder to a private
 * constructor that reads every shared value, so leaving environment, salesforce, appliance or
 * navigation unset makes build() throw IllegalStateException.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiHotspotConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionContract

class PairingConfigurationOverWifi : PairingConfigurationShared {

    val hotspotConfiguration: PairingOverWifiHotspotConfiguration
    val environmentConfiguration: PairingOverWifiEnvironmentConfiguration
    val applianceWifiCommunication: ApplianceWifiCommunicationDataSource
    /**
     * May be null, and neither the constructor nor the builder checks it, so code reading this
     * property has to handle its absence.
     */
    val applianceConnectionService: ApplianceConnectionContract.Service?

    constructor(environment: PairingEnvironmentConfiguration,
                salesforce: PairingSalesforceConfiguration,
                appliance: PairingApplianceConfiguration,
                hotspotConfiguration: PairingOverWifiHotspotConfiguration,
                environmentConfiguration: PairingOverWifiEnvironmentConfiguration,
                applianceWifiCommunication: ApplianceWifiCommunicationDataSource,
                applianceConnectionService: ApplianceConnectionContract.Service?,
                navigationConfiguration: NavigationConfiguration,
                themeId: Int) : super(environment, salesforce, appliance, navigationConfiguration, themeId) {
        this.hotspotConfiguration = hotspotConfiguration
        this.environmentConfiguration = environmentConfiguration
        this.applianceWifiCommunication = applianceWifiCommunication
        this.applianceConnectionService = applianceConnectionService
    }

    /**
     * Reading builder.environment, salesforce, appliance and navigation goes through the parent
     * builder's throwing getters, so a missing setting surfaces here. themeId falls back to 0 if
     * it was never set.
     */
    private constructor(builder: PairingConfigurationOverWifi.Builder) : this(builder.environment, builder.salesforce, builder.appliance,
            builder.hotspotConfiguration, builder.environmentConfiguration, builder.applianceWifiCommunication,
            builder.applianceConnectionService, builder.navigation, builder.themeId)

    /**
     * The Wi-Fi values are required constructor arguments rather than setters, so only the shared
     * values can be forgotten before build().
     */
    class Builder(val hotspotConfiguration: PairingOverWifiHotspotConfiguration,
                  val environmentConfiguration: PairingOverWifiEnvironmentConfiguration,
                  val applianceWifiCommunication: ApplianceWifiCommunicationDataSource,
                  val applianceConnectionService: ApplianceConnectionContract.Service?) : PairingConfigurationShared.Builder() {

        // Each override only narrows the return type. Without it, chaining environment() would
        // yield the parent Builder, which has no build(): Builder(h, e, w,
        // null).environment(env).build() would then fail to compile.
        override fun environment(environmentConfiguration: PairingEnvironmentConfiguration): PairingConfigurationOverWifi.Builder {
            super.environment(environmentConfiguration)
            return this
        }

        override fun salesforce(salesforceConfiguration: PairingSalesforceConfiguration): PairingConfigurationOverWifi.Builder {
            super.salesforce(salesforceConfiguration)
            return this
        }

        override fun appliance(appliance: PairingApplianceConfiguration): PairingConfigurationOverWifi.Builder {
            super.appliance(appliance)
            return this
        }

        override fun navigation(navigationConfiguration: NavigationConfiguration): PairingConfigurationOverWifi.Builder {
            super.navigation(navigationConfiguration)
            return this
        }

        override fun themeId(themeId: Int): PairingConfigurationOverWifi.Builder {
            super.themeId(themeId)
            return this
        }

        // Each call creates a new instance from the builder's current values, so the same builder
        // can produce further configurations after more setter calls.
        fun build(): PairingConfigurationOverWifi {
            return PairingConfigurationOverWifi(this)
        }
    }
}
