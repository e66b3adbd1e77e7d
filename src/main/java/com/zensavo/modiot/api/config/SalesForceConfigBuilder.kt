/*
 * Mutable builder whose internal build turns both nullable properties into an IotSalesForceConfig,
 * throwing IllegalStateException when either is still null.
 */
package com.zensavo.modiot.api.config

@IotDsl
class SalesForceConfigBuilder {

    var clientId: String? = null

    var baseUrl: String? = null

    internal fun build(): IotSalesForceConfig {

        val clientId = clientId ?: throw IllegalStateException("SalesForce client Id is not defined!")
        val baseUrl = baseUrl ?: throw IllegalStateException("SalesForce base URL is not defined!")

        return IotSalesForceConfig(clientId, baseUrl)
    }
}
