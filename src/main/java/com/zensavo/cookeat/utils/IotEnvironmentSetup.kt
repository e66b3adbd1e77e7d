/*
 * Implements the function type over EnvironmentBuilder, so an instance can be passed wherever such
 * a lambda is expected; invoking it fills the iotPlatform block from the IotConfiguration and the
 * salesForce block from the constructor strings.
 */
package com.zensavo.cookeat.utils

import com.zensavo.cookeat.feature.service.bean.domain.IotConfiguration
import com.zensavo.modiot.api.config.EnvironmentBuilder

internal class IotEnvironmentSetup(
    private val iotConfiguration: IotConfiguration,
    private val sfClientId: String,
    private val hostname: String
) : (EnvironmentBuilder) -> Unit {

    override fun invoke(environmentBuilder: EnvironmentBuilder) {
        environmentBuilder.iotPlatform {
            region = iotConfiguration.region
            cognitoPoolId = iotConfiguration.cognitoPoolId
            mqttEndpoint = iotConfiguration.mqttEndpoint
            attachPoliciesEndpoint = iotConfiguration.attachPoliciesEndpoint
        }

        // hostname becomes the base URL as given, with nothing added or checked.
        environmentBuilder.salesForce {
            clientId = sfClientId
            baseUrl = hostname
        }
    }
}
