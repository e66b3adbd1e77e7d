/*
 * Base for error-screen view models in the over-Wi-Fi pairing flow. It passes its dependencies and
 * a default error action-button text up to OverWifiFragmentViewModel. It reports fromError as
 * true, hides progression at start and routes onFinish to onErrorFinish.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface

private const val IS_PROGRESSION_VISIBLE_INIT_VALUE = false

abstract class OverWifiFragmentErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    @StringRes actionButtonTextResourceIdInitValue: Int = R.string.pairingiot_generic_error_action_button_default_text
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface, actionButtonTextResourceIdInitValue) {

    override val fromError = true

    init {
        // This runs after the superclass constructor, so it replaces whatever progression
        // visibility the parent set.
        isProgressionVisible.set(IS_PROGRESSION_VISIBLE_INIT_VALUE)
    }

    override fun onFinish() {
        onErrorFinish()
    }
}
