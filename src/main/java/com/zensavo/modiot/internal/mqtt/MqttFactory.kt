/*
 * Builds AWS IoT MQTT managers bound to the configured endpoint, giving each one a newly generated
 * client id.
 */
package com.zensavo.modiot.internal.mqtt

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.internal.di.IotSdkScope
import javax.inject.Inject
import org.eclipse.paho.client.mqttv3.MqttAsyncClient

@IotSdkScope
class MqttFactory @Inject constructor(private val iotPlatform: IotPlatformConfig) {

  fun create(): AWSIotMqttManager {
    val clientId = generateClientId()
    return AWSIotMqttManager(clientId, iotPlatform.mqttEndpoint)
  }

  fun generateClientId(): String {
    // Prefixes the Paho-generated id with "#android-", so each call yields a distinct id.
    return "#android-${MqttAsyncClient.generateClientId()}"
  }
}
