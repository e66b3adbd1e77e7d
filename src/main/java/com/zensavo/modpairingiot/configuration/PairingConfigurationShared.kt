/*
 * Holds the settings common to every pairing flow (environment, salesforce, appliance, navigation
 * and a theme id), plus a base Builder that collects them step by step. Subclasses extend both the
 * class and the Builder and pass the shared values to this constructor. They override the setters
 * so that chaining keeps their own builder type. The builder stores unset required values as null
 * and rejects them only when they are read, which happens when a subclass builds its
 * configuration.
 */
package com.zensavo.modpairingiot.configuration

import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration

/**
 * Module Configuration for Pairing IOT
 */
abstract class PairingConfigurationShared {

    /**
     * Configuration for the environment
     */
    val environment: PairingEnvironmentConfiguration

    /**
     * Configuration for the salesforce
     */
    val salesforce: PairingSalesforceConfiguration

    /**
     * Configuration for the appliance
     */
    val appliance: PairingApplianceConfiguration

    /**
     * Configuration for the Navigation pages
     */
    val navigation: NavigationConfiguration

    /**
     * Id of the theme
     */
    val themeId: Int

    /**
     * The parameter order differs from the subclasses' constructors, which take navigation after
     * their own specific arguments and forward it to this fourth slot.
     */
    constructor(
            environment: PairingEnvironmentConfiguration,
            salesforce: PairingSalesforceConfiguration,
            appliance: PairingApplianceConfiguration,
            navigation: NavigationConfiguration,
            themeId: Int) {
        this.environment = environment
        this.salesforce = salesforce
        this.appliance = appliance
        this.navigation = navigation
        this.themeId = themeId
    }

    open class Builder {
        /**
         * These nullable backing fields let the builder start empty. The public getters below turn
         * a missing value into an exception instead of exposing null.
         */
        private var _environment: PairingEnvironmentConfiguration? = null
        private var _salesforce: PairingSalesforceConfiguration? = null
        private var _appliance: PairingApplianceConfiguration? = null
        private var _navigation: NavigationConfiguration? = null

        val environment: PairingEnvironmentConfiguration
                @Throws(IllegalStateException::class)
                get() = _environment ?: throw IllegalStateException("environment can't be null")
        val salesforce: PairingSalesforceConfiguration
                @Throws(IllegalStateException::class)
                get() = _salesforce ?: throw IllegalStateException("salesforce can't be null")
        val appliance: PairingApplianceConfiguration
                @Throws(IllegalStateException::class)
                get() = _appliance ?: throw IllegalStateException("appliance can't be null")
        /**
         * Throws with the message "pages can't be null" when navigation() was never called.
         */
        val navigation: NavigationConfiguration
                @Throws(IllegalStateException::class)
                get() = _navigation ?: throw IllegalStateException("pages can't be null")
        /**
         * Not required: it stays 0 unless themeId() is called or the property is assigned
         * directly, which works because it is a public var.
         */
        var themeId: Int = 0

        /**
         * Setters may be called in any order and more than once, and the last value wins. They are
         * open so that subclasses can re-declare them with their own return type.
         */
        open fun environment(environmentConfiguration: PairingEnvironmentConfiguration): Builder {
            this._environment = environmentConfiguration
            return this
        }

        open fun salesforce(salesforceConfiguration: PairingSalesforceConfiguration): Builder {
            this._salesforce = salesforceConfiguration
            return this
        }

        open fun navigation(navigationConfiguration: NavigationConfiguration): Builder {
            this._navigation = navigationConfiguration
            return this
        }

        open fun appliance(appliance: PairingApplianceConfiguration): Builder {
            this._appliance = appliance
            return this
        }

        open fun themeId(themeId: Int): Builder {
            this.themeId = themeId
            return this
        }
    }
}
