/*
 * Drives a screen that lists the Wi-Fi networks reported by the appliance. Each click from the
 * view becomes a request for the appliance's SSID list. If that fails, it can reconnect the phone
 * to the appliance hotspot and ask once more. Successful lists become adapter rows delivered on
 * the main thread and are kept in ssids. Failures go to the base view model's onError with the
 * list connection error page key.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list

import android.app.Application

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectWifiListViewModel(
        application: Application,
        applianceInterface: ApplianceInterface,
        environmentInterface: EnvironmentInterface,
        pairingApplianceInterface: PairingApplianceInterface,
        private val hotspotInterface: HotspotInterface,
        private val applianceWifiCommunication: ApplianceWifiCommunicationDataSource,
        private val wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    init {
        // hide button and progress bar
        isActionButtonVisible.set(IS_ACTION_BUTTON_VISIBLE_INIT_VALUE)
        isProgressionVisible.set(IS_PROGRESSION_VISIBLE_INIT_VALUE)
    }

    override val pageKey get() = PageKeys.SELECT_WIFI_LIST.key

    /**
     * Clicks go through flatMapSingle, so each click starts its own fetch and overlapping fetches
     * are merged. ResultError items and stream errors both call onError. Error items are then
     * filtered out, so the subscriber only receives row lists built from ResultOk data.
     */
    fun transformClicksObservable(
            clicksObservable: Observable<Unit>,
            isRetryEnabled: Boolean = true
    ): Observable<List<SelectWifiListAdapterBean>> =

            clicksObservable.flatMapSingle {
                requestSsids()
                        // on failure, reconnect to the appliance hotspot and request again
                        .onErrorResumeNext { throwable ->
                            if (isRetryEnabled) {
                                // The repeated request carries its own retry(2). Any error from
                                // the reconnect or that request flows downstream with no further
                                // reconnect.
                                wifiDataSource.connect(hotspotInterface.ssid, hotspotInterface.password, true)
                                        .andThen(requestSsids())
                            } else {
                                // With retry disabled, the original failure passes through
                                // unchanged.
                                Single.error(throwable)
                            }
                        }
            }.run {
                // This block runs once, when the stream is assembled, not per click. It then
                // returns the stream itself.
                if (ssids.isNotEmpty())
                    getUiDataFromRemote(ssids)
                this
            }
            .observeOn(AndroidSchedulers.mainThread())
            // save ssids which come from appliance if the request succeed
            .doOnNext { if (it is ResultOk) ssids = it.data else if (it is ResultError) onError(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key) }
            .doOnError { onError(ErrorPageKeys.SELECT_WIFI_LIST_CONNECTION_ERROR.key) }
            .filter { it is ResultOk }
            .map { it as ResultOk }
            .map { getUiDataFromRemote(it.data) }

    /**
     * retry(2) resubscribes after up to two failures, so getSsids is attempted at most three times
     * before the error propagates.
     */
    internal fun requestSsids() =
            applianceWifiCommunication.getSsids().retry(2)

    private fun getUiDataFromRemote(ssids: List<CommunicationSSID>):
            List<SelectWifiListAdapterBean> {
        // Example: two networks give [SSID, SSID, MANUAL] and none give [EMPTY, MANUAL]. The
        // result is never empty and always ends with the manual row.
        var result = ssids.map {
            SelectWifiListAdapterBean(type = SelectWifiListAdapter.Type.SSID,
                    name = it.ssid,
                    rssi = it.rssi,
                    securityMode = it.securityMode)
        }.toMutableList()

        if (result.isEmpty()) {
            result.add(SelectWifiListAdapterBean(type = SelectWifiListAdapter.Type.EMPTY))
        }

        result.add(SelectWifiListAdapterBean(type = SelectWifiListAdapter.Type.MANUAL))

        return result
    }

}
