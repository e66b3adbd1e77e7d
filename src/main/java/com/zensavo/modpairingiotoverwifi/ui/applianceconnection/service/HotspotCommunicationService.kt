/*
 * Wraps the appliance's Wi-Fi endpoints and the phone's Wi-Fi network control as Rx streams for
 * pairing. Each appliance call is retried, then any transport failure or error status becomes
 * CallFail, so subscribers see one exception type per step. Failures while removing the hotspot
 * network or waiting for internet become HotspotConnectionFail. The methods share no state with
 * one another.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service

import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.ApplianceConnectionException.CallFail
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.ApplianceConnectionException.HotspotConnectionFail
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

class HotspotCommunicationService(private val applianceWifiCommunication: ApplianceWifiCommunicationDataSource,
                                  private val wifiDataSource: PairingIotWifiDataSource) {

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun connectToHomeWifiNetwork(ssidName: String, wifiPassword: String): Completable {
        // retry(2) resubscribes up to twice, giving at most three attempts. Only transport errors
        // are retried, because a ResultError arrives as a success and is turned into CallFail
        // after the retry stage.
        return applianceWifiCommunication.connect(ssidName, wifiPassword)
                .retry(2)
                .onErrorResumeNext { Single.error(CallFail("/connect failed : ${it.message}")) }
                .flatMap {
                    when (it) {
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk -> Single.just(it)
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError -> Single.error(CallFail("/connect failed : ${it.statusCode}"))
                    }
                }
                .ignoreElement()
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun connected(): Completable {
        // This uses the same retry and error mapping as the connect call; the result is discarded
        // and only completion signals success.
        return applianceWifiCommunication.connected()
                .retry(2)
                .onErrorResumeNext { Single.error(CallFail("/connected failed : ${it.message}")) }
                .flatMap {
                    when (it) {
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk -> Single.just(it)
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError -> Single.error(CallFail("/connected failed : ${it.statusCode}"))
                    }
                }
                .ignoreElement()
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun startPairing(hostName: String): Single<String> {
        // This uses the same retry and mapping as connect, but the data of the successful result
        // is emitted.
        return applianceWifiCommunication.pair(hostName)
                .retry(2)
                .onErrorResumeNext { Single.error(CallFail("/pair failed : ${it.message}")) }
                .flatMap {
                    when (it) {
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultOk -> Single.just(it)
                        is ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult.ResultError -> Single.error(CallFail("/pair failed : ${it.statusCode}"))
                    }
                }
                .map { it.data }
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun removeHotspotNetworkAndAutoReconnect(deviceCode: String, ssid: String): Single<String> {
        // Waiting for internet is subscribed only after the network removal completes, and then
        // deviceCode is emitted as passed in. A failure in either step becomes
        // HotspotConnectionFail carrying its localized message, with no retry.
        return wifiDataSource.removeNetwork(ssid)
                .andThen(wifiDataSource.waitForInternetConnection())
                .toSingle { deviceCode }
                .onErrorResumeNext { Single.error(HotspotConnectionFail(it.localizedMessage)) }
    }

}
