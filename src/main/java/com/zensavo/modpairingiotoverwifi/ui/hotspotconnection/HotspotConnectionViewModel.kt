/*
 * Builds the Completable the connection screen subscribes to. It first joins the network named by
 * hotspotInterface's ssid and password, with forceRequestsThroughWifi set to true. When the
 * inherited ssidName is non-empty, it then fetches the SSID list from the appliance and stores a
 * ResultOk payload in the inherited ssids property. The action button is hidden at construction,
 * and connectionMessage starts with an in-progress text for binding.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.app.Application
import androidx.databinding.ObservableField
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

private const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = false

class HotspotConnectionViewModel(
        application: Application,
        applianceInterface: ApplianceInterface,
        environmentInterface: EnvironmentInterface,
        pairingApplianceInterface: PairingApplianceInterface,
        private val hotspotInterface: HotspotInterface,
        private val wifiDataSource: PairingIotWifiDataSource,
        private val applianceWifiCommunication: ApplianceWifiCommunicationDataSource
) : OverWifiFragmentViewModel(
        application,
        applianceInterface,
        environmentInterface,
        pairingApplianceInterface
) {

    override val pageKey: String
        get() = PageKeys.HOTSPOT_CONNECTION.key

    init {
        // Starts hidden. Nothing in this class sets it visible again.
        isActionButtonVisible.set(IS_ACTION_BUTTON_VISIBLE_INIT_VALUE)
    }

    var connectionMessage = ObservableField(
            getString(R.string.pairingiot_overwifi_hotspotconnection_connection_in_progress))

    fun connectToDevice(): Completable {

        return additionalFlowIfNecessary(wifiDataSource.connect(
                hotspotInterface.ssid,
                hotspotInterface.password,
                forceRequestsThroughWifi = true
        ))
    }

    /**
     * If ssidName is null or empty, the connect Completable is returned as is. Otherwise, it is
     * wrapped so the SSID request runs only after the connection completes. If connect errors,
     * andThen never subscribes to getSsids, and the error passes straight through.
     */
    private fun additionalFlowIfNecessary(completable: Completable): Completable {
        var completableFlow: Completable = completable

        // Additional flow : get the ssids
        if (!ssidName.isNullOrEmpty()) {
            // Completable.delay postpones only completion, by 500 ms, and does not delay errors.
            // Completable.fromSingle drops the Single's value, so callers still receive a plain
            // Completable.
            completableFlow = Completable.fromSingle(
                    completable.delay(500L, TimeUnit.MILLISECONDS)
                            .andThen(applianceWifiCommunication.getSsids())
                            .doOnSuccess {
                                // Any result other than ResultOk leaves ssids untouched, yet the
                                // flow still completes successfully.
                                if (it is ResultOk) {
                                    ssids = it.data
                                }
                            }
            )
        }

        return completableFlow
    }

}
