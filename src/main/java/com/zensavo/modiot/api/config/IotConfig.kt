/*
 * Bundles the Android context, environment, tooling and token refresh service that are handed to
 * IotService.configure.
 */
package com.zensavo.modiot.api.config

import android.content.Context

data class IotConfig(
	val context: Context,
	val environment: IotEnvironment,
	val tooling: IotTooling,
	val refreshTokensService: RefreshTokensService
)
