/*
 * Mutable host-application settings; every value is a non-null string except dcpUrl.
 */
package com.zensavo.modpairingiotcore.environment

interface EnvironmentInterface {

    var applicationName: String

    var apiKey: String

    var market: String

    var language: String

    var brand: String

    var dcpUrl: String?

}
