/*
 * Pairs an appliance over Wi-Fi in two phases and reports progress or failure to a view model. The
 * first phase sends the home Wi-Fi credentials through the appliance hotspot, rejoins the hotspot,
 * starts pairing against the platform host and yields a device code. The second attaches IoT
 * policies and follows the status topic for that code, publishing a ready status. When the
 * appliance reports completed, it publishes a finalize message and waits for product creation.
 * setViewContract must run before start, and between start and stop every callback reaches that
 * view model; outside that window they reach a no-op one.
 */
package com.zensavo.modpairingiotoverwifi.applianceconnection

import com.google.gson.Gson
import com.zensavo.modcore.ui.extension.subscribeBy
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiDataSource
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.ApplianceConnectionException
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.HotspotCommunicationService
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.OverWifiIotCommunicationService
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatus
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ApplianceConnectionSebService(private val applianceInterface: ApplianceInterface,
                                             private val pairingApplianceInterface: PairingApplianceInterface,
                                             private val hotspotCommunicationService: HotspotCommunicationService,
                                             private val environmentInterface: EnvironmentInterface,
                                             private val iotCommunicationService: OverWifiIotCommunicationService,
                                             private val hotspotInterface: HotspotInterface,
                                             private val wifiDataSource: PairingIotWifiDataSource,
                                             private val gson: Gson) : ApplianceConnectionContract.Service {

    /*
     * Fields
     */
    private val viewModel: ApplianceConnectionContract.ViewModel
        get() { return if (isStarted) _viewModel else NullViewModel() }
    /**
     * Reading this before setViewContract throws UninitializedPropertyAccessException, but only
     * while isStarted is true, because the viewModel getter reads it only then and otherwise
     * builds a new NullViewModel on each read.
     */
    private lateinit var _viewModel: ApplianceConnectionContract.ViewModel
    /**
     * Gates the viewModel getter, so results from streams that are still alive after stop are
     * dropped instead of reaching the screen.
     */
    private var isStarted: Boolean = false

    /*
     * Service implementation
     */

    override fun setViewContract(viewModel: ApplianceConnectionContract.ViewModel) {
        this._viewModel = viewModel
    }

    override fun start(scopeProvider: ScopeProvider, ssid: String, password: String) {
        // Set before launching so the first step notification in launchApplianceCommunicationPart
        // already reaches the real view model.
        isStarted = true

        launchApplianceCommunicationPart(scopeProvider, ssid, password)
    }

    override fun stop() {
        // Only flips the flag; running chains stay subscribed until their scope ends, but their
        // view model calls become no-ops.
        isStarted = false
    }

    /*
     * Sub-Tasks
     */

    /**
     * Launch the communication part with the appliance
     */
    private fun launchApplianceCommunicationPart(scopeProvider: ScopeProvider, ssidName: String, wifiPassword: String) {
        viewModel.startApplianceConnectionStep()

        hotspotCommunicationService.connectToHomeWifiNetwork(ssidName, wifiPassword)
                .delay(2, TimeUnit.SECONDS)
                .andThen(wifiDataSource.removeNetwork(hotspotInterface.ssid))
                .delay(10, TimeUnit.SECONDS)
                .andThen(wifiDataSource.connect(hotspotInterface.ssid, hotspotInterface.password, true))
                .delay(2, TimeUnit.SECONDS)
                .andThen(hotspotCommunicationService.connected())
                .andThen(hotspotCommunicationService.startPairing(environmentInterface.dcpUrl?.removePrefix("https://") ?: ""))
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Whatever removeHotspotNetworkAndAutoReconnect emits for the device code is
                    // what onSuccess passes on as the device code of the IoT phase.
                    viewModel.startIotStep()
                }
                .flatMap { deviceCode ->
                    hotspotCommunicationService.removeHotspotNetworkAndAutoReconnect(deviceCode, hotspotInterface.ssid)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribeBy(
                        onError = {
                            if (it is ApplianceConnectionException) {
                                // Hotspot failures map to the Wi-Fi error page and call failures
                                // to the internet one. The when is an expression with no else, so
                                // each exception subtype needs its own branch here.
                                Timber.e(it.customMessage)
                                viewModel.displayErrorPage(when (it) {
                                    is ApplianceConnectionException.HotspotConnectionFail -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI
                                    is ApplianceConnectionException.CallFail -> ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET
                                }.key)
                            } else {
                                // Any error that is not an ApplianceConnectionException falls back
                                // to the Wi-Fi error page.
                                Timber.e(it)
                                viewModel.displayErrorPage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key)
                            }
                        },
                        onSuccess = {
                            launchIotCommunicationPart(scopeProvider, it, applianceInterface.thingType)
                        })
    }

    /**
     * Launch the communication part with IOT
     */
    internal fun launchIotCommunicationPart(scopeProvider: ScopeProvider, deviceCode: String, thingType: String) {
        // Runs in parallel with the status flow: each platform error emitted shows the IoT error
        // page, while an error that ends the listener itself is only logged.
        iotCommunicationService.listenToPlatformError()
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribeBy(
                        onError = { Timber.e(it) },
                        onNext = {
                            Timber.e(it)
                            viewModel.displayErrorPage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
                        }
                )
        if (!wifiDataSource.isWifiConnected()) {
            wifiDataSource.disableWifi()
        }

        // retry(2) allows at most three attempts at attaching policies. startWith emits a
        // synthetic INTERNAL_READY before the status topic is subscribed, which schedules the
        // ready publish. takeUntil passes the FINALIZED item on and then completes, ending the
        // subscription.
        iotCommunicationService.attachPolicies(thingType)
                .retry(2)
                .andThen(
                        iotCommunicationService.subscribeToStatusTopic(deviceCode, thingType)
                                .startWith(SubscribeStatusTopicResponse.generateFromStatus(SubscribeStatus.INTERNAL_READY))
                                .doOnNext { if (it.status == SubscribeStatus.INTERNAL_READY) doReadyStatus(deviceCode, thingType) }
                )
                .takeUntil { it.status == SubscribeStatus.FINALIZED }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(scopeProvider))
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            viewModel.displayErrorPage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
                        },
                        onNext = {
                            Timber.d(gson.toJson(it))
                            if (!it.isError) {
                                // The synthetic INTERNAL_READY item also arrives here and is only
                                // logged, since only COMPLETED leads to further work.
                                val status = it.status
                                Timber.d("Status %s", status)
                                if (status == SubscribeStatus.COMPLETED) {
                                    // Each COMPLETED item starts its own finalize chain, bound to
                                    // the same scope.
                                    finalizePairing(scopeProvider, deviceCode, thingType)
                                }
                            } else {
                                // An error payload shows the IoT error page but does not end the
                                // stream, so later status items are still handled.
                                Timber.e("Error message in the status/ topic : (%s, %s)", it.errorCode, it.message)
                                viewModel.displayErrorPage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
                            }
                        })
    }

    private fun doReadyStatus(deviceCode: String, thingType: String) {
        // Waits 5 seconds on a timer, then publishes on the io scheduler. The returned Disposable
        // is not kept, so this publish is not tied to the caller's scope.
        Observable.timer(5, TimeUnit.SECONDS)
                .flatMapCompletable { iotCommunicationService.publishStatusReady(deviceCode, thingType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    private fun finalizePairing(scopeProvider: ScopeProvider, deviceCode: String, thingType: String) {
        // Sends the nickname with the finalize message, then waits for product creation to
        // complete; only that completion reports pairing success, and a failure in either step
        // shows the IoT error page.
        iotCommunicationService.publishFinalize(deviceCode, thingType, pairingApplianceInterface.applianceNickname)
                .andThen(iotCommunicationService.listenToProductCreate(thingType))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<Any>(scopeProvider))
                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            viewModel.displayErrorPage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
                        },
                        onComplete = { viewModel.pairingSuccess() })
    }

    /**
     * Empty View Model used in case of incorrect use of the Service.
     */
    private class NullViewModel : ApplianceConnectionContract.ViewModel {
        /**
         * Each method here drops its call, so calls made before start or after stop have no
         * visible effect.
         */
        override fun startApplianceConnectionStep() {
            // Nothing to do.
        }

        override fun startIotStep() {
            // Nothing to do.
        }

        override fun pairingSuccess() {
            // Nothing to do.
        }

        override fun displayErrorPage(pageKey: String) {
            // Nothing to do.
        }
    }
}
