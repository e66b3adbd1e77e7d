/*
 * Acts as the view side of ApplianceConnectionContract: a presenter from the IoT pairing scope
 * drives it through startApplianceConnectionStep, startIotStep, displayErrorPage and
 * pairingSuccess. Each step updates observable fields for data binding and posts Unit LiveData
 * events that the fragment turns into animations. start must run to register this object with the
 * presenter and hand over the SSID and password. onCleared stops the presenter, and repeated
 * errors are redirected to a dedicated page.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.extension.getOrCreateIotPairingScope
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.uber.autodispose.ScopeProvider

private const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = false

class ApplianceConnectionViewModel(
    application: Application,
    val applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface),
    ApplianceConnectionContract.ViewModel {

    /**
     * Resolved lazily on first use, from the scope the application creates or reuses.
     */
    private val applianceConnectionPresenter: ApplianceConnectionContract.Service by application.getOrCreateIotPairingScope().inject()

    override val pageKey: String
        get() = PageKeys.APPLIANCE_CONNECTION.key

    /**
     * These are event triggers whose value carries nothing. The paired Ui booleans hold the actual
     * state for binding.
     */
    val isWifiConnectionInProgress = MutableLiveData<Unit>()
    val isWifiConnectionInProgressUi = ObservableField(false)
    val wifiConnectionIndication = ObservableField<String>()

    val isIotConnectionInProgress = MutableLiveData<Unit>()
    val isIotConnectionInProgressUi = ObservableField(false)
    val iotConnectionIndication = ObservableField<String>()

    init {
        isActionButtonVisible.set(IS_ACTION_BUTTON_VISIBLE_INIT_VALUE)
    }

    /**
     * The view is registered before start so that presenter callbacks have a target. If either the
     * SSID or the password is null, the presenter never starts and the screen stays in its initial
     * state.
     */
    fun start(scopeProvider: ScopeProvider) {
        applianceConnectionPresenter.setViewContract(this)
        // The inherited properties are copied into locals so the null check can smart-cast them
        // for the call.
        val ssidName = ssidName
        val wifiPassword = wifiPassword
        if (ssidName != null && wifiPassword != null) {
            applianceConnectionPresenter.start(scopeProvider, ssidName, wifiPassword)
        }
    }

    /**
     * This is the initial state: Wi-Fi is in progress and IoT is shown as pending.
     */
    override fun startApplianceConnectionStep() {
        updateIsWifiConnectionInProgress(true)
        wifiConnectionIndication.set(getString(R.string.pairingiot_overwifi_applianceconnection_wifi_connection_in_progress))
        iotConnectionIndication.set(getString(R.string.pairingiot_overwifi_applianceconnection_iot_connection_in_pending))
    }

    /**
     * The Wi-Fi flag and event are cleared and posted before IoT starts, which fixes the order in
     * which the fragment receives them.
     */
    override fun startIotStep() {
        updateIsWifiConnectionInProgress(false)
        wifiConnectionIndication.set(getString(R.string.pairingiot_overwifi_applianceconnection_wifi_connection_succeeded))
        updateIsIotConnectionInProgress(true)
        iotConnectionIndication.set(getString(R.string.pairingiot_overwifi_applianceconnection_iot_connection_in_progress))
    }

    override fun displayErrorPage(pageKey: String) {
        onError(pageKey)
    }

    override fun pairingSuccess() {
        onFinish()
    }

    override fun onCleared() {
        super.onCleared()
        applianceConnectionPresenter.stop()
    }

    /**
     * A null count counts as below the threshold. For example, a count of 2 or more replaces
     * errorKey, while 1 or null passes it through unchanged.
     */
    override fun onError(errorKey: String) {
        val errorsCountInARow = getErrorsCountInARow()
        // After repeated failures in a row, show the dedicated error page instead
        if (errorsCountInARow != null && errorsCountInARow >= 2)
            super.onError(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_THREE_TIMES.key)
        else
            super.onError(errorKey)
    }

    /**
     * The boolean feeds the layout. The Unit event makes the fragment react on every call, whether
     * the flag is true or false.
     */
    private fun updateIsWifiConnectionInProgress(isWifiConnectionInProgress: Boolean) {
        this.isWifiConnectionInProgressUi.set(isWifiConnectionInProgress)
        this.isWifiConnectionInProgress.value = Unit
    }

    private fun updateIsIotConnectionInProgress(isIotConnectionInProgress: Boolean) {
        this.isIotConnectionInProgressUi.set(isIotConnectionInProgress)
        this.isIotConnectionInProgress.value = Unit
    }
}
