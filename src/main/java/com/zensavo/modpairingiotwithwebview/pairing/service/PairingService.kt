/*
 * Runs the pairing exchange over IoT topics, with every topic path built from the account id and
 * the appliance thing type. publishReady and publishFinalize turn bean objects into JSON with Gson
 * and send them. The two subscribe methods parse incoming messages into response beans, and they
 * fail when no message arrives within 60 seconds. attachPolicies first fetches fresh tokens and
 * passes them to the IoT manager, then attaches the thing type policy. Topic strings and bodies
 * are rebuilt on each call, so they use the current account, environment and appliance values.
 * Every returned stream subscribes on the IO scheduler.
 */
package com.zensavo.modpairingiotwithwebview.pairing.service

import com.google.gson.Gson
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceIdentifier
import com.zensavo.modpairingiotwithwebview.pairing.beans.PairingFinalizeBody
import com.zensavo.modpairingiotwithwebview.pairing.beans.PairingReadyBody
import com.zensavo.modpairingiotwithwebview.pairing.beans.ProductCreationResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Seconds allowed without a message before a subscribe flowable fails with a TimeoutException.
 */
private const val PAIRING_TIMEOUT = 60L
/**
 * Source system sent alongside the functional id in the finalize body's identifier.
 */
private const val SOURCE_SYSTEM = "PRO"

class PairingService(
    private val iotManager: IotRxManager,
    private val jsonParser: Gson,
    private val salesForceInterface: SalesforceInterface,
    private val environmentInterface: EnvironmentInterface,
    private val applianceInterface: ApplianceInterface,
) : PairingInterface {

    /**
     *  Update the iotManager authentication with fresh tokens, then attach the thing type policy.
     */
    fun attachPolicies(): Completable {
        return salesForceInterface.userServiceInterface
            .getFreshTokens()
            .flatMapCompletable {
                // This runs inside flatMapCompletable, so it happens only after getFreshTokens
                // emits, and before the policy completable is built.
                iotManager.updateAuthentication(
                    it.accessToken,
                    it.openIdToken,
                    salesForceInterface.accountId
                )

                // As the lambda's last expression, this Completable is what the returned chain
                // completes with.
                iotManager.attachPolicies(applianceInterface.thingType)
            }
    }

    /**
     * The timeout covers the wait for the first message and each gap after it, so every message
     * restarts the 60-second window.
     */
    override fun subscribeToDeviceAuthenticationStatusTopic(): Flowable<DeviceAuthenticationStatusResponse> =
        iotManager.subscribeToTopic(buildAuthenticationStatusTopicUrl())
            .doOnSubscribe {
                Timber.d("Subscribed to device authentication status topic")
            }
            .map {
                Timber.d("IoT message received: $it")
                // Gson parses the raw payload; a malformed message throws here and ends the
                // flowable with an error.
                return@map jsonParser.fromJson(it.message, DeviceAuthenticationStatusResponse::class.java)
            }
            .timeout(PAIRING_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

    override fun subscribeToProductCreationTopic(): Flowable<ProductCreationResponse> =
        iotManager.subscribeToTopic(buildProductCreationTopicUrl())
            .doOnSubscribe { Timber.d("Subscribed to product creation topic") }
            .map {
                // Uses the same parsing and 60-second timeout as the status topic, but logs
                // nothing per message.
                return@map jsonParser.fromJson(it.message, ProductCreationResponse::class.java)
            }
            .timeout(PAIRING_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

    /**
     * The ready body reuses the account id as deviceCode and always sends a null country.
     */
    override fun publishReady(): Completable =
        iotManager.send(
            topic = buildReadyTopicUrl(),
            message = jsonParser.toJson(
                PairingReadyBody(
                    salesForceInterface.accountId,
                    environmentInterface.market,
                    environmentInterface.language,
                    null,
                    environmentInterface.apiKey,
                    applianceInterface.applianceKey
                )
            )
        ).subscribeOn(Schedulers.io())

    /**
     * Here the tokens come from the caller, whereas attachPolicies fetches fresh ones; deviceCode
     * is again the account id.
     */
    override fun publishFinalize(accessToken: String, openIdToken: String): Completable =
        iotManager.send(
            topic = buildFinalizeTopicUrl(),
            message = jsonParser.toJson(
                PairingFinalizeBody(
                    salesForceInterface.accountId,
                    openIdToken,
                    accessToken,
                    environmentInterface.apiKey,
                    environmentInterface.market,
                    environmentInterface.language,
                    applianceInterface.applianceKey,
                    applianceInterface.applianceName,
                    if (applianceInterface.functionalId.isNotBlank()) {
                        // The functional id is paired with SOURCE_SYSTEM; for example, id F1
                        // yields an identifier of F1 and PRO.
                        DeviceIdentifier(
                            applianceInterface.functionalId,
                            SOURCE_SYSTEM
                        )
                    } else {
                        // A blank functional id, whether empty or only spaces, sends no identifier
                        // at all.
                        null
                    }
                )
            )
        ).subscribeOn(Schedulers.io())

    override fun subscribeToPlatformError(): Flowable<IotError> =
        iotManager.platformError().subscribeOn(Schedulers.io())

    /**
     * For example, account A1 and thing type T give A1/T/A1/deviceAuthFlow/; the trailing slash
     * lets callers append the status, ready or finalize suffix directly.
     */
    private fun buildBaseUrl(): String =
        StringBuilder()
            // Topic based on the account id and the thing type
            .append("${salesForceInterface.accountId}/${applianceInterface.thingType}")
            // Pairing topic for the given account id.
            .append("/${salesForceInterface.accountId}")
            // Device authentication flow endpoint
            .append("/deviceAuthFlow/")
            .toString()

    private fun buildAuthenticationStatusTopicUrl(): String {
        // For example, this yields A1/T/A1/deviceAuthFlow/status.
        return "${buildBaseUrl()}status"
    }

    private fun buildReadyTopicUrl(): String {
        return "${buildBaseUrl()}ready"
    }

    private fun buildFinalizeTopicUrl(): String {
        return "${buildBaseUrl()}finalize"
    }

    /**
     * Product creation listens on the bare account and thing type prefix, for example A1/T,
     * without the deviceAuthFlow path.
     */
    private fun buildProductCreationTopicUrl(): String =
        StringBuilder()
            .append("${salesForceInterface.accountId}/${applianceInterface.thingType}")
            .toString()
}
