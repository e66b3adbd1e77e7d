/*
 * Builds the browser URLs for the pairing flow, attaches policies for a thing type over HTTP, and
 * listens over MQTT for the appliance that gets paired. All three read from AuthenticationStore.
 * The access token goes into the pairing URL, the ID token into the policies request, and the
 * account ID into the MQTT topic, so the store must be filled before any of them is called.
 * Outcomes come back as Result values, except for I/O errors from the policies call, which are
 * thrown.
 */
package com.zensavo.modiot.internal.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.api.entity.IotPairingUrls
import com.zensavo.modiot.internal.aws.PoliciesRepository
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.entity.PairingFailedResponse
import com.zensavo.modiot.internal.entity.PairingSuccessResponse
import com.zensavo.modiot.internal.entity.PoliciesErrorResponse
import com.zensavo.modiot.internal.entity.PoliciesRequest
import com.zensavo.modiot.internal.entity.PoliciesResponse
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.util.Result

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import javax.inject.Inject

import kotlin.text.Charsets

import timber.log.Timber

@IotSdkScope
class PairingService @Inject constructor(
	private val config: IotConfig,
	private val mqttWrapper: MqttWrapper,
	private val authenticationStore: AuthenticationStore,
	private val environment: IotEnvironment,
	private val policiesRepository: PoliciesRepository,
	private val gson: Gson
) {
	/**
	 * The first and third placeholders both take the base URL and the second takes the session
	 * value, matching the three arguments in getPairingUrls.
	 */
	private val pairingUrlFormat = "https://%s/secur/frontdoor.jsp?sid=%s&retURL=https://%s/setup/connect"
	private val approvedPairingUrlFormat = "https://%s/authentication/deviceFlow/initializationResultPage.apexp?user_approved=1"
	private val canceledPairingUrlFormat = "https://%s/home/home.jsp"

	fun getPairingUrls(): IotPairingUrls {
		val pairingUrl = String.format(pairingUrlFormat, config.environment.iotSalesForce.baseUrl, authenticationStore.accessToken, config.environment.iotSalesForce.baseUrl)
		val approvedUrl = String.format(approvedPairingUrlFormat, config.environment.iotSalesForce.baseUrl)
		val canceledUrl = String.format(canceledPairingUrlFormat, config.environment.iotSalesForce.baseUrl)

		return IotPairingUrls(pairingUrl, approvedUrl, canceledUrl)
	}

	@Throws(IOException::class)
	fun attachPolicies(thingType: String): Result<PoliciesErrorResponse, PoliciesResponse> {
		// The call is executed synchronously, so the caller's thread blocks until the response
		// arrives.
		val response = policiesRepository
			.attachPolicies(environment.iotPlatform.version, PoliciesRequest(authenticationStore.idToken, thingType))
			.execute()

		return if (response.isSuccessful) {
			val body = response.body()
			if (body != null) {
				Result.Success(body)
			} else {
				// A successful response with no body is still reported as a failure, using code
				// -1.
				Result.Fail(PoliciesErrorResponse("Failed to get body for the successful response!", -1))
			}
		} else {
			// For a non-successful response, the error body is read as UTF-8 JSON and mapped to
			// PoliciesErrorResponse.
			Result.Fail(gson.fromJson(InputStreamReader(response.errorBody()?.byteStream(), Charsets.UTF_8), PoliciesErrorResponse::class.java))
		}
	}

	/**
	 * onResult runs once for each message that arrives on the topic. Nothing here removes the
	 * subscription, so it may be called more than once.
	 */
	fun waitForPairedAppliance(type: String, onResult: (Result<PairingFailedResponse, PairingSuccessResponse>) -> Unit, qos: AWSIotMqttQos) {
		// The topic is the account ID, a slash and the type; for example, account 42 and type oven
		// give 42/oven.
		mqttWrapper.subscribe("${authenticationStore.accountId}/$type", qos) { _, data ->
			Timber.d("Paired product: %s", String(data, Charsets.UTF_8))
			with(InputStreamReader(ByteArrayInputStream(data), Charset.forName("UTF-8"))) {
				val pairingSuccessResponse = gson.fromJson(this, PairingSuccessResponse::class.java)

				// A non-null serial is the only test for success. Any payload without one is
				// handed on as a failure.
				if (pairingSuccessResponse.serial != null) {
					onResult(Result.Success(pairingSuccessResponse))
				} else {
					// The first reader is already consumed, parse the payload again
					val pairingFailedResponse = gson.fromJson(InputStreamReader(ByteArrayInputStream(data), Charset.forName("UTF-8")), PairingFailedResponse::class.java)
					onResult(Result.Fail(pairingFailedResponse))
				}
			}
		}
	}
}
