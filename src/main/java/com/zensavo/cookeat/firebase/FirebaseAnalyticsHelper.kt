/*
 * Copies app state into Firebase Analytics user properties (market, lowercase language, selected
 * appliance ids, login status), switches analytics collection on or off, and forwards events and
 * screen names. Every method fetches the FirebaseAnalytics instance for the context it is given,
 * so nothing is cached here except the locale service, which Koin resolves lazily on first access
 * in updateMarketAndLang. @JvmStatic lets Java code call these as plain static methods.
 */
package com.zensavo.cookeat.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import kotlin.jvm.JvmStatic
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Locale

private const val USER_PROPERTY_MARKET = "app_market"
private const val USER_PROPERTY_LANGUAGE = "app_language"
private const val USER_PROPERTY_SELECTED_APPLIANCES = "appliances_selected"
private const val USER_PROPERTY_IS_LOGGED_IN = "is_logged_in"

internal object FirebaseAnalyticsHelper : KoinComponent {

    @JvmStatic
    fun updateMarketAndLang(context: Context) {
        with(localeService) {
            val currentMarket = market
            Timber.d("%s:%s", USER_PROPERTY_MARKET, currentMarket)
            FirebaseAnalytics.getInstance(context).setUserProperty(USER_PROPERTY_MARKET, currentMarket)

            // Locale.ROOT keeps the lowercasing independent of the device locale, so a code such
            // as "IT" becomes "it".
            val currentLang = lang.toLowerCase(Locale.ROOT)
            Timber.d("%s:%s", USER_PROPERTY_LANGUAGE, currentLang)
            FirebaseAnalytics.getInstance(context).setUserProperty(USER_PROPERTY_LANGUAGE, currentLang)
        }
    }

    @JvmStatic
    fun updateSelectedAppliances(context: Context, appliances: List<UserAppliance>) {
        // Ids are joined with a trailing slash: appliances with ids 3 and 7 give "3/7/", and an
        // empty list sends an empty string.
        var selectedAppliances = StringBuilder()

        for (userAppliance in appliances) {
            selectedAppliances.append(userAppliance.appliance.id).append("/")
        }

        Timber.d("%s:%s", USER_PROPERTY_SELECTED_APPLIANCES, selectedAppliances)
        FirebaseAnalytics.getInstance(context).setUserProperty(USER_PROPERTY_SELECTED_APPLIANCES, selectedAppliances.toString())
    }

    @JvmStatic
    fun updateIsLoggedIn(context: Context) {
        val isLoggedIn = GSUserManager.getInstance().isUserAuthenticated
        Timber.d("%s:%s", USER_PROPERTY_IS_LOGGED_IN, isLoggedIn)
        // User properties take strings, so the flag is sent as "true" or "false".
        FirebaseAnalytics.getInstance(context).setUserProperty(USER_PROPERTY_IS_LOGGED_IN, isLoggedIn.toString())
    }

    private val localeService: GSLocaleService by inject()

    @JvmStatic
    fun activateAnalyticsTracking(context: Context, enable: Boolean) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enable)
    }


    @JvmStatic
    fun logEvent(context: Context, event: GSEvent) {
        // Each event parameter is copied into the bundle as a string entry under its key.
        val bundle = Bundle().apply {
            event.parameters.forEach {
                putString(it.key, it.value)
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(event.type, bundle)
    }

    @JvmStatic
    fun logPageLoad(activity: Activity, pageLoadEvent: GSPageLoadEvent?) {
        // A null event sets a null screen name, and no class override is passed.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, pageLoadEvent?.elementType, null /* class override */)
    }

}
