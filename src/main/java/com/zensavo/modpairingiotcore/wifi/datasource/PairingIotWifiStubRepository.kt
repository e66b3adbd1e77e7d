package com.zensavo.modpairingiotcore.wifi.datasource

import android.net.wifi.WifiManager

import io.reactivex.Completable

class PairingIotWifiStubRepository(
        private val wiFiManager: WifiManager?
) : PairingIotWifiDataSource {

    override fun connect(ssid: String, password: String, forceRequestsThroughWifi: Boolean): Completable {
        // Task for this implementation. Find a way to connect the phone on a wifi network.
        // Here, we should give to the wifiManager all the network informations, create a wifi config.
        return Completable.complete()
    }

    override fun isWifiEnabled(): Boolean {
        return wiFiManager?.isWifiEnabled ?: false
    }

    override fun isWifiConnected(): Boolean {
        // This parses as isWifiEnabled ?: (false && ...), so the networkId check applies only when
        // wiFiManager is null and the result equals isWifiEnabled.
        return wiFiManager?.isWifiEnabled ?: false && wiFiManager?.connectionInfo?.networkId != -1
    }

    override fun enableWifi(): Completable {
        // This completes at once without waiting for wifi to actually turn on.
        return Completable.create {
            wiFiManager?.isWifiEnabled = true
            // Task for this implementation. Do whatever is necessary to enable the Wifi
            // and notify when process is finished.
            it.onComplete()
        }
    }

    override fun disableWifi() {
        // Task for this implementation. Do whatever is necessary to disable the Wifi.
        wiFiManager?.isWifiEnabled = false
    }

    override fun removeNetwork(ssid: String): Completable{
        return Completable.complete()
    }

    override fun waitForInternetConnection(): Completable {
        return Completable.complete()
    }

    override fun handleNetworkCallback(forceRequestsThroughWifi: Boolean) {}

    /**
     * A fixed SSID is always reported, as though a network is connected.
     */
    override fun getCurrentSsid(): String = FAKE_SSID_NAME
}
