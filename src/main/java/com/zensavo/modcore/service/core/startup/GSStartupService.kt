package com.zensavo.modcore.service.core.startup

import com.zensavo.modcore.service.core.GSServiceContract

/**
 * Service dealing with the [GSStartupConfiguration], the startup status of the application
 */
interface GSStartupService : GSServiceContract {
	/**
	 * At most one of the three startup flags is true at a time.
	 */
	val isFirstStartup: Boolean

	val isAfterUpdateStartup: Boolean

	val isNormalStartup: Boolean

	val currentVersionCode: Int

	val previousVersionCode: Int

	/**
	 * Replaces the detected startup type and previous version code; the current version code still
	 * comes from the package.
	 */
	fun overrideConfiguration(configuration: GSStartupConfiguration)
}
