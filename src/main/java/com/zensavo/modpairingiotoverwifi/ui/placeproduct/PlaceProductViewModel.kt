/*
 * Backs the place-product screen; its behaviour comes from the shared over-Wi‑Fi view model, and
 * this class only names its page.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class PlaceProductViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    /**
     * A page key like this is also what the appliance image dictionary is indexed by, as the
     * hotspot error view model shows.
     */
    override val pageKey: String get() {
        return PageKeys.PLACE_PRODUCT.key
    }
}
