package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Used both as the initial indicator state and as the fallback when no wifi state has been read
 * yet.
 */
private const val IS_WIFI_ENABLED_INIT_VALUE = false

/**
 * ViewModel for the CheckConnectivityFragment
 * - Check if the WiFi is enabled and authorize activation.
 * - Check if Location is enabled and authorize activation
 */
class CheckConnectivityViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    private val locationUtils: PairingIotLocationUtils,
    private val wifiDataSource: PairingIotWifiDataSource)
    : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface,
        R.string.pairingiot_overwifi_checkconnectivity_action_button_default_text_android) {

    val isLocationEnabledUi = ObservableField<Boolean>(false)
    val isLocationEnabled = MutableLiveData<Boolean>()
    val isLocationPermissionRequested = SingleLiveEvent<Boolean>()
    val isLocationEnablingRequested = SingleLiveEvent<Boolean>()

    val isWifiEnabledUi = ObservableField<Boolean>(IS_WIFI_ENABLED_INIT_VALUE)
    val isWifiEnabled = MutableLiveData<Boolean>()

    override val pageKey: String get() = PageKeys.CHECK_CONNECTIVITY.key

    /**
     * Runs each time the screen resumes, so returning from system settings or the permission
     * dialog refreshes the state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume(){
        // If location or wifi is not enabled the next button will remain, if both are enabled the finish button will be shown
        updateActionButton()
    }

    /**
     * Finish the step if both location and wifi are enabled, or call enableConnectivity() otherwise.
     */
    override fun actionButton() {
        // When both are on, pressing the button finishes the step; otherwise it asks again for
        // whatever is missing.
        if (checkConnectivityState()) {
            onFinish()
        } else {
            enableConnectivity()
        }
    }

    /**
     * Action to enable wifi and location:
     * - Check the location
     * - Check the wifi
     */
    fun enableConnectivity() {
        // Location runs first because it may raise a permission or settings request; the button is
        // refreshed right away and again when the wifi call ends.
        enableLocation()
        enableWifi()
        updateActionButton()
    }

    /**
     * Try to enable location
     * @param activity
     */
    fun enableLocationSettings(activity: Activity) {
        locationUtils.enableLocation(activity)
    }

    /**
     * The state of both location and the wifi
     */
    @VisibleForTesting
    private fun checkConnectivityState(): Boolean {
        // Both checks run so that both UI states are refreshed
        val locationState = checkLocationState()
        // Both checks must run before the result is combined; writing checkLocationState() &&
        // checkWifiState() directly would skip the wifi refresh when location is off.
        val wifiState = checkWifiState()
        return locationState && wifiState
    }

    /**
     * The state of the location and set the UI accordingly
     */
    @VisibleForTesting
    private fun checkLocationState(): Boolean {
        // Below Android 6 the location setting is not checked, so permission alone counts as
        // enabled.
        val connected = hasLocationPermission() && (locationUtils.isLocationEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        isLocationEnabledUi.set(connected)
        isLocationEnabled.value = connected
        return connected
    }

    /**
     * The state of the wifi and set the UI accordingly
     */
    @VisibleForTesting
    private fun checkWifiState(): Boolean {
        val connected = wifiDataSource.isWifiEnabled()
        isWifiEnabledUi.set(connected)
        isWifiEnabled.value = connected
        checkWifiName(connected)
        return connected
    }

    /**
     * Request the user to enable Location if the permission is granted,
     * or request the user for Location permission otherwise.
     */
    @VisibleForTesting
    private fun enableLocation() {
        val isLocationPermissionNotGranted = !hasLocationPermission()
        isLocationPermissionRequested.value = isLocationPermissionNotGranted
        // The settings request is only raised once permission is held, so the two events never
        // both carry true.
        if (!isLocationPermissionNotGranted) {
            val isLocationEnabled = locationUtils.isLocationEnabled()

            isLocationEnablingRequested.value = !isLocationEnabled
        }
    }

    /**
     * Request the user to enable the wifi if needed.
     */
    @VisibleForTesting
    private fun enableWifi(){
        // This reads the last value stored by checkWifiState, so it may be stale; before any check
        // it falls back to false and enabling is attempted.
        val isEnabled = isWifiEnabled.value ?: IS_WIFI_ENABLED_INIT_VALUE
        if (!isEnabled) {
            // The subscription is cleared in pause, so a pending enable is dropped when the screen
            // leaves the foreground. Both completion and error refresh the button, so its text
            // follows the real wifi state either way.
            addToDisposables(
                wifiDataSource.enableWifi()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onComplete = {
                            updateActionButton()
                        },
                        onError = { error ->
                            Timber.e(error)
                            updateActionButton()
                        }
                    )
            )
        }
    }

    /**
     * @return true if the LOCATION permission is present.
     */
    @VisibleForTesting
    private fun hasLocationPermission() =
            EasyPermissions.hasPermissions(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Check the current WiFi to display its name
     */
    private fun checkWifiName(isWifiEnabled: Boolean) {
        if (isWifiEnabled) {
            wifiDataSource.getCurrentSsid()?.let { ssid ->
                ssidName = ssid.removePrefix("\"").removeSuffix("\"")
            }
        }
    }

    /**
     * Update the text of the next button
     */
    @VisibleForTesting
    private fun updateActionButton() {
        // checkConnectivityState also refreshes both indicators and the SSID, so every button
        // update updates the UI too.
        if (checkConnectivityState()) {
            actionButtonText.set(getString(R.string.pairingiot_generic_action_button_default_text))
        } else {
            actionButtonText.set(getString(
                R.string.pairingiot_overwifi_checkconnectivity_action_button_default_text_android))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause(){
        clearDisposable()
    }
}
