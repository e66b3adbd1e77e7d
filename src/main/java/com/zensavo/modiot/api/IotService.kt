/*
 * Contract for the IoT client: it is set up with an IotConfig, then connects appliances, attaches
 * IotProtocol listeners per appliance, subscribes to and publishes on MQTT topics, updates shadows
 * and answers firmware offers. The pairing calls (attachPolicies, unpairAppliance,
 * processAfterPairingSuccess) may throw IOException and report through the util Result type, which
 * carries an error response type and a success type. Platform-wide SDK status and errors go to
 * registered PlatformStatusCallback instances instead of to per-appliance protocols.
 */
package com.zensavo.modiot.api

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.entity.IotPairingUrls
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.internal.entity.PairingFailedResponse
import com.zensavo.modiot.internal.entity.PairingSuccessResponse
import com.zensavo.modiot.internal.entity.PoliciesErrorResponse
import com.zensavo.modiot.internal.entity.PoliciesResponse
import com.zensavo.modiot.internal.entity.UnpairingErrorResponse
import com.zensavo.modiot.util.Result
import java.io.IOException

interface IotService {

    /**
     * Returns an IotService, so configuration can be chained straight into further calls.
     */
    fun configure(iotConfig: IotConfig): IotService

    val pairingUrls: IotPairingUrls

    val initialized: Boolean

    fun registerPlatformStatus(callback: PlatformStatusCallback)

    fun unregisterPlatformStatus(callback: PlatformStatusCallback)

    fun disconnect(appliance: IotAppliance)

    fun disconnectAll()

    fun connect(appliance: IotAppliance)

    fun registerApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol)

    fun unregisterApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol)

    /**
     * The lambda receives the topic and the payload bytes; the appliance-scoped variant below
     * takes no callback of its own.
     */
    fun subscribeToTopic(topic: String, callback: (String, ByteArray) -> Unit)

    fun unsubscribeFromTopic(topic: String)

    fun subscribeToTopicFromAppliance(appliance: IotAppliance, topic: String)

    fun unsubscribeFromTopicFromAppliance(appliance: IotAppliance, topic: String)

    /**
     * The two send overloads differ only in payload type. qos defaults to QOS0, MQTT's
     * at-most-once delivery. The outcome arrives as kotlin.Result, not the util Result used by the
     * pairing calls.
     */
    fun send(
        topic: String,
        message: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0,
        callback: (kotlin.Result<Unit>) -> Unit
    )

    fun send(
        topic: String,
        message: ByteArray,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0,
        callback: (kotlin.Result<Unit>) -> Unit
    )

    /**
     * Takes the same three values that AuthenticationTokens groups together.
     */
    fun updateAuthentication(accessToken: String, idToken: String, accountId: String)

    fun updateShadow(appliance: IotAppliance, shadow: String, callback: (kotlin.Result<Unit>) -> Unit)

    fun acceptFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware)

    fun refuseFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware)

    @Throws(IOException::class)
    fun attachPolicies(thingType: String): Result<PoliciesErrorResponse, PoliciesResponse>

    @Throws(IOException::class)
    fun unpairAppliance(
        thingType: String,
        assetId: String): Result<UnpairingErrorResponse, Unit>?

    @Throws(IOException::class)
    fun processAfterPairingSuccess(
            thingType: String,
            onResult: (Result<PairingFailedResponse, PairingSuccessResponse>) -> Unit)

    /**
     * onStatusChanged has an empty default, so implementers only have to supply onError.
     */
    interface PlatformStatusCallback {
        fun onStatusChanged(status: IotSdkStatus) {}
        fun onError(error: IotError)
    }
}
