/*
 * Drives the pairing error screen. It configures the shared web-view base with the error
 * action-button label and a true flag, picks the pairing error page key, and sends finishing down
 * the base class's error path.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys

class PairAccountWithApplianceErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface
) : AbsWithWebViewBaseViewModel(application, applianceInterface, environmentInterface, R.string.pairingiot_screenfull_error_action_button, true) {

    /**
     * The key comes from ErrorPageKeys, while the success screen takes its key from PageKeys.
     */
    override val pageKey = ErrorPageKeys.PAIRING_ERROR.key

    /**
     * Finishing this screen calls the base's onErrorFinish instead of the base onFinish behaviour.
     */
    override fun onFinish() {
        super.onErrorFinish()
    }
}
