// Stand-in for the IoT cloud (the AWS IoT broker) and the appliance behind it, for the tests.
package com.zensavo.modiot

import android.content.Context
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.regions.Regions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.api.config.IotTooling
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.internal.services.onNewVersion
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Stand-in for the AWS IoT broker and the appliance behind it, handed to the code through
 * its IotService interface (the Koin binding IotRxManager is built from). REST calls (policies,
 * unpairing) go to [platform], a real IotManager pointed at the API stand-in; topics are routed in
 * memory. The appliance answers the pairing handshake (ready, finalize) one second later, on the
 * computation scheduler, and keeps a shadow. A finalize naming the user's product (the device flow's) is
 * reported to the platform the app configured, with the appliance's code, as the appliance's side of the
 * platform does: the product gets linked to [assetId] there, and the platform's answer goes back to the app.
 */
class FakeIotCloud(private val platform: IotService) : IotService by platform {
    val published = CopyOnWriteArrayList<Pair<String, String>>()
    private val topics = ConcurrentHashMap<String, (String, ByteArray) -> Unit>()
    private val platformCallbacks = CopyOnWriteArrayList<IotService.PlatformStatusCallback>()
    private val protocols = ConcurrentHashMap<String, CopyOnWriteArrayList<IotProtocol>>()
    /** Connected appliances and their topics (topic to appliance); appliances are keyed by asset id, as in the SDK. */
    private val connected = ConcurrentHashMap.newKeySet<String>()
    private val applianceTopics = ConcurrentHashMap<String, String>()
    private val reported = JsonParser().parse("""{"lastDisconnection":0,"lastConnection":1,
        "status":{"busy":false,"connected":true,"updating":false},"firmware":{"version":"1.0"}}""").asJsonObject
    private var desired = JsonObject()

    /** The code the appliance shows for its pairing, and its asset id on the platform (the middle part of its topics). */
    val pairingCode = "AB12CD34"
    val assetId = "ASSET_SN_0001"
    private var platformConfig: IotPlatformConfig? = null

    /** Error code the appliance sends instead of completing the pairing; 0 completes it. */
    var pairingErrorCode = 0

    /** Thrown by [connect] when set: the broker refuses the appliance's connection. */
    var connectError: RuntimeException? = null

    override fun configure(iotConfig: IotConfig): IotService {
        platformConfig = iotConfig.environment.iotPlatform
        return platform.configure(iotConfig)
    }

    override fun registerPlatformStatus(callback: IotService.PlatformStatusCallback) {
        platformCallbacks += callback
        callback.onStatusChanged(SdkConnected)
    }

    override fun unregisterPlatformStatus(callback: IotService.PlatformStatusCallback) {
        platformCallbacks -= callback
    }

    fun failPlatform(error: IotError) = platformCallbacks.forEach { it.onError(error) }

    override fun subscribeToTopic(topic: String, callback: (String, ByteArray) -> Unit) {
        // A topic filter holding the MQTT wildcards + or # matches only that same literal string
        // here, unlike an MQTT broker, where it matches every topic it covers.
        topics[topic] = callback
    }

