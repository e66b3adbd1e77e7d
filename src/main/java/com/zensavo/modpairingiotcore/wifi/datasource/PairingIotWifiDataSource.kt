/*
 * Contract for the Wi‑Fi operations used during pairing. Slow actions such as enabling,
 * connecting, removing networks and waiting for internet return RxJava Completables; state queries
 * return directly.
 */
package com.zensavo.modpairingiotcore.wifi.datasource

import io.reactivex.Completable

interface PairingIotWifiDataSource {
    fun isWifiEnabled(): Boolean

    fun enableWifi(): Completable

    fun connect(ssid: String, password: String, forceRequestsThroughWifi: Boolean = false): Completable

    fun disableWifi()

    fun removeNetwork(ssid: String): Completable

    fun handleNetworkCallback(forceRequestsThroughWifi: Boolean)

    fun isWifiConnected(): Boolean

    fun getCurrentSsid(): String?

    fun waitForInternetConnection(): Completable
}
