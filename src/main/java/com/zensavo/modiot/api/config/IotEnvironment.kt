/*
 * Pairs the SalesForce and IoT platform settings. EnvironmentBuilder.build creates one only when
 * both sections were supplied.
 */
package com.zensavo.modiot.api.config

data class IotEnvironment(
	val iotSalesForce: IotSalesForceConfig,
	val iotPlatform: IotPlatformConfig
)
