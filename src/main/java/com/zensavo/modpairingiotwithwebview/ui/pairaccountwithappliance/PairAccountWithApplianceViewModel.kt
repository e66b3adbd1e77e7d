/*
 * Runs the pairing waiting screen. On start it shows a waiting description, listens for platform
 * errors, attaches policies and then listens to the device authentication status topic. It
 * publishes a ready message once that topic is subscribed. On a COMPLETED status it fetches fresh
 * tokens, publishes a finalize message with them and listens to the product creation topic. It
 * calls onFinish on a reply whose message is null, and otherwise reports an error. Every
 * subscription goes into the base class's disposable set, which is cleared on stop, and each
 * failing stage is reported to the event collector with a PairingErrorType naming that stage.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.event.bean.PairingErrorEvent
import com.zensavo.modpairingiotcore.event.bean.PairingErrorType
import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingService
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
class PairAccountWithApplianceViewModel(application: Application, applianceInterface: ApplianceInterface,
                                        environmentInterface: EnvironmentInterface,
                                        private val pairingService: PairingService,
                                        private val salesForceInterface: SalesforceInterface,
                                        private val eventCollectorInterface: EventCollectorInterface) :
        AbsWithWebViewBaseViewModel(application, applianceInterface, environmentInterface) {
    /**
     * Set again on every start, so the description is delivered each time the screen becomes
     * visible.
     */
    var descriptionValue = SingleLiveEvent<String>()

    override val pageKey: String get() {
        return PageKeys.PAIRING.key
    }

    /**
     * The platform error listener is subscribed before pairing starts, so errors raised while
     * policies are attached reach it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        updateDescription()
        listenToPlatformError()
        startPairingProcess()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        // Subscriptions are dropped on stop and rebuilt on start, so returning to the screen
        // restarts pairing from attaching policies.
        clearDisposable()
    }

    private fun updateDescription() {
        descriptionValue.value = getString(R.string.pairingiot_screenfull_waitingscreen_description)
    }

    private fun listenToPlatformError() {
        // A failure of the subscription itself is both collected as SUBSCRIBE_TO_TOPIC and logged.
        // Each emitted platform error is only logged with its code before the pairing error key is
        // passed to onError, and no event is collected for it.
        addToDisposables(pairingService.subscribeToPlatformError()
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            sendErrorEvent(PairingErrorType.SUBSCRIBE_TO_TOPIC, it.message)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        },
                        onNext = {
                            Timber.e(it, "Error code: %s", it.code)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        }
                ))
    }

    private fun startPairingProcess() {
        // andThen subscribes to the status topic only after attachPolicies completes.
        // doOnSubscribe fires at that subscription, so ready is published only once listening has
        // begun. takeUntil passes the FINALIZED item on and then completes the stream. For
        // statuses COMPLETED then FINALIZED, the first triggers finalize and the second ends the
        // subscription.
        addToDisposables(pairingService.attachPolicies()
                .andThen(pairingService.subscribeToDeviceAuthenticationStatusTopic()
                        .doOnSubscribe { sendReadyStatus() })

                .takeUntil { it.deviceAuthenticationStatus == DeviceAuthenticationStatus.FINALIZED }
                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            sendErrorEvent(PairingErrorType.TOPIC_STATUS, it.message)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        },
                        onNext = {
                            val status = it.deviceAuthenticationStatus
                            Timber.d("Device authentication status received: %s", status)
                            if (status == DeviceAuthenticationStatus.COMPLETED) {
                                // Runs for every COMPLETED item, so a repeated COMPLETED starts
                                // another token fetch and finalize chain.
                                sendFinalizedStatus()
                            }
                        }
                ))
    }

    private fun sendReadyStatus() {
        Timber.d("#sendReadyStatus")
        // Only failures are handled, and a successful publish completes silently.
        addToDisposables(pairingService.publishReady()

                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, it.message)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        }
                ))
    }

    private fun sendFinalizedStatus() {
        Timber.d("#sendFinalizedStatus")
        // Both tokens come from one fresh fetch and are passed to publishFinalize. The product
        // creation topic is subscribed only after that publish completes. A failed token fetch is
        // also reported as PUBLISH_TOPIC.
        addToDisposables(salesForceInterface.userServiceInterface.getFreshTokens()
                .flatMapCompletable { tokens ->
                    pairingService.publishFinalize(tokens.accessToken, tokens.openIdToken)
                }
                .andThen(pairingService.subscribeToProductCreationTopic())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribeBy(
                        onError = {
                            Timber.e(it)
                            sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, it.message)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        },
                        onNext = {
                            if (it.message == null) {
                                // A reply with a null message counts as a successful product
                                // creation.
                                onFinish()
                            } else {
                                sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, it.message)
                                onError(ErrorPageKeys.PAIRING_ERROR.key)
                            }
                        }
                ))
    }

    /**
     * The message is reported as its toString text, and a null message stays null in the event.
     */
    private fun sendErrorEvent(errorType: PairingErrorType, message: Any? = null) {
        eventCollectorInterface.collectEvent(PairingErrorEvent(errorType, message?.toString()))
    }
}
