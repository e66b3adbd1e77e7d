package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.internet

import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Error screen displayed when the internet connection must be checked on the mobile device, in order to pair an IoT appliance.
 *
 */
class ApplianceConnectionErrorInternetFragment : AbsConnectionErrorTipsFragment() {

    /**
     * Koin builds the view model with "IOT_PAIRING" as a parameter, the same value the IoT error
     * screen passes, so both screens resolve their dependencies the same way.
     */
    override val viewModel by viewModel<ApplianceConnectionErrorInternetViewModel> { parametersOf("IOT_PAIRING") }
}
