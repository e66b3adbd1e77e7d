package com.zensavo.modcore.service.core.startup

/**
 * Helper representing the launch status of the application and its version code
 */
interface GSStartupConfiguration {

	/**
	 * Exactly one of these holds at a time in GSStartupServiceImpl.
	 */
	enum class StartupType {
		FIRST_STARTUP, AFTER_UPDATE_STARTUP, NORMAL_STARTUP
	}

	val startupType: StartupType

	val previousVersionCode: Int

}
