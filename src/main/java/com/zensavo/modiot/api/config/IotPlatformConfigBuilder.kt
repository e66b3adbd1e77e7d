/*
 * Collects IoT platform settings in mutable nullable properties and turns them into an
 * IotPlatformConfig through the internal build, which fails fast with IllegalStateException on the
 * first unset value.
 */
package com.zensavo.modiot.api.config

import com.amazonaws.regions.Regions

@IotDsl
class IotPlatformConfigBuilder {

    var cognitoPoolId: String? = null

    var region: String? = null

    var mqttEndpoint: String? = null

    var attachPoliciesEndpoint: String? = null

    /**
     * Only property with a default; assigning null still makes build throw.
     */
    var version: String? = "v1"

    internal fun build(): IotPlatformConfig {
        // Checks run in declaration order, so when several are unset only the first is reported.
        val poolId = cognitoPoolId ?: throw IllegalStateException("IoT platform's cognitoPoolId is not defined!")
        val region = region ?: throw IllegalStateException("IoT platform's region is not defined!")
        val mqttEndpoint = mqttEndpoint ?: throw IllegalStateException("IoT platform's MQTT endpoint is not defined!")
        val attachPoliciesEndpoint = attachPoliciesEndpoint ?: throw IllegalStateException("IoT platform's AttachPolicies endpoint is not defined!")
        val version = version ?: throw IllegalStateException("IoT platform's endpoint version is not defined")

        // Regions.fromName throws IllegalArgumentException for an unknown region name, such as a
        // misspelled one.
        return IotPlatformConfig(
            poolId,
            Regions.fromName(region),
            mqttEndpoint,
            attachPoliciesEndpoint,
            version)
    }
}
