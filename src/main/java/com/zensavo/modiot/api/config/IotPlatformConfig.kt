/*
 * Connection settings for the IoT platform: Cognito pool, AWS region, MQTT endpoint and
 * policy-attachment endpoint. version falls back to VERSION_DEFAULT_VALUE when it is not passed.
 */
package com.zensavo.modiot.api.config

import com.amazonaws.regions.Regions

data class IotPlatformConfig(
	val cognitoPoolId: String,
	val region: Regions,
	val mqttEndpoint: String,
	val attachPoliciesEndpoint: String,
	val version: String = VERSION_DEFAULT_VALUE
) {
	companion object {
		const val VERSION_DEFAULT_VALUE = "v1"
	}
}
