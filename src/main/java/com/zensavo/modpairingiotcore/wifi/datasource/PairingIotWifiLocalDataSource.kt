package com.zensavo.modpairingiotcore.wifi.datasource

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build

import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.wifi.broadcastreceiver.WifiConnectivityReceiver

import io.reactivex.Completable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Timeout, in seconds, of the wifi operations.
 */
private const val TIMEOUT_GLOBAL = 60L

/**
 * Interval between 2 processes to test if the internet connection is OK.
 */
private const val CHECK_INTERNET_CONNECTIVITY_INTERVAL = 4L

/**
 * Default google DNS. Used to check internet connectivity.
 */
private const val GOOGLE_DNS_URL = "8.8.8.8"

/**
 * Repository for accessing Wifi informations.
 */
class PairingIotWifiLocalDataSource(
    private val context: Context,
    environmentInterface: EnvironmentInterface,
    private val wifiManager: WifiManager?,
    private val connectivityManager: ConnectivityManager?,
    private val wifiConnectivityReceiver: WifiConnectivityReceiver
) : PairingIotWifiDataSource {

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val internetConnectivityReceiver: InternetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.dcpUrl ?: GOOGLE_DNS_URL)

    init {
        // Register to Wifi status broadcast receiver
        context.registerReceiver(wifiConnectivityReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    /**
     * Method called to connect the phone to a wifi network
     * The function returns a Completable. COMPLETED or ERROR is returned when the wifi connection
     * is processed.
     *
     * @param ssid : Ssid of the Wifi network to join.
     * @param password : Password of the Wifi network to join.
     * @param forceRequestsThroughWifi: boolean determining if internet requests should be forced through wifi
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    override fun connect(ssid: String, password: String, forceRequestsThroughWifi: Boolean): Completable {
        // The whole block runs on the IO scheduler and fails with a TimeoutException after
        // TIMEOUT_GLOBAL (60) seconds if the expected SSID is never reported.
        return Completable.create { emitter ->
            val ssidParsed = "\"" + ssid + "\""
            // When wifiManager is null, nothing is emitted, so the Completable only ends through
            // the 60 second timeout.
            wifiManager?.let {
                // Already configured
                var wifiConfiguration: WifiConfiguration? = it.configuredNetworks.filter {
                    // Configured SSIDs are stored wrapped in double quotes, so "Home" must be
                    // compared as "\"Home\"".
                    it.SSID == ssidParsed
                }.getOrNull(0)

                val networkId: Int
                if (wifiConfiguration == null) { // Not already configured, create the WifiConfiguration related
                    wifiConfiguration = getWifiConfigurationForWPANetwork(ssid, password)
                    networkId = it.addNetwork(wifiConfiguration)
                } else { // Already configured, update the WifiConfiguration related
                    networkId = it.updateNetwork(wifiConfiguration)
                }

                // addNetwork and updateNetwork both signal failure with -1; any other value is a
                // usable network id.
                if (networkId == -1) { // Error during the WifiConfiguration creation
                    emitter.onError(IllegalStateException("An error occurred during the WifiConfiguration creation."))
                } else { // The WifiConfiguration creation succeed, now connect to the related network

                    // If the WifiConfiguration already exists in memory and
                    // the wifi is currently connected to the related network
                    // it's useless to reconnect. So, let's save some time by doing it.
                    if (it.isWifiEnabled
                            && it.connectionInfo?.supplicantState == SupplicantState.COMPLETED
                            && it.connectionInfo.ssid == ssidParsed) {
                        // The early return skips the receiver registration below, so no listener
                        // is left behind in this case.
                        handleNetworkCallback(forceRequestsThroughWifi)
                        emitter.onComplete()
                        return@create
                    } else {
                        // Disconnect to networks + disable all networks
                        it.disconnect()
                        // Disabling every saved network keeps the system from rejoining a
                        // different known network before the requested one.
                        disableAllNetworks()
                    }

                    // This runs before enableNetwork so that, when forcing is requested, the
                    // callback is already registered when the wifi network becomes available.
                    handleNetworkCallback(forceRequestsThroughWifi)

                    // Register the wifi status broadcast receiver to wait for the wifi connection
                    wifiConnectivityReceiver.register(object : WifiConnectivityReceiver.OnWifiStateChangedListener {
                        override fun onWifiEnabledChanged(isWifiEnabled: Boolean) {
                            // Nothing to do here in this case. It's not our job.
                        }

                        // The listener is registered before enableNetwork and reconnect, so an
                        // SSID change caused by them is not missed.
                        override fun onWifiConnectedNetworkSsidChanged(ssid: String) {
                            if (ssid == ssidParsed) {
                                // The wifi is now connected to the network we want!
                                emitter.onComplete() // :-)
                                // The listener removes itself on success; on timeout or disposal
                                // it stays registered with the receiver.
                                wifiConnectivityReceiver.unregister(this)
                            }
                        }
                    })

                    // enable the network we want to connect to
                    Timber.d("Computed networkId : %d", networkId)
                    // Passing true also disables the other networks, keeping the connection
                    // attempt on this network id.
                    it.enableNetwork(networkId, true)

                    // force a re-connection
                    it.reconnect()
                }
            }
        }.addTimeout().subscribeOn(Schedulers.io())
    }

    /**
     * Method called to know if Wifi is currently enabled
     * @return true if wifi is enabled
     */
    override fun isWifiEnabled(): Boolean {
        // A missing WifiManager is reported as wifi disabled.
        return wifiManager?.isWifiEnabled ?: false
    }

    /**
     * Method called to know if Wifi is currently connected to an access point
     * @return true if wifi is connected
     */
    override fun isWifiConnected(): Boolean {
        var isConnected = true
        // This uses the system service directly instead of the injected connectivityManager, so it
        // never returns early on a null manager.
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the check reads the transport of the active network; a cellular active
        // network gives false even if wifi is associated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connManager.activeNetwork
            val networkCapabilities = connManager.getNetworkCapabilities(network)
            if (networkCapabilities == null) {
                return false
            } else {
                isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
        } else {
            // Before API 23 the check uses the deprecated per-type NetworkInfo for TYPE_WIFI.
            val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            isConnected = networkInfo!!.isConnected
        }

        Timber.d("Is Wifi Connected ? ${if (isConnected) "YES" else "NO"}")
        return isConnected
    }

    /**
     * Method called to enable the wifi on the phone.
     * The function returns a Completable. COMPLETED is returned when the wifi is effectively enabled.
     * Otherwise, ERROR is returned.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    override fun enableWifi(): Completable {
        return Completable.create { emitter ->
            wifiConnectivityReceiver.register(object : WifiConnectivityReceiver.OnWifiStateChangedListener {
                override fun onWifiEnabledChanged(isWifiEnabled: Boolean) {
                    if (isWifiEnabled) {
                        emitter.onComplete()
                        wifiConnectivityReceiver.unregister(this)
                    }
                }

                override fun onWifiConnectedNetworkSsidChanged(ssid: String) {
                    // Nothing to do here
                }

            })
            wifiManager?.setWifiEnabled(true)
        }.addTimeout().subscribeOn(Schedulers.io())
    }

    /**
     * Method called to disable the wifi on the phone.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    override fun disableWifi() {
        wifiManager?.setWifiEnabled(false)
        Timber.d("WiFi disabled !")
    }

    /**
     * Get current Ssid
     */
    override fun getCurrentSsid(): String? {
        // The SSID is returned only once the supplicant has finished association (COMPLETED), and
        // it keeps the surrounding quotes.
        return wifiManager?.connectionInfo.let {
            return if (it?.supplicantState == SupplicantState.COMPLETED) it?.ssid else null
        }
    }

    /**
     * Remove a saved "user" network from the wifi manager
     * @param ssid: ssid of the network to remove
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    override fun removeNetwork(ssid: String): Completable {
        // The callable's value is ignored by the Completable; any outcome, including a missing
        // config, completes normally.
        return Completable.fromCallable {

            Timber.d("removeNetwork (ssid = %s)", ssid)
            wifiManager?.let {
                var ssidParsed = "\"" + ssid + "\""
                var existingConfig = it.configuredNetworks.firstOrNull { it.SSID == ssidParsed }
                if (existingConfig != null) {
                    it.disconnect()
                    // Passing false releases any process binding to wifi before the network is
                    // removed.
                    handleNetworkCallback(false)
                    Timber.d("Remove the network (ssid = %s)", ssidParsed)
                    var success = it.removeNetwork(existingConfig.networkId)
                    Timber.d("'remove network' success status : $success")

                    // Networks disabled during connect are re-enabled without preference, so the
                    // system can pick any saved network again.
                    enableAllNetworks()

                    return@fromCallable it.reconnect()
                } else {
                    return@fromCallable null
                }
            }
            return@fromCallable null
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Wait for a working internet connection
     * @return Completable completing when a working connection is found
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    override fun waitForInternetConnection(): Completable {
        // The connection is probed every 4 seconds and gives up after 60 seconds.
        return internetConnectivityReceiver.waitForInternetConnection(CHECK_INTERNET_CONNECTIVITY_INTERVAL, TIMEOUT_GLOBAL)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each saved network is disabled one by one; a null list of configured networks is skipped.
     */
    internal fun disableAllNetworks(){
        wifiManager?.configuredNetworks?.forEach { config ->
            wifiManager?.disableNetwork(config.networkId)
        }
    }

    private fun enableAllNetworks(){
        wifiManager?.configuredNetworks?.forEach { config ->
            wifiManager?.enableNetwork(config.networkId, false)
        }
    }

    /**
     * Only one callback is kept: a second request to force does nothing while one is registered,
     * and releasing does nothing when none is registered. Below API 23 the call does nothing.
     */
    override fun handleNetworkCallback(forceRequestsThroughWifi: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (forceRequestsThroughWifi && networkCallback == null) {
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Timber.d("ConnectivityManager.NetworkCallback - onAvailable")
                        // Binding the process routes all its sockets through this wifi network,
                        // even when the network has no internet access.
                        connectivityManager?.bindProcessToNetwork(network)
                    }
                }

                val builder = NetworkRequest.Builder()
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                Timber.d("registerNetworkCallback")
                connectivityManager?.registerNetworkCallback(builder.build(), networkCallback!!)
            } else if (!forceRequestsThroughWifi && networkCallback != null) {
                Timber.d("unregisterNetworkCallback")
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
                // Passing null removes the binding, so traffic follows the system default network
                // again.
                connectivityManager?.bindProcessToNetwork(null)
                this.networkCallback = null
            }
        }
    }

    /**
     * An empty password builds an open network config; otherwise a WPA/WPA2 PSK config accepting
     * TKIP and CCMP.
     */
    internal fun getWifiConfigurationForWPANetwork(ssid: String, password: String): WifiConfiguration {
        val config = WifiConfiguration()
        config.SSID = "\"" + ssid + "\""
        config.status = WifiConfiguration.Status.ENABLED
        if (password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        } else {
            // The passphrase is quoted so that it is read as ASCII text and not as a hex key.
            config.preSharedKey = "\"" + password + "\""
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }
        return config
    }

    /**
     * The timeout emits TimeoutException after 60 seconds without a terminal event.
     */
    private fun Completable.addTimeout() = this.timeout(TIMEOUT_GLOBAL, TimeUnit.SECONDS)
}
