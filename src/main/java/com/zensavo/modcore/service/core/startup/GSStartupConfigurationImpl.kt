package com.zensavo.modcore.service.core.startup

/**
 * Implementation of a [GSStartupConfiguration]
 */
class GSStartupConfigurationImpl(override var startupType: GSStartupConfiguration.StartupType, override var previousVersionCode: Int) : GSStartupConfiguration
