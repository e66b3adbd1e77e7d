package com.zensavo.modpairingiotcore.environment

/**
 * Used for storing host application's specific data like:
 * market, language and brand
 */
class EnvironmentService : EnvironmentInterface {

    /**
     * Reading any lateinit field before the host sets it throws, so these must be filled before
     * use.
     */
    override lateinit var applicationName: String

    override lateinit var apiKey: String

    override lateinit var market: String

    override lateinit var language: String

    override lateinit var brand: String

    override var dcpUrl: String? = null

}
