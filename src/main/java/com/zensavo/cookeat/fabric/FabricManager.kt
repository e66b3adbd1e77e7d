/*
 * Adds context to Crashlytics crash reports: a breadcrumb log line for each navigation, custom
 * key-value pairs for app and device language, market, launch, authentication and RCU state, and
 * the application configuration as JSON. Each value is written under a fixed name from the private
 * constants, so a later call with the same key replaces the earlier value.
 */
package com.zensavo.cookeat.fabric

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration

import kotlin.jvm.JvmStatic

/**
 * Names of the custom keys as they appear in crash reports; renaming one splits the data across
 * the old and new keys.
 */
private const val APP_LANG_KEY = "APP_LANG"
private const val APP_MARKET_KEY = "APP_MARKET"
private const val DEVICE_LANG_KEY = "DEVICE_LANG"
private const val DEVICE_COUNTRY_KEY = "DEVICE_COUNTRY"

private const val IS_FIRST_LAUNCH_KEY = "IS_FIRST_LAUNCH"
private const val IS_FIRST_LAUNCH_AFTER_UPDATE_KEY = "IS_FIRST_LAUNCH_AFTER_UPDATE"
private const val IS_USER_AUTHENTICATED_KEY = "IS_USER_AUTHENTICATED"
private const val IS_RCU_MODE_KEY = "IS_RCU_MODE"
private const val APPLICATION_SETTINGS_KEY = "APPLICATION_SETTINGS"

object FabricManager {

    /**
     * Add screen transition log to the crash report.
     *
     * @param fromActivity name of activity from
     * @param navigationUri uri used for navigation
     */
    @JvmStatic
    fun logNavigationFlow(fromActivity: String, navigationUri: String) {
        // For example, fromActivity "A" and navigationUri "b" produce the log line "FROM A TO b".
        Crashlytics.log("FROM " + fromActivity + " TO " + navigationUri)
    }

    /**
     * Add debug information to the crash report.
     *
     */
    @JvmStatic
    fun reportDebugInformation(currentLang: String, currentMarket: String, deviceLanguage: String, deviceCountry: String,
                               isFirstLaunch: Boolean, isFirstLaunchAfterUpdate: Boolean, isUserAuthenticated: Boolean,
                               isRcuMode: Boolean) {
        Crashlytics.setString(APP_LANG_KEY, currentLang)
        Crashlytics.setString(APP_MARKET_KEY, currentMarket)
        Crashlytics.setString(DEVICE_LANG_KEY, deviceLanguage)
        Crashlytics.setString(DEVICE_COUNTRY_KEY, deviceCountry)
        Crashlytics.setBool(IS_FIRST_LAUNCH_KEY, isFirstLaunch)
        Crashlytics.setBool(IS_FIRST_LAUNCH_AFTER_UPDATE_KEY, isFirstLaunchAfterUpdate)
        Crashlytics.setBool(IS_USER_AUTHENTICATED_KEY, isUserAuthenticated)
        Crashlytics.setBool(IS_RCU_MODE_KEY, isRcuMode)
    }

    @JvmStatic
    fun reportConfiguration(configuration: Configuration) {
        // A new Gson instance serializes the whole configuration object into one string value.
        Crashlytics.setString(APPLICATION_SETTINGS_KEY, Gson().toJson(configuration))
    }

}
