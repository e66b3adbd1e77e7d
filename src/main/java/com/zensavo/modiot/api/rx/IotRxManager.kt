/*
 * Exposes an IotService through RxJava by wrapping each service call in a Completable, Single or
 * Flowable that does nothing until subscribed. One-shot actions, such as connecting, topic
 * subscription, sending, firmware answers, policy attachment and unpairing, run the service call
 * on subscription, mostly on the io scheduler. Streams of errors and firmware updates build a
 * protocol around the Flowable emitter, register it with the service for one appliance and
 * unregister that same protocol when the stream is cancelled or ends. The other streams are built
 * by OnSubscribe helper classes that receive the manager itself and reach the service through its
 * internal fields. Every wrapper shares the single service instance passed to the constructor.
 */
package com.zensavo.modiot.api.rx

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.entity.IotPairingUrls
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.exception.AttachPoliciesException
import com.zensavo.modiot.api.rx.exception.UnpairApplianceException
import com.zensavo.modiot.internal.entity.PairingSuccessResponse
import com.zensavo.modiot.util.Result

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Fields are internal so the OnSubscribe and Cancellable helpers given this manager can reach the
 * service and factories, as in onSubscribe.manager.service. The factories get default instances
 * when none are passed.
 */
class IotRxManager(internal val service: IotService, internal val protocolFactory: ProtocolFactory = ProtocolFactory(),
                   internal val platformFactory: PlatformFactory = PlatformFactory()) {

    //  Service
    fun configure(config: IotConfig): IotRxManager {
        // The configuration goes straight to the service; nothing is stored in the manager itself.
        service.configure(config)
        // Returning the same instance allows chaining, for example
        // IotRxManager(service).configure(config).connect(appliance).
        return this
    }

    /**
     * Unlike the Rx methods, this runs synchronously on the caller's thread as soon as it is
     * called.
     */
    fun updateAuthentication(accessToken: String, idToken: String, accountId: String) {
        service.updateAuthentication(accessToken, idToken, accountId)
    }

    //  Initialized
    val initialized: Boolean
        get() = service.initialized

    //  Connect
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun connect(appliance: IotAppliance): Completable =
            Completable.fromAction { service.connect(appliance) }
                    .subscribeOn(Schedulers.io())

    /**
     * Like connect, nothing happens until the Completable is subscribed. The action runs on the
     * computation scheduler, and any exception thrown by the service reaches the subscriber as
     * onError.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.COMPUTATION)
    fun disconnect(appliance: IotAppliance): Completable =
            Completable.fromAction { service.disconnect(appliance) }
                    .subscribeOn(Schedulers.computation())

    /**
     * All appliances are disconnected by the service in one call. The annotation and subscribeOn
     * both name the computation scheduler.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.COMPUTATION)
    fun disconnectAll(): Completable =
            Completable.fromAction { service.disconnectAll() }
                    .subscribeOn(Schedulers.computation())


    /*
        Status
     */

    //  Platform status
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun platformStatus(): Flowable<IotSdkStatus> =
            Flowable.create(PlatformStatusOnSubscribe(this), BackpressureStrategy.LATEST)

    //  Platform error
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun platformError(): Flowable<IotError> =
            Flowable.create(PlatformErrorOnSubscribe(this), BackpressureStrategy.LATEST)

    //  Appliance error
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun applianceError(appliance: IotAppliance): Flowable<IotError> =
            Flowable.create({ emitter ->
                val protocol = protocolFactory.createErrorProtocol(emitter)
                // The protocol wraps this subscriber's emitter, so errors the service pushes into
                // it go straight to this subscriber. With LATEST, only the newest error is kept
                // while downstream lags.
                service.registerApplianceProtocol(appliance, protocol)
                // setCancellable runs on cancellation and also after the emitter terminates. It
                // passes back the exact protocol instance registered above, so this subscriber's
                // registration is the one removed.
                emitter.setCancellable { service.unregisterApplianceProtocol(appliance, protocol) }
            }, BackpressureStrategy.LATEST)

    //  Appliance status
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun applianceStatus(appliance: IotAppliance): Flowable<IotApplianceStatus> =
            Flowable.create(ApplianceStatusOnSubscribe(this, appliance), BackpressureStrategy.LATEST)


    /*
        Messages & shadows
     */

    //  Appliance message
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun applianceMessage(appliance: IotAppliance): Flowable<IotRxMessage> =
            Flowable.create(ApplianceMessageOnSubscribe(this, appliance), BackpressureStrategy.BUFFER)

    //  Appliance shadow
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun applianceShadow(appliance: IotAppliance): Flowable<IotRxShadow> =
            Flowable.create(ApplianceShadowOnSubscribe(this, appliance), BackpressureStrategy.LATEST)

    //  Appliance firmware
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    fun applianceFirmware(appliance: IotAppliance): Flowable<IotFirmwareUpdate> =
            Flowable.create({ emitter ->
                val protocol = protocolFactory.createFirmwareProtocol(emitter)
                // This is the same register-on-subscribe pattern as applianceError, with a
                // protocol that emits firmware updates instead of errors.
                service.registerApplianceProtocol(appliance, protocol)
                // Cancelling the stream removes this firmware protocol from the appliance.
                emitter.setCancellable { service.unregisterApplianceProtocol(appliance, protocol) }
            }, BackpressureStrategy.LATEST)


    /*
        Subscription
     */

    //  Subscribe to appliance topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToTopicFromAppliance(appliance: IotAppliance, topic: String): Completable =
            Completable.fromAction { service.subscribeToTopicFromAppliance(appliance, topic) }
                    .subscribeOn(Schedulers.io())

    //  Unsubscribe from appliance topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.COMPUTATION)
    fun unsubscribeFromTopicFromAppliance(appliance: IotAppliance, topic: String): Completable =
            Completable.fromAction { service.unsubscribeFromTopicFromAppliance(appliance, topic) }
                    .subscribeOn(Schedulers.computation())

    //  Subscribe to topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToTopic(topic: String): Flowable<IotRxMessage> =
            Flowable.create(TopicMessagesOnSubscribe(this, topic), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())

    //  Unsubscribe from topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.COMPUTATION)
    fun unsubscribeFromTopic(topic: String): Completable =
            Completable.fromAction { service.unsubscribeFromTopic(topic) }
                    .subscribeOn(Schedulers.computation())

    /*
        Send
     */

    //  Send string message to topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun send(topic: String, message: String, qos: AWSIotMqttQos = AWSIotMqttQos.QOS0): Completable =
            Completable.create(SendStringOnSubscribe(this, topic, message, qos))
                    .subscribeOn(Schedulers.io())

    //  Send bytes message to topic
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun send(topic: String, message: ByteArray, qos: AWSIotMqttQos = AWSIotMqttQos.QOS0): Completable =
            Completable.create(SendBytesOnSubscribe(this, topic, message, qos))
                    .subscribeOn(Schedulers.io())

    //  Update shadow
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun updateShadow(appliance: IotAppliance, shadow: String): Completable =
            Completable.create(UpdateShadowOnSubscribe(this, appliance, shadow))
                    .subscribeOn(Schedulers.io())


    /*
        Firmware
     */

    //  Accept firmware update
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun acceptFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware): Completable =
            Completable.fromAction { service.acceptFirmwareUpdate(appliance, firmware) }
                    .subscribeOn(Schedulers.io())

    //  Refuse firmware update
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun refuseFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware): Completable =
            Completable.fromAction { service.refuseFirmwareUpdate(appliance, firmware) }
                    .subscribeOn(Schedulers.io())

    /*
        Pairing
     */

    fun getPairingUrls(): IotPairingUrls = service.pairingUrls

    /**
     * The emitter reaches the service only inside EmitPairingResult, so the Single succeeds or
     * fails only when the service calls back through that object. No cancellable is set, so
     * nothing here tells the service when the subscriber disposes.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    /**
     * Process a successful pairing for the given type and emit the [PairingSuccessResponse].
     */
    fun processAfterPairingSuccess(type: String): Single<PairingSuccessResponse> =
            Single.create<PairingSuccessResponse> { emitter ->
                service.processAfterPairingSuccess(type, EmitPairingResult(emitter))
            }.subscribeOn(Schedulers.io())

    /**
     * The service call runs synchronously on an io thread and returns a Result whose subtype
     * decides the outcome.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    /**
     * Attach IoT policies
     */
    fun attachPolicies(thingType: String): Completable =
            Completable.create { emitter ->
                val result = service.attachPolicies(thingType)
                // A Success completes the Completable without inspecting its contents.
                if (result is Result.Success) {
                    Timber.d("Policies attached")
                    emitter.onComplete()
                } else if (result is Result.Fail) {
                    // With a status of 403 and a message of Forbidden, the logged line reads
                    // "Failed to attach policies, caused by: (403) Forbidden".
                    Timber.e("Failed to attach policies, caused by: (%d) %s", result.value.httpStatusCode, result.value.message)
                    // The exception carries the same text as the log, so subscribers also see the
                    // HTTP status code.
                    emitter.onError(AttachPoliciesException(String.format("Failed to attach policies, caused by: (%d) %s",
                            result.value.httpStatusCode, result.value.message)))
                }
            }.subscribeOn(Schedulers.io())

    /**
     * This follows the same Result-to-Completable mapping as attachPolicies but with the unpair
     * call and UnpairApplianceException.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    /**
     * Unpairing Appliance
     */
    fun unpairAppliance(thingType: String, assetId: String): Completable =
            Completable.create { emitter ->
                val result = service.unpairAppliance(thingType, assetId)
                // A Success completes the Completable.
                if (result is Result.Success) {
                    Timber.d("Appliance unpaired")
                    emitter.onComplete()
                } else if (result is Result.Fail) {
                    // With a status of 404 and a message of Not Found, the log reads "Failed to
                    // unpair the appliance, caused by: (404) Not Found".
                    Timber.e("Failed to unpair the appliance, caused by: (%d) %s", result.value.httpStatusCode, result.value.message)
                    // The exception repeats the logged status and message for the subscriber.
                    emitter.onError(UnpairApplianceException(String.format("Failed to unpair the appliance, caused by: (%d) %s",
                            result.value.httpStatusCode, result.value.message)))
                }
            }.subscribeOn(Schedulers.io())

    /*
        Internal
     */

    /**
     * Emit with [CompletableEmitter] from [kotlin.Result]
     */
    internal fun emitFromResult(result: kotlin.Result<Unit>, emitter: CompletableEmitter, errorMessage: String) =
            if (result.isSuccess) {
                // A successful kotlin.Result<Unit> carries no value, so success only completes the
                // emitter.
                emitter.onComplete()
            } else {
                // On failure, the stored exception is forwarded. The IllegalStateException built
                // from errorMessage is used only if exceptionOrNull returns null.
                emitter.onError(result.exceptionOrNull() ?: IllegalStateException(errorMessage))
            }
}
