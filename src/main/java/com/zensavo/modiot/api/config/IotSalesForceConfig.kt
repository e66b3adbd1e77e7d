/*
 * Immutable client id and base URL pair, produced by SalesForceConfigBuilder.build.
 */
package com.zensavo.modiot.api.config

data class IotSalesForceConfig(
    val clientId: String,
    val baseUrl: String
)
