/*
 * Activity subclass of PairingIotActivity whose only added work is calling
 * handleNetworkCallback(false) on a Koin-provided Wi-Fi data source during onDestroy.
 */
package com.zensavo.modpairingiotoverwifi

import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import org.koin.android.ext.android.getKoin

class PairingIotOverWifiActivity : PairingIotActivity() {

    /**
     * Resolved from Koin's root scope on first access, so if nothing touched it earlier, the
     * lookup happens inside onDestroy.
     */
    private val wifiDataSource: PairingIotWifiDataSource by lazy {
        getKoin().rootScope.get<PairingIotWifiDataSource>(null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        wifiDataSource.handleNetworkCallback(false)
    }
}
