/*
 * Turns connectivity broadcasts into change notifications for Wi‑Fi enabled state and the
 * connected SSID. onReceive compares the current WifiManager state with cached fields and calls
 * listeners only when a value differs. register and unregister only manage listeners; the receiver
 * must be registered with a Context for broadcasts elsewhere. The copy-on-write list lets
 * listeners unregister during a callback.
 */
package com.zensavo.modpairingiotcore.wifi.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class WifiConnectivityReceiver(private val wifiManager: WifiManager?) : BroadcastReceiver() {

    val listeners = CopyOnWriteArrayList<OnWifiStateChangedListener>()
    /**
     * Seeded at construction, so the first broadcast notifies only if the state changed since
     * then; a null manager counts as disabled.
     */
    private var isWifiEnabled = wifiManager?.isWifiEnabled ?: false
    private var currentConnectedNetworkSsid: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        val networkInfo = intent.getParcelableExtra<NetworkInfo?>(WifiManager.EXTRA_NETWORK_INFO)
        val isWifiEnabled = wifiManager?.isWifiEnabled ?: false

        if (isWifiEnabled != this.isWifiEnabled) {
            this.isWifiEnabled = isWifiEnabled
            notifyWifiEnabledChange()
        }

        val wifiInfo = wifiManager?.connectionInfo

        // An SSID counts only when the broadcast reports connected, Wi‑Fi is enabled and the
        // supplicant has completed. For example, a broadcast with no NetworkInfo fails this check.
        if (networkInfo != null
            && networkInfo.isConnected
            && isWifiEnabled
            && wifiInfo?.supplicantState == SupplicantState.COMPLETED
        ) {
            val networkSsid = wifiInfo.ssid

            if (networkSsid != currentConnectedNetworkSsid) {
                currentConnectedNetworkSsid = networkSsid
                notifyWifiSsidChange()
            }
        } else {
            // Clearing the cache means reconnecting to the same SSID after a drop notifies again.
            currentConnectedNetworkSsid = null
        }
    }

    fun register(listener: OnWifiStateChangedListener) {
        Timber.d("register")
        listeners.add(listener)
    }

    fun unregister(listener: OnWifiStateChangedListener) {
        Timber.d("unregister")
        listeners.remove(listener)
    }

    private fun notifyWifiEnabledChange() {
        Timber.d("Wifi enabled change : %s", isWifiEnabled.toString())
        // The enabled flag passed to listeners is the updated field, set just before this call.
        if (listeners.isNotEmpty()) {
            for (listener in listeners) {
                listener.onWifiEnabledChanged(isWifiEnabled)
            }
        }
    }

    private fun notifyWifiSsidChange() {
        currentConnectedNetworkSsid?.let { networkSsid ->
            Timber.d("New wifi connected network ssid : %s", networkSsid)
            if (listeners.isNotEmpty()) {
                for (listener in listeners) {
                    listener.onWifiConnectedNetworkSsidChanged(networkSsid)
                }
            }
        }
    }

    interface OnWifiStateChangedListener {
        fun onWifiEnabledChanged(isWifiEnabled: Boolean)
        fun onWifiConnectedNetworkSsidChanged(ssid: String)
    }
}
