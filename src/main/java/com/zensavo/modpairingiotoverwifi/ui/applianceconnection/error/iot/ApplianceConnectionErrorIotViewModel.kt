/*
 * Gives the IoT pairing error screen its page key and otherwise relies wholly on
 * OverWifiFragmentErrorViewModel, which receives all four constructor dependencies unchanged.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.iot

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel

class ApplianceConnectionErrorIotViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentErrorViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingApplianceInterface
) {

    /**
     * This is a getter, so the key is read from the ErrorPageKeys entry on every access rather
     * than stored in a field.
     */
    override val pageKey get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key
}
