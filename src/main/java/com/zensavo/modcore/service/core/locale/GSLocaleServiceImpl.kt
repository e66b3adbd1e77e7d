/*
 * Keeps the app's language, market and region in Hawk storage and tells subscribers when they are
 * set. On construction, if the stored configured flag is false, it writes defaults taken from the
 * device's system locale but leaves the flag false. configure compares the new values with the
 * stored ones, writes them, sets the flag and emits a LocaleChangedEvent. invalidate restores the
 * system defaults and clears the flag. The getters read storage on every access, so every instance
 * sees the same stored values.
 */
package com.zensavo.modcore.service.core.locale

import android.content.Context
import android.content.res.Resources
import android.os.Build

import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val NOT_CONFIGURED = false

private const val MARKET_PREFIX = "GS_"

// Hawk Keys
private const val LOCALE_CONFIGURED = "LOCALE_CONFIGURED"
private const val LOCALE_LANG = "LOCALE_LANG"
private const val LOCALE_REGION = "LOCALE_REGION"
private const val LOCALE_MARKET = "LOCALE_MARKET"

class GSLocaleServiceImpl(context: Context) : GSLocaleService {
    private val changesSubject: PublishSubject<LocaleChangedEvent> = PublishSubject.create()

    /**
     * HawkWrapper.init runs before any Hawk read or write in this class, including the
     * isConfigured check below.
     */
    init {
        HawkWrapper.init(context)

        // Seeding does not set the flag, so each new instance rewrites the system defaults until
        // configure is first called.
        if (!isConfigured) {
            writeConfiguration(getDefaultSystemLocaleConfiguration())
        }
    }

    private fun getDefaultSystemLocaleConfiguration(): GSLocaleConfiguration {
        // On API 24 and above the first entry of the locale list is used; older versions only
        // expose a single locale.
        val systemLanguage: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale.language
        }
        val systemCountry: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale.country
        }
        // Example: a system locale of French and France gives lang "fr", region "FR" and market
        // "GS_FR".
        return GSLocaleConfiguration(systemLanguage, systemCountry.toDCPFormattedMarket(), systemCountry)
    }

    override fun configure(configuration: GSLocaleConfiguration) {
        // The comparison must happen before writeConfiguration, because the getters read storage
        // and would otherwise always match the new values.
        val hasChanged = configurationHasChanged(configuration)

        writeConfiguration(configuration)
        isConfigured = true

        // The event is emitted even when nothing differs, with changed set to false.
        // PublishSubject replays nothing, so only current subscribers receive it.
        changesSubject.onNext(LocaleChangedEvent(configuration, hasChanged))
    }

    private fun configurationHasChanged(newConfiguration: GSLocaleConfiguration): Boolean {
        return (lang != newConfiguration.lang ||
                market != newConfiguration.market ||
                region != newConfiguration.region)
    }

    override fun observeChanges(): Observable<LocaleChangedEvent> {
        return changesSubject
    }

    /**
     * No event is emitted here, so subscribers are not told about the reset.
     */
    override fun invalidate() {
        writeConfiguration(getDefaultSystemLocaleConfiguration())
        isConfigured = false
    }

    /**
     * Returns false when the key has never been stored.
     */
    override var isConfigured: Boolean
        get() = Hawk.get(LOCALE_CONFIGURED, NOT_CONFIGURED)
        private set(isConfigured) {
            Hawk.put(LOCALE_CONFIGURED, isConfigured)
        }

    override val lang: String
        get() = Hawk.get(LOCALE_LANG)

    override val market: String
        get() = Hawk.get(LOCALE_MARKET)

    override val region: String
        get() = Hawk.get(LOCALE_REGION)

    /**
     * Example: "us" becomes "GS_US".
     */
    private fun String.toDCPFormattedMarket(): String {
        return MARKET_PREFIX + this.toUpperCase()
    }

    private fun writeConfiguration(configuration: GSLocaleConfiguration) {
        Hawk.put(LOCALE_LANG, configuration.lang)
        Hawk.put(LOCALE_REGION, configuration.region)
        Hawk.put(LOCALE_MARKET, configuration.market)
        Hawk.put(LOCALE_MARKET, configuration.market)
    }
}
