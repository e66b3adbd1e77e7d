/*
 * Drives the pairing success screen. It configures the shared web-view base with the "let's begin"
 * congratulations button label and a true flag, and picks the pairing success page key.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

/**
 * Unlike the error view model, this one leaves onFinish to the base class.
 */
class PairAccountWithApplianceSuccessViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface
) : AbsWithWebViewBaseViewModel(application, applianceInterface, environmentInterface, R.string.pairingiot_generic_congratulations_action_button_lets_begin, true) {
    /**
     * The key comes from PageKeys, while the error screen takes its key from ErrorPageKeys.
     */
    override val pageKey: String = PageKeys.PAIRING_SUCCESS.key
}
