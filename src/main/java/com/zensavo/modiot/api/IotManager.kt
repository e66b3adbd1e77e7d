/*
 * Acts as the single entry point to the IoT platform: configure builds a Dagger component that
 * fills every injected service below, and every method that calls assertInitialized throws until
 * that has happened. Operations that need the platform first call initConnectionToPlatform, which
 * logs into AWS and then connects MQTT only when needed, so the connection is opened lazily on
 * first use. Connection failures are never thrown to the caller; they go to platformStatusService
 * listeners, and methods that take a result callback also get a generic failure. Appliance, shadow
 * and pairing work is delegated to the internal services, while raw topics go straight to
 * mqttWrapper.
 */
package com.zensavo.modiot.api

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.entity.IotPairingUrls
import com.zensavo.modiot.api.error.IotConnectionRefused
import com.zensavo.modiot.internal.aws.AwsWrapper
import com.zensavo.modiot.internal.di.ConfigurationModule
import com.zensavo.modiot.internal.di.DaggerIotComponent
import com.zensavo.modiot.internal.di.IotComponent
import com.zensavo.modiot.internal.entity.PairingFailedResponse
import com.zensavo.modiot.internal.entity.PairingSuccessResponse
import com.zensavo.modiot.internal.entity.PoliciesErrorResponse
import com.zensavo.modiot.internal.entity.PoliciesResponse
import com.zensavo.modiot.internal.entity.UnpairingErrorResponse
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.internal.services.ApplianceHolderStore
import com.zensavo.modiot.internal.services.ApplianceService
import com.zensavo.modiot.internal.services.AuthenticationStore
import com.zensavo.modiot.internal.services.PairingService
import com.zensavo.modiot.internal.services.PlatformStatusService
import com.zensavo.modiot.internal.services.ShadowService
import com.zensavo.modiot.internal.services.UnpairingService
import com.zensavo.modiot.util.Result
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * The lateinit fields are assigned only by iotComponent.inject, so any member read before
 * configure or configureForTesting throws an uninitialized-property error.
 */
class IotManager @Inject constructor() : IotService {

    @Inject
    internal lateinit var awsWrapper: AwsWrapper

    @Inject
    internal lateinit var mqttWrapper: MqttWrapper

    @Inject
    internal lateinit var applianceService: ApplianceService

    @Inject
    internal lateinit var shadowService: ShadowService

    @Inject
    internal lateinit var pairingService: PairingService

    @Inject
    internal lateinit var platformStatusService: PlatformStatusService

    @Inject
    internal lateinit var unpairingService: UnpairingService

    @Inject
    internal lateinit var authenticationStore: AuthenticationStore

    @Inject
    internal lateinit var applianceHolderStore: ApplianceHolderStore

    /**
     * Set to true once injection completes and never reset here, not even by disconnectAll.
     */
    override var initialized: Boolean = false
        private set

    private var iotComponent: IotComponent? = null

    /**
     * Calling configure again builds a fresh component and re-injects, replacing every service
     * instance. Any state held by the previous instances is dropped. It returns this so setup can
     * be chained.
     */
    override fun configure(iotConfig: IotConfig): IotService {
        // Create dagger component and inject into the current object
        val iotComponent = DaggerIotComponent.builder()
            .configurationModule(ConfigurationModule(iotConfig))
            .build()
        iotComponent.inject(this)
        // Keep a reference to the component
        this.iotComponent = iotComponent
        this.initialized = true
        return this
    }

    internal fun configureForTesting(iotComponent: IotComponent) {
        iotComponent.inject(this)
        this.iotComponent = iotComponent
        this.initialized = true
    }

    /**
     * The log line is written before the initialization check, so it appears even when the call
     * then throws.
     */
    override fun updateAuthentication(accessToken: String, idToken: String, accountId: String) {
        Timber.v("Updating IoT authentication")
        assertInitialized()
        authenticationStore.update(accessToken, idToken, accountId)
    }

