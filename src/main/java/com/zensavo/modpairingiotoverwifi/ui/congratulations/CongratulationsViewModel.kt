/*
 * Provides the view model for the congratulations page. It passes the base class a string
 * resource, used here as the action button's label, and identifies the page through its page key.
 * All other behaviour comes from OverWifiFragmentViewModel.
 */
package com.zensavo.modpairingiotoverwifi.ui.congratulations

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class CongratulationsViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingApplianceInterface,
    R.string.pairingiot_generic_congratulations_action_button_lets_begin
) {
    /**
     * The key comes from the shared PageKeys dictionary, so each page is looked up by the same
     * kind of key.
     */
    override val pageKey: String
        get() = PageKeys.CONGRATULATIONS.key

}