    override fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }

    /** A message the broker delivers to the phone's subscription on [topic], if any, and to a connected appliance's protocols. */
    fun deliver(topic: String, payload: String) {
        topics[topic]?.invoke(topic, payload.toByteArray())
        applianceTopics[topic]?.let { asset -> protocols[asset]?.forEach { it.onMessage(topic, payload.toByteArray()) } }
    }

    override fun send(topic: String, message: String, qos: AWSIotMqttQos, callback: (Result<Unit>) -> Unit) {
        published += topic to message
        callback(Result.success(Unit))
        Schedulers.computation().scheduleDirect({ answerPairing(topic, message) }, 1, TimeUnit.SECONDS)
    }

    /** The appliance's side of the pairing: topics are account/thingType/deviceCode/deviceAuthFlow/step. */
    private fun answerPairing(topic: String, message: String) {
        val path = topic.split('/')
        if (path.size != 5 || path[3] != "deviceAuthFlow") return
        val status = "${path[0]}/${path[1]}/${path[2]}/deviceAuthFlow/status"
        fun answer(state: String, errorCode: Int = 0) = deliver(status, """{"deviceCode":"${path[2]}","thingType":"${path[1]}",
            "serialNumber":"SN-0001","accountId":"${path[0]}","status":"$state","errorCode":$errorCode}""")
        when (path[4]) {
            "ready" -> {
                answer("ACKNOWLEDGED")
                if (pairingErrorCode == 0) answer("COMPLETED") else answer("UNKNOWN", pairingErrorCode)
            }
            "finalize" -> {
                answer("FINALIZED")
                val body = JsonParser().parse(message).asJsonObject
                deliver("${path[0]}/${path[1]}", if (body.has("identifier")) reportPairing(path[1], body) else """{"httpStatusCode":200}""")
            }
        }
    }

    /** Reports the pairing to the platform (the finalize's tokens and product, the appliance's code); its answer as the app reads it. */
    private fun reportPairing(thingType: String, finalize: JsonObject): String {
        finalize.addProperty("userCode", pairingCode)
        val config = platformConfig ?: throw IllegalStateException("The app configured no IoT platform")
        val post = URL("${config.attachPoliciesEndpoint}iotProducts/${config.version}/pairing/$thingType/$assetId").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write(finalize.toString().toByteArray()) }
        if (post.responseCode / 100 == 2) return """{"httpStatusCode":200}"""
        return JsonObject().apply { addProperty("httpStatusCode", post.responseCode); addProperty("message", post.errorStream.reader().readText()) }.toString()
    }

    override fun registerApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol) {
        protocols.getOrPut(appliance.assetId) { CopyOnWriteArrayList() } += protocol
        // as the SDK does, a protocol registered on a connected appliance gets its status at once
        if (appliance.assetId in connected) protocol.onStatusChanged(ApplianceReady)
    }

    override fun unregisterApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol) {
        protocols[appliance.assetId]?.remove(protocol)
    }

    override fun connect(appliance: IotAppliance) {
        connectError?.let { throw it }
        connected += appliance.assetId
        appliance.topics.forEach { applianceTopics[it] = appliance.assetId }
        protocols[appliance.assetId]?.forEach { it.onStatusChanged(ApplianceReady) }
        pushShadow(appliance)
    }

    /** The appliance applies the desired state and reports it back, as a shadow document. */
    override fun updateShadow(appliance: IotAppliance, shadow: String, callback: (Result<Unit>) -> Unit) {
        JsonParser().parse(shadow).asJsonObject.entrySet().forEach { (key, value) ->
            if (key == "nextFirmware") desired.add(key, value) else reported.add(key, value)
        }
        callback(Result.success(Unit))
        pushShadow(appliance)
    }

    private fun pushShadow(appliance: IotAppliance) {
        val json = JsonObject().apply {
            add("state", JsonObject().apply { add("reported", reported); add("desired", desired) })
            // Version and timestamp stay 1 on every push, unlike an AWS IoT shadow, whose version
            // grows with each update and whose timestamp is the time of the update.
            addProperty("version", 1)
            addProperty("timestamp", 1)
        }
        val shadow = Gson().fromJson(json, IotGenericShadow::class.java)
        protocols[appliance.assetId]?.forEach { protocol ->
            protocol.onShadowUpdate(shadow, json)
            shadow.onNewVersion(protocol::onFirmwareAvailable)
        }
    }

    companion object {
        /** A real IotManager whose REST calls (policies, unpairing) go to the API stand-in at [baseUrl]. */
        fun platform(context: Context, baseUrl: String, tokens: () -> AuthenticationTokens) = IotManager().configure(IotConfig(context,
            IotEnvironment(IotSalesForceConfig("sf-client", baseUrl), IotPlatformConfig("eu-west-1:pool", Regions.EU_WEST_1, "localhost", baseUrl)),
            IotTooling(Gson(), OkHttpClient()), RefreshTokensService(tokens)))
    }
}
