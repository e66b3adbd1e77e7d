/*
 * Holds the select-Wi-Fi form state. Text-change callbacks store the SSID and password in
 * inherited fields, turning empty input into null. They enable the connect button only when both
 * values are set. On the first resume the view model may send the user to the network list through
 * shouldGoToList. Later resumes make the SSID editable only when no SSID is stored.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

private const val IS_ACTION_BUTTON_ENABLED_INIT_VALUE = false

class SelectWifiViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingApplianceInterface,
    R.string.pairingiot_overwifi_selectwifi_connect_button
) {

    /**
     * Starts false and is exposed through the same-named function below.
     */
    private val isSsidEditable: ObservableField<Boolean> = ObservableField(false)
    /**
     * Separates the first ON_RESUME from later ones.
     */
    private var isJustCreated = true
    /**
     * The fragment navigates to the network list when this emits true.
     */
    val shouldGoToList = SingleLiveEvent<Boolean>()

    override val pageKey: String
        get() = PageKeys.SELECT_WIFI.key

    init {
        isActionButtonEnabled.set(IS_ACTION_BUTTON_ENABLED_INIT_VALUE)
    }

    fun isSsidEditable(): ObservableField<Boolean> {
        return isSsidEditable
    }

    fun onSsidChange(content: CharSequence?) {
        // Only null or empty becomes null, so "  " is stored as is, while checkIfListNeeded treats
        // blank as missing.
        if (content.isNullOrEmpty()) {
            ssidName = null
        } else {
            ssidName = content.toString()
        }
        updateIsActionButtonEnabled()
    }

    fun onPasswordChange(content: CharSequence?) {
        if (content.isNullOrEmpty()) {
            wifiPassword = null
        } else {
            wifiPassword = content.toString()
        }
        updateIsActionButtonEnabled()
    }

    /**
     * The lifecycle library calls this on ON_RESUME once this object is registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        if (isJustCreated) {
            checkIfListNeeded()
        } else {
            isSsidEditable.set(ssidName.isNullOrEmpty())
        }
        // Cleared after the first call, so the list check runs only once per view model.
        isJustCreated = false
    }

    /**
     * Checks if the wifi list should be shown when coming on this screen.
     * The list is skipped when the current SSID is one of the known ones,
     * so the user doesn't have to select the Wifi again.
     */
    private fun checkIfListNeeded() {
        // The mutable property is copied to a local so the null check can smart-cast it for
        // contains.
        val ssidName = ssidName
        val ssidsName = ssids.map { scanResult -> scanResult.ssid }
        // Example: stored "Home" with scanned ["Home", "Office"] keeps the SSID, while a stored
        // "Cafe" or null clears it and asks for the list.
        if (ssidName.isNullOrBlank() || !ssidsName.contains(ssidName)) {
            this.ssidName = null
            shouldGoToList.value = true
        }
    }

    private fun updateIsActionButtonEnabled() {
        // Example: SSID "Home" and password null leaves the button disabled; typing any password
        // enables it.
        isActionButtonEnabled.set(wifiPassword != null && ssidName != null)
    }
}
