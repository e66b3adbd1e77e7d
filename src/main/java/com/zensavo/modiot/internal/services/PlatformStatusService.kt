/*
 * Turns MQTT client status changes into SDK statuses and errors and passes them to registered
 * callbacks. connectionListener receives events from the MQTT client and calls onError and
 * onStatusChanged on this object. These record the latest status and forward it to the callbacks
 * in registration order. An expired-token authorization failure triggers a token refresh before
 * callbacks are told, and callbacks that register late get the last known status at once.
 */
package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException
import com.zensavo.modiot.api.IotService.PlatformStatusCallback
import com.zensavo.modiot.api.config.RefreshTokensService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.entity.SdkConnecting
import com.zensavo.modiot.api.entity.SdkDisconnected
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.error.IotTokenExpiredError
import com.zensavo.modiot.internal.di.IotSdkScope

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import timber.log.Timber

@IotSdkScope
class PlatformStatusService @Inject constructor() : PlatformStatusCallback {

	@Inject
	internal lateinit var authenticationStore: AuthenticationStore

	@Inject
	internal lateinit var refreshTokensService: RefreshTokensService

	private val callbacks = CopyOnWriteArrayList<PlatformStatusCallback>()
	private var lastStatus: IotSdkStatus? = null

	/**
	 * An error wins over the status: it is reported and the SDK is marked disconnected whatever
	 * the status. Statuses other than the four listed are ignored.
	 */
	val connectionListener: (status: AWSIotMqttClientStatus, throwable: Throwable?) -> Unit = { status, error ->
		Timber.i("Status changed: %s", status)

		if (error != null) {
			Timber.d("An error occured on MQTT connection: %s", error.message)
			// Other throwables are wrapped, so callbacks always receive an IotError.
			onError(if (error is IotError) error else IotConnectionError(error))
			onStatusChanged(SdkDisconnected)
		} else if (status == AWSIotMqttClientStatus.Connected) {
			Timber.v("SdkConnected")
			onStatusChanged(SdkConnected)
		} else if (status == AWSIotMqttClientStatus.ConnectionLost) {
			Timber.v("ConnectionLost")
			onStatusChanged(SdkDisconnected)
		} else if (status == AWSIotMqttClientStatus.Reconnecting) {
			Timber.v("Reconnecting")
			onStatusChanged(SdkConnecting)
		} else if (status == AWSIotMqttClientStatus.Connecting) {
			Timber.v("Connecting")
			onStatusChanged(SdkConnecting)
		}
	}

	fun register(callback: PlatformStatusCallback) {
		// addIfAbsent keeps a callback from being added twice, so it is not notified twice for one
		// event.
		callbacks.addIfAbsent(callback)
		// A new callback is brought up to date with the last status. Before the first status
		// change it gets nothing.
		lastStatus?.let { callback.onStatusChanged(it) }
	}

	fun unregister(callback: PlatformStatusCallback): Boolean {
		return callbacks.remove(callback)
	}

	override fun onError(error: IotError) {
		Timber.e(error, "An error occured on platform connection: %s - %s", error.code, error.message)

		val cause = error.cause
		// Only a NotAuthorizedException cause whose message contains "Token expired" takes this
		// path. The refresh runs synchronously on the calling thread, and the store is updated
		// before callbacks receive IotTokenExpiredError in place of the original error.
		if (cause is NotAuthorizedException) {
			cause.message?.let {
				if (it.contains("Token expired")) {
					val (accessToken, idToken, refreshToken) = refreshTokensService.refreshTokensMethod.invoke()
					authenticationStore.update(accessToken, idToken, refreshToken)

					processOnCallbacks { c ->
						c.onError(IotTokenExpiredError(error))
					}

					return
				}
			}
		}

		processOnCallbacks { c ->
			c.onError(error)
		}
	}

	override fun onStatusChanged(status: IotSdkStatus) {
		// The status is stored before notifying so that register can replay it to later callbacks.
		lastStatus = status
		processOnCallbacks { c ->
			c.onStatusChanged(status)
		}
	}

	private fun processOnCallbacks(action: (PlatformStatusCallback) -> Unit) {
		// The iterator works on a snapshot, so callbacks may register or unregister during
		// dispatch without affecting this pass.
		callbacks.listIterator().forEach {
			action(it)
		}
	}
}
