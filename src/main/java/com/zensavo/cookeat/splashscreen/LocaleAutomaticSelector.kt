package com.zensavo.cookeat.splashscreen

import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Chooses the app locale without asking the user, when that can be done: a locale chosen before
 * is kept, and the device locale is taken when the configuration offers it as it is (no fallback
 * on another language, country or market). Otherwise the user has to pick one.
 */
class LocaleAutomaticSelector : KoinComponent {

    private val configurationApi: ConfigurationApi by inject()
    private val localeService: GSLocaleService by inject()

    /**
     * Emits true once the locale service holds the selected locale, false when the user has to
     * select one; the locale service is configured on the main thread.
     */
    fun selectLocale(): Single<Boolean> {
        // A locale configured before, at an earlier launch or step, is kept without asking the
        // configuration again.
        if (localeService.isConfigured) {
            return Single.just(true)
        }
        // The map runs on the main thread, where the locale service must be configured.
        return configurationApi.getConfigurationForAppLocale()
                .observeOn(AndroidSchedulers.mainThread())
                .map { configuration ->
                    if (configuration.fallback == Fallback.NONE) {
                        // Only an exact match configures the service; any fallback leaves it
                        // unconfigured and the choice to the user.
                        val market = configuration.bestMatchMarket
                        localeService.configure(GSLocaleConfiguration(
                                market.bestLocale.lang, market.name, market.bestLocale.country))
                        true
                    } else {
                        false
                    }
                }
    }
}
