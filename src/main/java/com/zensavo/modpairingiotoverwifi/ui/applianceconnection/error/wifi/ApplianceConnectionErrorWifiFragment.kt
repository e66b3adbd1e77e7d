/*
 * Hooks the Wi-Fi error tips view model into the shared connection error tips fragment base.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.wifi

import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceConnectionErrorWifiFragment: AbsConnectionErrorTipsFragment() {

    /**
     * Koin creates it lazily on first read and passes the string to the view model definition as a
     * parameter.
     */
    private val viewModelWifi: ApplianceConnectionErrorWifiViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override val viewModel: ApplianceConnectionErrorWifiViewModel get() {
        return viewModelWifi
    }

}
