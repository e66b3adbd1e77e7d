/*
 * Holds the appliance nickname for the naming step and enables the action button only while that
 * nickname is non-empty. The button starts disabled. It is recomputed from the stored nickname on
 * resume, and again on every text change, which also stores the trimmed text.
 */
package com.zensavo.modpairingiotoverwifi.ui.choosename

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

private const val IS_ACTION_BUTTON_ENABLED_INIT_VALUE = false

class ChooseNameViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    init {
        isActionButtonEnabled.set(IS_ACTION_BUTTON_ENABLED_INIT_VALUE)
    }

    override val pageKey: String
        get() = PageKeys.CHOOSE_NAME.key

    /**
     * This only runs on ON_RESUME if the object has been registered as an observer of a lifecycle.
     * It restores the button state from the nickname alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        isActionButtonEnabled.set(!applianceNickname.isNullOrEmpty())
    }

    /**
     * Null content changes nothing. " Oven " is stored as "Oven" and enables the button, while "
     * " is stored as "" and disables it.
     */
    fun onApplianceNameChange(content: CharSequence?) {
        content?.let {
            val trimmed = it.toString().trim()
            applianceNickname = trimmed
            isActionButtonEnabled.set(trimmed.isNotEmpty())
        }
    }
}
