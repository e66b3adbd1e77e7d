/*
 * Pairing page view model that passes its four collaborators unchanged to
 * OverWifiFragmentViewModel. It adds only a page key, read from PageKeys on each access, and a
 * localized action button label. The label is set once at construction, so bound views see it from
 * the first read.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotactivation

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class HotspotActivationViewModel(
        application: Application,
        applianceInterface: ApplianceInterface,
        environmentInterface: EnvironmentInterface,
        pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(
        application,
        applianceInterface,
        environmentInterface,
        pairingApplianceInterface
) {

    override val pageKey: String
        get() = PageKeys.HOTSPOT_ACTIVATION.key

    init {
        // Setting this in init means actionButtonText already holds the label before any view
        // binds to the view model.
        actionButtonText.set(getString(R.string.pairingiot_overwifi_hotspotactivation_connect_button))
    }
}
