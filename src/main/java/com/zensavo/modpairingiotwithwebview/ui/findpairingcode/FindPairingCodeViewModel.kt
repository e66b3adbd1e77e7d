/*
 * Configures the web-view base view model for the find-pairing-code page by passing the
 * next-button string resource and a true flag to the base constructor.
 */
package com.zensavo.modpairingiotwithwebview.ui.findpairingcode

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

class FindPairingCodeViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface
) : AbsWithWebViewBaseViewModel(
    application,
    applianceInterface,
    environmentInterface,
    R.string.pairingiot_screenfull_pairingcode_next_button,
    true
) {

    /**
     * Read from the enum on every access, so it yields "Find pairing code".
     */
    override val pageKey: String
        get() = PageKeys.FIND_PAIRING_CODE.key

}
