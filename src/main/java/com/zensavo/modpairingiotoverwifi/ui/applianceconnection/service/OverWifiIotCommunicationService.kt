/*
 * Runs the pairing exchange with an appliance over an IotRxManager publish/subscribe channel and
 * exposes each step as an Rx stream. Device topics are built from the account id, thing type and
 * device code under a deviceAuthFlow segment, ending in status, ready or finalize. Status messages
 * are parsed into responses, and the ready and finalize bodies are serialised with the injected
 * Gson. Other calls wait for a product-creation result on an account-level topic, expose platform
 * errors, and refresh the manager's credentials before attaching policies.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.IotRxMessage
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.FinalizePairingBody
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.PublishStatusReadyBody
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatusTopicResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import timber.log.Timber

class OverWifiIotCommunicationService(
    private val iotManager: IotRxManager,
    private val environmentInterface: EnvironmentInterface,
    private val salesforceInterface: SalesforceInterface,
    private val applianceInterface: ApplianceInterface,
    private val gson: Gson
) {

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun subscribeToStatusTopic(
        deviceCode: String,
        thingType: String
    ): Flowable<SubscribeStatusTopicResponse> {
        // Each raw message is parsed with Gson; if no item arrives within 120 seconds of
        // subscribing or of the previous item, the stream fails with a timeout error.
        return iotManager
            .subscribeToTopic(buildStatusTopicUrl(deviceCode, thingType))
            .map { gson.fromJson(it.message, SubscribeStatusTopicResponse::class.java) }
            .timeout(120L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishStatusReady(deviceCode: String, thingType: String): Completable {
        val body = PublishStatusReadyBody(
            deviceCode = deviceCode,
            lang = environmentInterface.language,
            market = environmentInterface.market,
            apiKey = environmentInterface.apiKey,
            appliance = applianceInterface.applianceKey
        )

        val message = gson.toJson(body)

        // No timeout or subscribeOn is added here, so how long the send runs and on which thread
        // is left to the manager.
        return iotManager.send(buildReadyTopicUrl(deviceCode, thingType), message)
    }

    /**
     * Tokens are fetched on each subscription, so the body carries the tokens from that fetch; a
     * null nickname is sent as an empty name, and a failed token fetch fails the Completable
     * without sending anything.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun publishFinalize(
        deviceCode: String,
        thingType: String,
        applianceNickName: String?
    ): Completable =
        salesforceInterface.userServiceInterface.getFreshTokens()
            .flatMapCompletable { jwt ->

                val body = FinalizePairingBody(
                    deviceCode = deviceCode,
                    openIdToken = jwt.openIdToken,
                    accessToken = jwt.accessToken,
                    appliance = applianceInterface.applianceKey,
                    name = applianceNickName ?: ""
                )

                val message = gson.toJson(body)

                iotManager.send(buildFinalizeTopicUrl(deviceCode, thingType), message)
            }


    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun listenToProductCreate(thingType: String): Completable {
        // The topic is the account id and thing type only, with no device code. Each message is
        // re-parsed for debug logging, and only the first message decides the result. Because the
        // timeout follows firstOrError, the 120 seconds cover the whole wait for that first
        // message.
        return iotManager
            .subscribeToTopic("${salesforceInterface.accountId}/$thingType")
            .doOnNext { message: IotRxMessage ->
                Timber.d(gson.toJson(JsonParser().parse(message.message)))
            }
            .map { gson.fromJson(it.message, ListenToProductCreateMessage::class.java) }
            .firstOrError()
            .flatMapCompletable {

                // Example: a message with httpStatusCode 200 completes, while 201 or 500 ends with
                // the IllegalStateException.
                if (it.httpStatusCode == HttpURLConnection.HTTP_OK) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalStateException("We receive an error message during the product creation in the user account."))
                }
            }
            .timeout(120L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
    }

    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.IO)
    fun listenToPlatformError(): Flowable<IotError> {
        return iotManager.platformError().subscribeOn(Schedulers.io())
    }

    /**
     * updateAuthentication runs inside the token callback, before attachPolicies builds its
     * Completable, so the policies are attached with the tokens just fetched and the current
     * account id.
     */
    fun attachPolicies(thingType: String): Completable {
        return salesforceInterface.userServiceInterface.getFreshTokens()
            .flatMapCompletable {
                iotManager.updateAuthentication(it.accessToken, it.openIdToken, salesforceInterface.accountId)
                iotManager.attachPolicies(thingType)
            }
    }


    /**
     * Example: account A1, thing type T and device D give A1/T/D/deviceAuthFlow/, and the three
     * builders below append status, ready or finalize to it.
     */
    private fun buildBaseUrl(deviceCode: String, thingType: String): String =
        "${salesforceInterface.accountId}/$thingType/$deviceCode/deviceAuthFlow/"

    private fun buildStatusTopicUrl(deviceCode: String, thingType: String): String =
        "${buildBaseUrl(deviceCode, thingType)}status"

    private fun buildReadyTopicUrl(deviceCode: String, thingType: String): String =
        "${buildBaseUrl(deviceCode, thingType)}ready"

    private fun buildFinalizeTopicUrl(deviceCode: String, thingType: String): String =
        "${buildBaseUrl(deviceCode, thingType)}finalize"

    /**
     * Only httpStatusCode is mapped; Gson skips any other fields in the product-creation message.
     */
    data class ListenToProductCreateMessage(
        @SerializedName("httpStatusCode") val httpStatusCode: Int
    )
}
