package com.zensavo.modpairingiotwithwebview.pairing.service

import com.zensavo.modiot.api.error.IotError
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotwithwebview.pairing.beans.ProductCreationResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

/**
 * Every returned stream subscribes on the io scheduler, so callers choose only the observe side.
 */
interface PairingInterface {

    /**
     * Returns a flowable that subscribes to the device authentication status topic
     * and emits the parsed status responses.
     * The flowable times out after the PAIRING_TIMEOUT delay without any message.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToDeviceAuthenticationStatusTopic(): Flowable<DeviceAuthenticationStatusResponse>

    /**
     * Subscribe to the product creation topic.
     * When received, the message is returned as a {@link ProductCreationResponse}.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToProductCreationTopic(): Flowable<ProductCreationResponse>

    /**
     * Returns a completable that publish the JSON content of the PairingReady body
     * into the ready topic.
     *
     * @return the completable.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishReady(): Completable

    /**
     * Returns a completable that publish the JSON content of the PairingFinalize body
     * into the finalize topic.
     *
     * @param accessToken the access token.
     * @param openIdToken the OpenID token.
     * @return the completable.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishFinalize(accessToken: String, openIdToken: String): Completable

    /**
     * Returns a flowable that emits the platform errors of the IoT manager.
     *
     * @return the flowable.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToPlatformError(): Flowable<IotError>
}
