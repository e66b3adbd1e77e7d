package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotShadowDocument
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotShadowRequestError
import com.zensavo.modiot.internal.mqtt.MqttWrapper

import java.io.ByteArrayInputStream
import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.text.Charsets

import timber.log.Timber

internal class ShadowService @Inject constructor(private val mqttWrapper: MqttWrapper, private val gson: Gson) {
    /**
     * Holds at most one pending shadow request per appliance. A new request for the same appliance
     * overwrites the entry, so only the latest one can be cancelled here.
     */
    private var retryRequestShadow: MutableMap<IotAppliance, Retry> = mutableMapOf()

    /**
     * Start receiving publications about shadow update.
     *
     * @param appliance         the appliance which shadow publication will be listened.
     * @param qos               the Quality of Service for the MQTT protocol.
     * @param onShadowUpdate    the callback to be called when a shadow is received.
     * @param onFirmwareAvailable the callback to be called when a new firmware version available.
     */
    fun register(appliance: IotAppliance, qos: AWSIotMqttQos, onShadowUpdate: (shadow: IotGenericShadow, document: JsonElement) -> Unit, onFirmwareAvailable: (firmwareUpdate: IotFirmwareUpdate) -> Unit) {
        // The update/documents topic carries the shadow document, and only its current state is
        // forwarded to callers.
        mqttWrapper.subscribe("\$aws/things/${appliance.thingName}/shadow/update/documents", qos, handleDocumentShadow(onShadowUpdate, onFirmwareAvailable))
        // Replies to the request sent by requestShadow arrive on get/accepted, and the handler
        // stops that appliance's retry.
        mqttWrapper.subscribe("\$aws/things/${appliance.thingName}/shadow/get/accepted", qos, handleGetShadow(appliance, onShadowUpdate, onFirmwareAvailable))
    }

    /**
     * Stop receiving publications about shadow update.
     *
     * @param appliance the appliance which should be cancelled.
     */
    fun unregister(appliance: IotAppliance) {
        retryRequestShadow[appliance]?.cancel()
        retryRequestShadow.remove(appliance)
        mqttWrapper.unsubscribe("\$aws/things/${appliance.thingName}/shadow/update/documents")
        mqttWrapper.unsubscribe("\$aws/things/${appliance.thingName}/shadow/get/accepted")
        mqttWrapper.unsubscribe("\$aws/things/${appliance.thingName}/shadow/update/delta")
    }

    /**
     * Request the updated shadow for an appliance.
     *
     * @param appliance     the appliance which must request its shadow.
     * @param dispatcher    the observer called if this operation fail.
     * @param qos           the Quality of Service for the MQTT protocol.
     */
    fun requestShadow(appliance: IotAppliance, dispatcher: IotProtocol, qos: AWSIotMqttQos) {
        // Publish errors go to the dispatcher and do not stop the Retry, so each attempt can
        // report its own error.
        retryRequestShadow[appliance] = Retry(5) {
            try {
                Timber.v("Try to get shadow")
                // An empty payload on the get topic asks AWS IoT for the full shadow, and the
                // answer arrives on get/accepted.
                mqttWrapper.publishString("\$aws/things/${appliance.thingName}/shadow/get", "", qos)
            } catch (e: Exception) {
                dispatcher.onError(IotShadowRequestError(e))
            }
        }.start()
    }

    /**
     * Update the shadow for a specific appliance.
     *
     * @param shadow    the data to be updated.
     * @param qos       the [AWSIotMqttQos] of the MQTT protocol used by AWS.
     */
    fun updateShadow(appliance: IotAppliance, shadow: String, qos: AWSIotMqttQos, callback: (Result<Unit>) -> Unit) {
        Timber.v("Updating shadow")
        // The shadow string is placed in the payload without escaping, so it must already be a
        // JSON value. For example, {"power":1} becomes {"state" : {"desired": {"power":1}}}.
        mqttWrapper.publishString("\$aws/things/${appliance.thingName}/shadow/update", "{\"state\" : {\"desired\": $shadow}}", qos, callback)
    }

    /**
     * Accept firmware update after OTA.
     */
    fun acceptFirmwareUpdate(appliance: IotAppliance,
                             firmware: IotGenericShadow.Firmware,
                             qos: AWSIotMqttQos,
                             callback: (Result<Unit>) -> Unit = { Timber.v("Accetping firmware result: %s", it) }) {
        Timber.v("Accepting firmware: %s", firmware.validationAccepted)
        // Gson serializes the firmware, which is then nested under desired.nextFirmware.
        // onNewVersion checks that path before the reported one.
        val shadow: String = gson.toJson(firmware)
        mqttWrapper.publishString(
                "\$aws/things/${appliance.thingName}/shadow/update",
                "{\"state\" : {\"desired\": {\"nextFirmware\": $shadow}}}",
                qos,
                callback)
    }

    /**
     * Clean the [ShadowService].
     */
    fun clear() {
        // Retries are cancelled before the map is emptied, so none keeps publishing once its
        // reference is gone.
        retryRequestShadow.forEach { it.value.cancel() }
        retryRequestShadow.clear()
    }

    //region PRIVATE CALLBACKS

    private fun handleDocumentShadow(onShadowUpdate: (shadow: IotGenericShadow, document: JsonElement) -> Unit, onFirmwareAvailable: (firmwareUpdate: IotFirmwareUpdate) -> Unit): (topic: String, data: ByteArray) -> Unit {
        return { _: String, data: ByteArray ->
            val (shadowDocument, jsonElement) = parseShadow<IotShadowDocument>(data)
            Timber.v("[Update] Shadow document parsed: %s", shadowDocument)
            // Only the current subtree is passed on, so callers receive the same shape as a get
            // reply.
            onShadowUpdate(shadowDocument.current, jsonElement.asJsonObject.getAsJsonObject("current"))
            // The firmware check runs on the new current state after the shadow callback.
            shadowDocument.current.onNewVersion(onFirmwareAvailable)
        }
    }

    /**
     * T is reified so T::class.java can be passed to Gson. The raw tree is returned as well for
     * callers that need fields outside T.
     */
    private inline fun <reified T : Any> parseShadow(data: ByteArray): Pair<T, JsonElement> {
        val jsonElement = JsonParser().parse(InputStreamReader(ByteArrayInputStream(data), Charsets.UTF_8))
        val shadowT: T = gson.fromJson(jsonElement, T::class.java)
        return Pair(shadowT, jsonElement)
    }

    private fun handleGetShadow(appliance: IotAppliance, onShadowUpdate: (shadow: IotGenericShadow, document: JsonElement) -> Unit, onFirmwareAvailable: (firmwareUpdate: IotFirmwareUpdate) -> Unit): (topic: String, data: ByteArray) -> Unit {
        return { _: String, data: ByteArray ->
            retryRequestShadow[appliance]?.cancel()
            retryRequestShadow.remove(appliance)
            val (shadow, jsonElement) = parseShadow<IotGenericShadow>(data)
            Timber.v("[Get] Shadow parsed: %s", shadow)
            // Here the firmware callback runs before the shadow callback, which is the reverse of
            // the order in handleDocumentShadow.
            shadow.onNewVersion(onFirmwareAvailable)
            onShadowUpdate(shadow, jsonElement)
        }
    }

    //endregion PRIVATE CALLBACKS
}
