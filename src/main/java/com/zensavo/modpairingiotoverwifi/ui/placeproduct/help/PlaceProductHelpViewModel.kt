/*
 * Provides the place-product help page's state. It reports its page key from PageKeys. At
 * construction it hides both the action button and the progression indicator that the
 * OverWifiFragmentViewModel base holds.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

private const val IS_PROGRESSION_VISIBLE_INIT_VALUE = false
private const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = false

internal class PlaceProductHelpViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {
    override val pageKey: String
        get() = PageKeys.PLACE_PRODUCT_HELP.key

    /**
     * This block runs after the base constructor, so these false values replace whatever the base
     * class set the observable flags to.
     */
    init {
        isActionButtonVisible.set(IS_ACTION_BUTTON_VISIBLE_INIT_VALUE)
        isProgressionVisible.set(IS_PROGRESSION_VISIBLE_INIT_VALUE)
    }
}
