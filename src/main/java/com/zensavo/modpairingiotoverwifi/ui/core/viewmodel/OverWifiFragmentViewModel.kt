/*
 * Base view model for over-Wi-Fi pairing screens. It extends PairingIotFragmentViewModel and
 * implements PairingApplianceInterface by forwarding that interface's members to the injected
 * instance. getStringSubstitutionsMap adds the appliance nickname to the parent's placeholder map.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.viewmodel

import android.app.Application
import androidx.annotation.StringRes
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface

/**
 * Used when applianceNickname is null, so the placeholder always gets some value.
 */
private const val APPLIANCE_NICKNAME_DEFAULT_VALUE = "???"
private const val STRING_SUBSTITUTION_APPLIANCE_NICKNAME = "{appliance_nickname}"

abstract class OverWifiFragmentViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    @StringRes actionButtonTextResourceIdInitValue: Int = R.string.pairingiot_generic_action_button_default_text
) : PairingIotFragmentViewModel(application, applianceInterface, environmentInterface, actionButtonTextResourceIdInitValue), PairingApplianceInterface by pairingApplianceInterface {

    override fun getStringSubstitutionsMap(): MutableMap<String, String> {
        return super.getStringSubstitutionsMap().apply {
            // Adds or overwrites the {appliance_nickname} key in the parent's map. For example, a
            // null nickname maps that key to "???".
            this[STRING_SUBSTITUTION_APPLIANCE_NICKNAME] = applianceNickname ?: APPLIANCE_NICKNAME_DEFAULT_VALUE
        }
    }
}
