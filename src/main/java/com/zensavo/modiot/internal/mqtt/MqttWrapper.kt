/*
 * Holds one AWS IoT MQTT connection used for publishing and subscribing. connect builds a manager
 * through MqttFactory, starts it with the Cognito credentials and blocks until the first Connected
 * or ConnectionLost status arrives, with a semaphore keeping connect attempts from overlapping.
 * The other calls need connect to have run first, and clear resets everything so a later connect
 * starts from scratch.
 */
package com.zensavo.modiot.internal.mqtt

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.auth.CognitoCredentialsProvider
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotConnectionRefused
import com.zensavo.modiot.internal.di.IotSdkScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

@IotSdkScope
class MqttWrapper @Inject constructor(
  private val mqttFactory: MqttFactory,
  private val credentials: CognitoCredentialsProvider
) {

  /**
   * True only while the latest status callback reported Connected.
   */
  var isLoggedIn = false
    private set

  private var mqttManager: AWSIotMqttManager? = null
  /**
   * Held from the start of a connect attempt until that attempt's first Connected or
   * ConnectionLost status.
   */
  private val connectionLock = Semaphore(1)

  fun connect(onStatusChanged: (AWSIotMqttClientStatus, Throwable?) -> Unit) {
    if (isLoggedIn) {
      return
    }
    try {
      connectionLock.acquire()
      // Rechecked after acquiring, since another caller may have connected while this one waited.
      if (isLoggedIn) {
        connectionLock.release()
        return
      }
      Timber.d("Connecting to MQTT")
      val watchdog = CountDownLatch(1)
      // Ensures the semaphore is released only once, on the first Connected or ConnectionLost
      // status.
      val settled = AtomicBoolean(false)
      val mqtt = mqttFactory.create()

      // With these off, a lost connection stays lost until connect is called again.
      mqtt.setAutoResubscribe(false)
      mqtt.isAutoReconnect = false

      mqtt.connect(credentials) { status, t ->
        val error = when (t) {
          null -> null
          else -> when {
            // Read before isLoggedIn is updated below, so an error before any successful
            // connection becomes IotConnectionRefused and an error after one becomes
            // IotConnectionError.
            !isLoggedIn -> IotConnectionRefused(t)
            else -> IotConnectionError(t)
          }
        }

        isLoggedIn = status == Connected

        onStatusChanged(status, error)
        if ((status == Connected || status == ConnectionLost) && settled.compareAndSet(false, true)) {
          connectionLock.release()
          watchdog.countDown()
        }
      }
      mqttManager = mqtt

      // Other statuses, such as Connecting, keep this waiting.
      watchdog.await()
    } catch (e: InterruptedException) {
      connectionLock.release()
    } catch (e: RuntimeException) {
      connectionLock.release()
      throw e
    }
  }

  fun publishString(topic: String, payload: String, qos: AWSIotMqttQos, callback: (Result<Unit>) -> Unit = {}) {
    assertInitialized()
    Timber.v("Publish string on %s", topic)
    mqttManager?.publishString(payload, topic, qos, callback.toMqtt(), null)
  }

  fun publishData(topic: String, data: ByteArray, qos: AWSIotMqttQos, callback: (Result<Unit>) -> Unit = {}) {
    assertInitialized()
    Timber.v("Publish data on %s", topic)
    mqttManager?.publishData(data, topic, qos, callback.toMqtt(), null)
  }

  fun subscribe(topic: String, qos: AWSIotMqttQos, callback: (String, ByteArray) -> Unit) {
    assertInitialized()
    // When not logged in, the request is only logged and callback never fires.
    if (isLoggedIn) {
      Timber.v("Subscribe to %s", topic)
      mqttManager?.subscribeToTopic(topic, qos) { topic, data ->
        callback(topic, data)
      }
    } else {
      Timber.e("You can't subscribe to a topic if you're not logged in")
    }
  }

  fun unsubscribe(topic: String) {
    assertInitialized()
    if (isLoggedIn) {
      Timber.v("Unsubscribe from %s", topic)
      mqttManager?.unsubscribeTopic(topic)
    } else {
      Timber.e("You can't unsubscribe from a topic if you're not logged in")
    }
  }

  fun clear() {
    Timber.v("Clearing MQTT wrapper")
    mqttManager?.disconnect()
    // Dropping the manager makes assertInitialized fail until the next connect builds a new one.
    mqttManager = null
    isLoggedIn = false
  }

  private fun assertInitialized() {
    mqttManager ?: throw IllegalStateException("Not yet initialized")
  }
}

/**
 * Adapts a Result callback to the SDK delivery callback: Success maps to Result.success, and any
 * other status maps to a failure carrying a bare RuntimeException.
 */
private fun ((Result<Unit>) -> Unit).toMqtt() = AWSIotMqttMessageDeliveryCallback { status, _ ->
  if (status == Success) {
    invoke(Result.success(Unit))
  } else {
    invoke(Result.failure(RuntimeException()))
  }
}