    /**
     * If the platform cannot be reached, the appliance is silently not connected, and only the
     * status callbacks hear about it.
     */
    override fun connect(appliance: IotAppliance) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        applianceService.connect(appliance)
    }

    /**
     * Nothing is unregistered unless MQTT is logged in. Once the last appliance holder is gone,
     * the whole platform session is torn down.
     */
    override fun disconnect(appliance: IotAppliance) {
        assertInitialized()
        if (mqttWrapper.isLoggedIn) {
            applianceService.unregisterAppliance(appliance)
            if (applianceHolderStore.isEmpty()) {
                Timber.d("No more protocols, disconnecting from IoT platform...")
                disconnectAll()
            }
        }
    }

    override fun registerApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol) {
        assertInitialized()
        applianceService.register(appliance, protocol)
    }

    override fun unregisterApplianceProtocol(appliance: IotAppliance, protocol: IotProtocol) {
        assertInitialized()
        applianceService.unregisterProtocol(appliance, protocol)
    }

    /**
     * Services are cleared before the transports, and each transport is closed only if it is
     * logged in. The next call that needs the platform logs in again through
     * initConnectionToPlatform.
     */
    override fun disconnectAll() {
        assertInitialized()
        applianceService.clear()
        shadowService.clear()
        if (mqttWrapper.isLoggedIn) {
            mqttWrapper.clear()
        }
        if (awsWrapper.isLoggedIn) {
            awsWrapper.clear()
        }
    }

    override fun registerPlatformStatus(callback: IotService.PlatformStatusCallback) {
        assertInitialized()
        platformStatusService.register(callback)
    }

    override fun unregisterPlatformStatus(callback: IotService.PlatformStatusCallback) {
        assertInitialized()
        platformStatusService.unregister(callback)
    }

    override fun subscribeToTopicFromAppliance(appliance: IotAppliance, topic: String) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        applianceService.subscribe(appliance, topic)
    }

    /**
     * Unlike subscribing, unsubscribing does not open a connection first.
     */
    override fun unsubscribeFromTopicFromAppliance(appliance: IotAppliance, topic: String) {
        assertInitialized()
        applianceService.unsubscribe(appliance, topic)
    }

    /**
     * Raw topic subscriptions always use QOS1, whatever the caller needs.
     */
    override fun subscribeToTopic(topic: String, callback: (String, ByteArray) -> Unit) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        mqttWrapper.subscribe(topic, AWSIotMqttQos.QOS1, callback)
    }

    override fun unsubscribeFromTopic(topic: String) {
        assertInitialized()
        mqttWrapper.unsubscribe(topic)
    }

    /**
     * A failed connection is reported through callback as an IllegalStateException rather than
     * thrown, so the caller always gets exactly one result.
     */
    override fun send(topic: String, message: String, qos: AWSIotMqttQos, callback: (kotlin.Result<Unit>) -> Unit) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            sendGenericFailure(callback)
            return
        }
        mqttWrapper.publishString(topic, message, qos, callback)
    }

    override fun send(topic: String, message: ByteArray, qos: AWSIotMqttQos, callback: (kotlin.Result<Unit>) -> Unit) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            sendGenericFailure(callback)
            return
        }
        mqttWrapper.publishData(topic, message, qos, callback)
    }

    override fun updateShadow(appliance: IotAppliance, shadow: String, callback: (kotlin.Result<Unit>) -> Unit) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            sendGenericFailure(callback)
            return
        }
        shadowService.updateShadow(appliance, shadow, AWSIotMqttQos.QOS1, callback)
    }

    private fun sendGenericFailure(callback: (kotlin.Result<Unit>) -> Unit) {
        callback(kotlin.Result.failure(IllegalStateException("Something wrong happened while trying to send a message")))
    }

    /**
     * firmware.accept() builds the shadow payload that is then published with QOS1.
     */
    override fun acceptFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        val acceptedFirmwareShadow = firmware.accept()
        shadowService.acceptFirmwareUpdate(appliance, acceptedFirmwareShadow, AWSIotMqttQos.QOS1)
    }

    override fun refuseFirmwareUpdate(appliance: IotAppliance, firmware: IotGenericShadow.Firmware) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        // The refused shadow goes through the same shadowService.acceptFirmwareUpdate call. Only
        // the shadow content built by firmware.refuse() differs.
        val refusedFirmwareShadow = firmware.refuse()
        shadowService.acceptFirmwareUpdate(appliance, refusedFirmwareShadow, AWSIotMqttQos.QOS1)
    }

    override val pairingUrls: IotPairingUrls
        get() = pairingService.getPairingUrls()

    /**
     * If the connection fails, this returns without ever calling onResult. A policy failure is
     * mapped to PairingFailedResponse, keeping its message and HTTP status code, and an
     * IOException from attachPolicies propagates to the caller.
     */
    @Throws(IOException::class)
    override fun processAfterPairingSuccess(thingType: String, onResult: (Result<PairingFailedResponse, PairingSuccessResponse>) -> Unit) {
        assertInitialized()
        if (!initConnectionToPlatform()) {
            return
        }
        val result = attachPolicies(thingType)
        when (result) {
            is Result.Success -> {
                Timber.d("Policies attached")
                pairingService.waitForPairedAppliance(thingType, onResult, AWSIotMqttQos.QOS1)
            }
            is Result.Fail -> {
                Timber.e("Failed to attach policies, caused by: (%d) %s", result.value.httpStatusCode, result.value.message)
                onResult(Result.Fail(
                        PairingFailedResponse(result.value.message, result.value.httpStatusCode)))
            }
        }
    }

    @Throws(IOException::class)
    override fun attachPolicies(thingType: String): Result<PoliciesErrorResponse, PoliciesResponse> {
        return pairingService.attachPolicies(thingType)
    }

    @Throws(IOException::class)
    override fun unpairAppliance(thingType: String, assetId: String): Result<UnpairingErrorResponse, Unit> {
        return unpairingService.unpair(thingType, assetId)
    }

    /**
     * Guards every public operation that should fail fast with IllegalStateException when
     * configure has not run.
     */
    private fun assertInitialized() {
        if (!initialized) {
            throw IllegalStateException("Not yet initialized!")
        }
    }

    /**
     * Establishes connection with the IoT platform, return false if could not connect to it and report error to
     * the platform status service, return true if connection successfully done
     */
    internal fun initConnectionToPlatform(): Boolean {
        // The flag starts true, so when both wrappers are already logged in, nothing is called and
        // the result is true.
        var connectionInitialized = true
        try {
            // AWS login runs before the MQTT connect. If the login throws, the MQTT connect is
            // never tried, because the catch block is entered first.
            if (!awsWrapper.isLoggedIn) {
                awsWrapper.login()
            }
            if (!mqttWrapper.isLoggedIn) {
                // The MQTT connection reports later state changes to the platform status service
                // through its listener.
                mqttWrapper.connect(platformStatusService.connectionListener)
            }
        } catch (e: Exception) {
            platformStatusService.onError(IotConnectionRefused(e))
            connectionInitialized = false
        }
        return connectionInitialized
    }

}
