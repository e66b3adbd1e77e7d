/*
 * DSL builder that collects one SalesForce section and one IoT platform section and joins them
 * into an IotEnvironment. Each section may be set only once, and build fails unless both were
 * given.
 */
package com.zensavo.modiot.api.config

@IotDsl
class EnvironmentBuilder {
	private var iotSalesForce: IotSalesForceConfig? = null
	private var iotPlatform: IotPlatformConfig? = null

	@IotDsl
	fun salesForce(block: SalesForceConfigBuilder.() -> Unit) {
		// check throws IllegalStateException on a second salesForce block, so a later block cannot
		// silently replace the first.
		check(iotSalesForce == null) { "SalesForce is already configured!" }
		iotSalesForce = SalesForceConfigBuilder().apply(block).build()
	}

	@IotDsl
	fun iotPlatform(block: IotPlatformConfigBuilder.() -> Unit) {
		check(iotPlatform == null) { "The IoT platform is already configured!" }
		iotPlatform = IotPlatformConfigBuilder().apply(block).build()
	}

	/**
	 * Module-internal and called by the environment DSL function after the caller's block has run.
	 * Both sections are required whatever order they were declared in.
	 */
	internal fun build(): IotEnvironment {
		val salesforce = iotSalesForce
				?: throw IllegalStateException("SalesForce is not yet configured!")
		val platform = iotPlatform
				?: throw IllegalStateException("The IoT platform is not yet configured!")
		return IotEnvironment(salesforce, platform)
	}
}
