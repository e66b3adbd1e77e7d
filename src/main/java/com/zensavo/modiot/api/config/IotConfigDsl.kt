/*
 * Entry point of the configuration DSL. It runs the block on a fresh EnvironmentBuilder and builds
 * the result, which throws IllegalStateException if a section is missing.
 */
package com.zensavo.modiot.api.config

@IotDsl
fun environment(block: EnvironmentBuilder.() -> Unit): IotEnvironment {
	return EnvironmentBuilder().apply(block).build()
}
