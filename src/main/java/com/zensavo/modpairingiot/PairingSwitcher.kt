/*
 * Fills a shared IoT pairing scope from a pairing configuration, then launches one of two pairing
 * activities. startFlow first registers the help interface as a global Koin override. It then
 * copies environment, salesforce, appliance and event collector settings onto objects fetched from
 * the scope, and builds an intent that carries the theme and navigation extras. The configuration
 * subtype picks the branch: over-wifi sets hotspot, URL, data-source and connection-service
 * overrides, while web view sets a base URL and functional id. In both branches the activity
 * launch comes last, after every scope write.
 */
package com.zensavo.modpairingiot

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modpairingiot.configuration.PairingConfigurationOverWifi
import com.zensavo.modpairingiot.configuration.PairingConfigurationShared
import com.zensavo.modpairingiot.configuration.PairingConfigurationWithWebView
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getOrCreateIotPairingScope
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.PairingIotOverWifiActivity
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionSebService
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.HotspotCommunicationService
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.OverWifiIotCommunicationService

import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.scope.Scope
import org.koin.dsl.module

class PairingSwitcher : KoinComponent {

    /**
     * Nothing is returned, so the configuration only reaches the launched screens through the
     * scope objects it mutates and the intent extras.
     */
    @Suppress("LongMethod")
    fun startFlow(
        context: Context,
        pairingConfiguration: PairingConfigurationShared,
        eventCollector: GSEventCollector,
        helpInterface: HelpInterface,
        launchActivityWay: LaunchActivityWay = LaunchActivityWay.LaunchActivity(context)
    ) {

        // Every lookup below goes through this one scope, and the fetched objects are changed in
        // place. The activities only see these values if the scope hands them back the same
        // instances.
        val iotScope: Scope = getOrCreateIotPairingScope()

        // Common definitions (provide help function)
        module(override = true) {
            // With override = true, a repeated startFlow call replaces the earlier HelpInterface
            // definition instead of clashing with it.
            single<HelpInterface> { helpInterface }
        }.also { loadKoinModules(it) }

        // Common definitions (environment for both process)
        iotScope.get<EnvironmentInterface>().apply {
            this.apiKey = pairingConfiguration.environment.apiKey
            this.market = pairingConfiguration.environment.market
            this.language = pairingConfiguration.environment.language
            this.brand = pairingConfiguration.environment.brand
            this.applicationName = pairingConfiguration.environment.applicationName
            // This common dcpUrl is kept in the web view flow but replaced in the over-wifi branch
            // below.
            this.dcpUrl = pairingConfiguration.environment.dcpUrl
        }

        // Common definitions (salesforce for both process)
        iotScope.get<SalesforceInterface>().apply {
            this.accountId = pairingConfiguration.salesforce.accountId
            this.userServiceInterface = pairingConfiguration.salesforce.userServiceInterface
        }

        // Common definitions (appliance for both process)
        val applianceInterface: ApplianceInterface = iotScope.get<ApplianceInterface>().apply {
            this.applianceName = pairingConfiguration.appliance.name
            this.applianceKey = pairingConfiguration.appliance.key
            this.thingType = pairingConfiguration.appliance.thingType
            this.imageResourceIdDictionary = pairingConfiguration.appliance.imagesFromKey
            this.animationResourceIdDictionary = pairingConfiguration.appliance.animationsFromKey
        }

        // Common definitions (eventCollector for both process)
        iotScope.get<EventCollectorInterface>().apply {
            this.eventCollector = eventCollector
        }

        // Common definitions (Intent Extras)
        val intent: Intent = Intent().apply {
            putExtra("theme_id", pairingConfiguration.themeId)
            putExtra("navigation_configuration", pairingConfiguration.navigation)
        }

        // The when has no else branch, so a PairingConfigurationShared of any other subtype
        // configures the scope but launches no activity.
        when (pairingConfiguration) {
            is PairingConfigurationOverWifi -> {

                // override hotspot configuration
                iotScope.get<HotspotInterface>().apply {
                    this.ssid = pairingConfiguration.hotspotConfiguration.ssid
                    this.password = pairingConfiguration.hotspotConfiguration.password
                }

                // override environment configuration
                iotScope.get<EnvironmentInterface>().apply {
                    // This overwrites the dcpUrl set from the shared environment a few lines
                    // above.
                    this.dcpUrl = pairingConfiguration.environmentConfiguration.dcpUrl
                }

                // override appliance wifi communication data source
                module(override = true) {
                    // The supplied data source replaces any earlier binding, again relying on
                    // override = true.
                    single<ApplianceWifiCommunicationDataSource> {
                        pairingConfiguration.applianceWifiCommunication
                    }
                }.also { loadKoinModules(it) }

                // override applianceConnection service, falling back to the default implementation
                val applianceService: ApplianceConnectionContract.Service =
                    pairingConfiguration.applianceConnectionService ?: ApplianceConnectionSebService(
                        iotScope.get<ApplianceInterface>(),
                        iotScope.get<PairingApplianceInterface>(),
                        iotScope.get<HotspotCommunicationService>(),
                        iotScope.get<EnvironmentInterface>(),
                        iotScope.get<OverWifiIotCommunicationService>(),
                        iotScope.get<HotspotInterface>(),
                        iotScope.get<PairingIotWifiDataSource>(),
                        iotScope.get<Gson>()
                    )

                // The chosen service is declared before launch so the over-wifi activity can
                // resolve it from the same scope.
                iotScope.declare(applianceService)

                with(launchActivityWay) {
                    launchIotPairingActivity<PairingIotOverWifiActivity>(this, intent)
                }
            }
            is PairingConfigurationWithWebView -> {
                iotScope.get<SalesforceInterface>().apply {
                    this.baseUrl = pairingConfiguration.pairingWebViewConfiguration.baseUrl
                }

                // Here the appliance object captured earlier is mutated directly rather than
                // fetched again.
                applianceInterface.functionalId = pairingConfiguration.pairingWebViewConfiguration.functionalId

                with(launchActivityWay) {
                    launchIotPairingActivity<PairingIotActivity>(this, intent)
                }
            }
        }
    }

    /**
     * The function is inline with a reified T because that is what lets T::class.java name the
     * activity class at runtime.
     */
    private inline fun <reified T> launchIotPairingActivity(
        way: LaunchActivityWay,
        intent: Intent
    ) {
        when (way) {
            is LaunchActivityWay.LaunchActivity -> {
                // This is a plain start with no result. Only the extras are copied, so the
                // component set here wins.
                way.context.startActivity(Intent(way.context, T::class.java).apply { this.putExtras(intent) })
            }
            is LaunchActivityWay.LaunchActivityForResult -> {
                // The requestCode is returned with the result to the calling activity's
                // onActivityResult.
                way.activity.startActivityForResult(
                    Intent(way.activity, T::class.java).apply { this.putExtras(intent) },
                    way.requestCode
                )
            }
        }
    }

    /**
     * The class is sealed so that the when in launchIotPairingActivity can cover both ways without
     * an else branch.
     */
    sealed class LaunchActivityWay {
        class LaunchActivity(val context: Context) : LaunchActivityWay()
        class LaunchActivityForResult(val activity: Activity, val requestCode: Int) : LaunchActivityWay()
    }
}
