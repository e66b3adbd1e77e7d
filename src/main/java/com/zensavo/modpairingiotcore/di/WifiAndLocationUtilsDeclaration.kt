/*
 * Binds one shared Wi-Fi data source and one location helper in the given Koin module. The data
 * source is either a stub wrapping only the Wi-Fi manager or the local implementation. The local
 * implementation combines the Android context, system managers, a connectivity receiver and the
 * pairing environment.
 */
package com.zensavo.modpairingiotcore.di

import com.zensavo.modpairingiotcore.extension.IOT_PAIRING_SCOPE_ID
import com.zensavo.modpairingiotcore.extension.IOT_PAIRING_SCOPE_QUALIFIER
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.wifi.broadcastreceiver.WifiConnectivityReceiver
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiStubRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object WifiAndLocationUtilsDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<PairingIotWifiDataSource> { params ->
            if (isStubModeEnabled()) {

                PairingIotWifiStubRepository(
                    wiFiManager = get()
                )

            } else {
                PairingIotWifiLocalDataSource(
                    context = androidContext(),
                    // The environment is scoped: taken from the pairing scope, whichever scope asks
                    // for this single, and made again if the pairing screen has closed it already.
                    environmentInterface = getKoin().getOrCreateScope(IOT_PAIRING_SCOPE_ID, IOT_PAIRING_SCOPE_QUALIFIER).get(),
                    wifiManager = get(),
                    connectivityManager = get(),
                    wifiConnectivityReceiver = WifiConnectivityReceiver(wifiManager = get())
                )

            }
        }
        module.single {
            PairingIotLocationUtils(
                locationManager = get()
            )
        }
    }
}
